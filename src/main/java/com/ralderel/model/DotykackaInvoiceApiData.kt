/*
 * Wraps the result object nested in an invoice's api_data field.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

data class DotykackaInvoiceApiData(
    @SerializedName("result")
    val result: DotykackaInvoiceApiDataResult? = null
)
