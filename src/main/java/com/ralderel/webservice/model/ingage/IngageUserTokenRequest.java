/*
 * Request body for creating a security token, carrying a company GUID and a user email that are
 * fixed at construction.
 */
package com.ralderel.webservice.model.ingage;

import com.google.gson.annotations.SerializedName;

public class IngageUserTokenRequest {

    @SerializedName("CompanyGuid")
    private final String companyGuid;

    @SerializedName("UserEmail")
    private final String userEmail;

    public IngageUserTokenRequest(String companyGuid, String userEmail) {
        this.companyGuid = companyGuid;
        this.userEmail = userEmail;
    }
}
