/*
 * Gson reads the capitalized JSON keys into nullable read-only fields, so any missing key leaves
 * its field null; the class is Serializable.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameItemCollection(
		@SerializedName("ObjectId")
	val objectId: Long? = null,

		@SerializedName("ObjectName")
	val objectName: String? = null,

		@SerializedName("ObjectFileGuid")
	val objectFileGuid: String? = null,

		@SerializedName("IsScored")
	val isScored: Boolean? = null,

		@SerializedName("ScoreOrderNo")
	val scoreOrderNo: Int? = null
) : Serializable
