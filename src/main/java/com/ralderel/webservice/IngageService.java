/*
 * Declares the Retrofit endpoints of the Ingage API, from which Retrofit generates an
 * implementation whose methods each return an unexecuted Call that runs only when execute() or
 * enqueue() is called on it. Every path begins with "/", so Retrofit resolves it against the host
 * root of the base URL and drops any path segment on that base URL. The request bodies are
 * serialized by the converter the Retrofit instance is built with, under the @SerializedName keys
 * of the model classes. The token from getSecurityToken is not attached here, so headers must come
 * from the client configuration.
 */
package com.ralderel.webservice;

import com.ralderel.webservice.model.ingage.AccessoryListResponse;
import com.ralderel.webservice.model.ingage.AssetListResponse;
import com.ralderel.webservice.model.ingage.AssetScanRequest;
import com.ralderel.webservice.model.ingage.AssetScanResponse;
import com.ralderel.webservice.model.ingage.GetAssetHistoryListRequest;
import com.ralderel.webservice.model.ingage.GetAssetHistoryListResponse;
import com.ralderel.webservice.model.ingage.GetAssetListByBarcodeV2Request;
import com.ralderel.webservice.model.ingage.GetAssetListByIDsV2Request;
import com.ralderel.webservice.model.ingage.GetAssetListV2Response;
import com.ralderel.webservice.model.ingage.GetIngageDepartmentsResponse;
import com.ralderel.webservice.model.ingage.GetIngageFacilitiesResponse;
import com.ralderel.webservice.model.ingage.GetIngageUser;
import com.ralderel.webservice.model.ingage.GetUserByPhoneNumberResponse;
import com.ralderel.webservice.model.ingage.IngageTokenResponse;
import com.ralderel.webservice.model.ingage.IngageUserTokenRequest;
import com.ralderel.webservice.model.ingage.InventoryUserListResponse;
import com.ralderel.webservice.model.ingage.ShelfListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IngageService {

    /**
     * Posts the company GUID and user email and returns the token response; nothing in this
     * interface uses that token itself.
     */
    @POST("/api/v5/User/CreateSecurityToken")
    Call<IngageTokenResponse> getSecurityToken(@Body IngageUserTokenRequest ingageUserTokenRequest);

    /**
     * This and the next three GETs take a lastDownloadTimestamp string that is passed through as
     * given; Retrofit leaves out a query parameter whose value is null, so null sends the request
     * with no timestamp at all.
     */
    @GET("/api/v5/Department/GetDepartments")
    Call<GetIngageDepartmentsResponse> getDepartments(@Query("lastDownloadTimestamp") String lastDownloadTimestamp);

    @GET("/api/v5/Facility/GetFacilities")
    Call<GetIngageFacilitiesResponse> getFacilities(@Query("lastDownloadTimestamp") String lastDownloadTimestamp);

    @GET("/api/v5/User/GetUserList")
    Call<InventoryUserListResponse> getUsers(@Query("lastDownloadTimestamp") String lastDownloadTimestamp);

    @GET("/api/v5/Shelf/GetShelfListOffline")
    Call<ShelfListResponse> getShelves(@Query("lastDownloadTimestamp") String lastDownloadTimestamp);

    @GET("/api/v5/Asset/GetAssetList")
    Call<AssetListResponse> getAssets(@Query("lastDownloadTimestamp") String lastDownloadTimestamp);

    /**
     * Phone lookup whose body is a GetIngageUser holding the number and the country abbreviation.
     */
    @POST("/api/v5/UserAnonymous/GetUserByPhoneNumber")
    Call<GetUserByPhoneNumberResponse> getIngageUser(@Body GetIngageUser user);

    @POST("/api/v5/Asset/Scan")
    Call<AssetScanResponse> scan(@Body AssetScanRequest request);

    /**
     * A null assetID drops the query parameter instead of sending an empty value.
     */
    @GET("/api/v5/Asset/GetAccessories")
    Call<AccessoryListResponse> getAccessories(@Query("assetID") Long assetID)
;
    @POST("/api/v5/Asset/GetAssetHistoryList")
    Call<GetAssetHistoryListResponse> getAssetHistoryList(@Body GetAssetHistoryListRequest request);

    /**
     * This call uses the v4 path while the barcode lookup below uses v5, yet both are parsed into
     * the same GetAssetListV2Response.
     */
    @POST("/api/v4/Asset/GetAssetListByIDs")
    Call<GetAssetListV2Response> getAssetListByIDs(@Body GetAssetListByIDsV2Request request);

    @POST("/api/v5/Asset/GetAssetListByBarcodes")
    Call<GetAssetListV2Response> getAssetListByBarcode(@Body GetAssetListByBarcodeV2Request request);
}
