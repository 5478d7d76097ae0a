/*
 * Holds the recipient name, reached through api_data, then result, then recipient.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

data class DotykackaInvoiceApiDataResultRecipient(
    @SerializedName("name")
    val name: String? = null
)
