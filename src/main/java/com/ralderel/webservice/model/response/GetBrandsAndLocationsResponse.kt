/*
 * Holds brands, locations and a timestamp read by Gson, and builds one logo download list from
 * them.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Brand
import com.ralderel.model.DownloadFile
import com.ralderel.model.Location

data class GetBrandsAndLocationsResponse(

    @SerializedName("brands")
    val brands: List<Brand>? = null,

    @SerializedName("locations")
    val locations: List<Location>? = null,

    @SerializedName("timestamp")
    val timestamp: Long = 0

) {

    fun getImageList(imageScale: Int?): List<DownloadFile> {
        val imageList = mutableListOf<DownloadFile>()
        // Brand logos go first, then location logos, each with the same imageScale; a null list
        // adds nothing and duplicates stay.
        brands?.let { imageList.addAll(it.map { DownloadFile(it.brandLogoFileGuid, imageScale) }) }
        locations?.let { imageList.addAll(it.map { DownloadFile(it.logoFileGuid, imageScale) }) }
        return imageList
    }

}
