/*
 * Holds the recipient object nested in api_data's result object.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

data class DotykackaInvoiceApiDataResult(
    @SerializedName("recipient")
    val recipient: DotykackaInvoiceApiDataResultRecipient? = null
)
