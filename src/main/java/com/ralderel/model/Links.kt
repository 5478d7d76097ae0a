/*
 * Link entry that Gson reads from JSON keys such as LinkId and Url, with no database mapping. The
 * companion holds two view-type constants: tile is 2 and list is 1.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("LinkId")
    val linkId: Int? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Url")
    val url: String? = null,
    @SerializedName("LinkCategoryId")
    val linkCategoryId: Int? = null,
    @SerializedName("FileGuid")
    val fileGuid: String? = null

) {
    companion object {
        const val VIEW_TYPE_TILE = 2
        const val VIEW_TYPE_LIST = 1
    }
}
