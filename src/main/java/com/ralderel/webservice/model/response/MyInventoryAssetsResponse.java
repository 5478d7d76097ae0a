/*
 * Models a service reply that carries a success flag, an error block with a code and messages, and
 * a data block holding an asset list and the current download timestamp as a string. Gson fills
 * every field by the JSON key in its SerializedName annotation.
 */
package com.ralderel.webservice.model.response;

import com.google.gson.annotations.SerializedName;
import com.ralderel.model.AssetListModel;

import java.util.List;

public class MyInventoryAssetsResponse {

    @SerializedName("Data")
    AssistDataModel data ;

    @SerializedName("Error")
    ErrorModel error;

    @SerializedName("Success")
    Boolean success;

    public AssistDataModel getData() {
        return data;
    }

    public ErrorModel getError() {
        return error;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Both nested classes are inner, not static, so each instance is tied to an enclosing
     * MyInventoryAssetsResponse. ErrorModel is package-private even though getError is public.
     */
    class ErrorModel
    {
        @SerializedName("ErrorCode")
        Integer errorCode;

        @SerializedName("Messages")
        String messages;

        public Integer getErrorCode() {
            return errorCode;
        }

        public String getMessages() {
            return messages;
        }
    }

    public class AssistDataModel
    {
        @SerializedName("AssetList")
        List<AssetListModel> assetlist;

        @SerializedName("CurrentDownloadTimestamp")
        String currentDownloadTimestamp;

        public List<AssetListModel> getAssetlist() {
            return assetlist;
        }

        public String getCurrentDownloadTimestamp() {
            return currentDownloadTimestamp;
        }
    }

}
