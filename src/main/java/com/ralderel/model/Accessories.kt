package com.ralderel.model

import com.google.gson.annotations.SerializedName

import hf.e_2

import pf.a_2

/**
 * Both fields have defaults, so the class can be built with no arguments.
 */
@a_2(tableName = "Accessories")
data class Accessories(
    @SerializedName("IngageAssetID")
    @e_2
    var ingageAssetId : Long = 0,

    @SerializedName("Name")
    @e_2
    var name : String? = null
) {
    override fun toString(): String {
        return "Accessories{ingageAssetId=$ingageAssetId, name='$name'}"
    }
}
