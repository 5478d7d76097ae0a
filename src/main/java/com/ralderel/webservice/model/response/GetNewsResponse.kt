/*
 * Holds a Gson-parsed news list and timestamp, with helpers that pick news for a location and
 * build download entries for news pictures.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.DownloadFile
import com.ralderel.model.News

data class GetNewsResponse(
    @SerializedName(value = "news") val news: List<News>? = null,
    @SerializedName(value = "timestamp") val timestamp: Long = 0
) {

    /**
     * Uses only allNews, not this response's list; keeps order, and drops items whose locationIds
     * is null.
     */
    fun filterLocationNews(allNews: List<News>, id: Int): List<News> {

        val filteredNews: MutableList<News> = ArrayList()
        for (news: News in allNews) {
            val locationIds = news.locationIds
            if (locationIds != null && locationIds.contains(id)) {
                filteredNews.add(news)
            }
        }
        return filteredNews

    }

    /**
     * Null when news is absent; otherwise one DownloadFile per item, each with the same integer.
     */
    fun getImageList(integer: Int?): List<DownloadFile>? {
        if (news == null) {
            return null
        }

        val images: MutableList<DownloadFile> = ArrayList(news.size)
        for (news: News in news) {
            images.add(DownloadFile(news.pictureGuid, integer))
        }

        return images
    }
}
