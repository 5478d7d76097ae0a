/*
 * Generic envelope for responses that wrap a payload together with a status code and message; Gson
 * fills its fields by reflection.
 */
package com.ralderel.webservice.model.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponseWithData<T> {

    /**
     * The alternate names let both capitalized and camel-case keys be deserialized; T is resolved
     * from the parameterized type declared on the Retrofit Call.
     */
    @SerializedName(value = "Data", alternate = "data")
    private T data;

    /**
     * Stays 0 when the JSON has no status key.
     */
    @SerializedName(value = "Status", alternate = "status")
    private int statusId;

    @SerializedName(value = "StatusMessage", alternate = "statusMessage")
    private String statusMessage;

    public final T getData() {
        return this.data;
    }

    public final int getStatusId() {
        return this.statusId;
    }

    public final String getStatusMessage() {
        return this.statusMessage;
    }

}
