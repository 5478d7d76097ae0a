/*
 * Rewards reply holding a nullable list of Prize items and a timestamp that defaults to 0.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.DownloadFile
import com.ralderel.model.Prize

data class GetRewardCategoriesAndRewardsResponse(
    @SerializedName("rewards")
    val rewards: List<Prize>? = null,
    @SerializedName("timestamp")
    val timestamp: Long = 0L
) {

    /**
     * Builds one DownloadFile per prize, each with the same integer; returns null rather than an
     * empty list when rewards is null.
     */
    fun getImageList(integer : Int?): List<DownloadFile>? {
        return rewards?.map {
            DownloadFile(it.pictureFileGuid,integer)
        }
    }


}
