/*
 * Names one spinning-wheel item by Id and Name, both non-null in Kotlin, and implements
 * Serializable so instances can pass through Java serialization.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpinningWheelObjectList(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String
) : Serializable
