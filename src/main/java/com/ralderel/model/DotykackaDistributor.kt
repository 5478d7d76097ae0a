/*
 * Holds a distributor's id and name as parsed from JSON.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

data class DotykackaDistributor(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null
)
