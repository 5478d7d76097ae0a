/*
 * Request body for the asset lookup by IDs; all four fields are final and set once in the
 * constructor, and the serializer then writes them under their capitalized JSON keys.
 */
package com.ralderel.webservice.model.ingage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAssetListByIDsV2Request {

    /**
     * The IDs are strings, and the list reference is kept as given, so changes to it before
     * serialization do show up in the body.
     */
    @SerializedName("AssetIDs")
    private final List<String> assetList;

    @SerializedName("LastDownloadTimestamp")
    private final String lastDownloadTimestamp;

    /**
     * Primitives are always written, so 0 and false are sent explicitly; with Gson's default
     * settings, a null list or timestamp is left out of the JSON instead.
     */
    @SerializedName("MaxLocationItemsPerAsset")
    private final int maxLocationItemsPerAsset;

    @SerializedName("IncludeAssetAccessories")
    private final boolean includeAssetAccessories;

    public GetAssetListByIDsV2Request(List<String> assetList, String lastDownloadTimestamp, int maxLocationItemsPerAsset, boolean includeAssetAccessories) {
        this.assetList = assetList;
        this.lastDownloadTimestamp = lastDownloadTimestamp;
        this.maxLocationItemsPerAsset = maxLocationItemsPerAsset;
        this.includeAssetAccessories = includeAssetAccessories;
    }
}
