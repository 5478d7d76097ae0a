/*
 * Describes the administrative API as Retrofit calls for update-version lookup, the web app
 * instance list, the maintenance list and role permissions. Each path carries its own version
 * prefix and is resolved against the base URL of the Retrofit instance that builds it.
 */
package com.ralderel.webservice;

import com.ralderel.webservice.model.response.GetApiWebInstancesResponse;
import com.ralderel.webservice.model.response.GetAppLatestVersionsToUpdateResponse;
import com.ralderel.webservice.model.response.GetMaintenanceResponse;
import com.ralderel.webservice.model.response.GetPermissionsForRoleIdsResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IAdminService {

    @GET("v2/ClientApp/GetAppLatestVersionToUpdate")
    Call<GetAppLatestVersionsToUpdateResponse> getAppLatestVersionToUpdate(@QueryMap Map<String, String> params);

    @GET("v1/ClientApp/GetWebAppInstanceList")
    Call<GetApiWebInstancesResponse> getClientAppInstanceList(@QueryMap Map<String, String> params);

    @GET("v2/Maintenance/GetList")
    Call<GetMaintenanceResponse> getMaintenanceList();

    /**
     * Retrofit repeats roleIDs once per list element, so [3, 7] gives roleIDs=3&roleIDs=7. A null
     * appGuid leaves that parameter out.
     */
    @GET("v2/Role/GetPermissionsForRoleIds")
    Call<GetPermissionsForRoleIdsResponse> getPermissionsForRoleIds(@Query("roleIDs") List<Integer> roleIDs, @Query("appGuid") String appGuid);

}
