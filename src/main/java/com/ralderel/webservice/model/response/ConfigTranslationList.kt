/*
 * Carries one language's translated title, description and HTML content, mapped from JSON by Gson.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only languageId is required; absent text fields stay null.
 */
data class ConfigTranslationList(
        @SerializedName("languageId")
        val languageId: Int,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("htmlContent")
        val htmlContent: String? = null
) : Serializable
