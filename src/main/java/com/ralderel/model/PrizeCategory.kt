package com.ralderel.model

import com.google.gson.annotations.SerializedName

/**
 * A reward category of the prize-categories section: its title or picture, its prizes, and
 * whether it is the guest's favourites category.
 */
data class PrizeCategory(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("pictureFileGuid")
    var pictureFileGuid: String? = null,
    @SerializedName("prizeList")
    var prizeList: List<Prize>? = null,
    @SerializedName("isFavourites")
    var isFavourites: Boolean = false
)
