/*
 * Generic envelope: its results array becomes a List of T, or null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class DotykackaBaseResponse<T>(
        @SerializedName("results")
        val results: List<T>? = null
)
