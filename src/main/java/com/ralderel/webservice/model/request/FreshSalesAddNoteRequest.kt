/*
 * Wraps one nullable FreshSalesAddNote under the JSON key "note".
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class FreshSalesAddNoteRequest(
    @SerializedName("note")
    val note: FreshSalesAddNote? = null
)
