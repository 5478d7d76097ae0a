/*
 * Inner container for TimelineNews entries, read from the capitalised JSON key Items and null when
 * that key is absent.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.TimelineNews

data class GetNewsForTimelineItems(
        @SerializedName("Items")
        val items: List<TimelineNews>? = null
)
