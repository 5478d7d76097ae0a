/*
 * Wraps the survey's display style; only the pagination flag is mapped.
 */
package app.survey

import com.google.gson.annotations.SerializedName

data class ExternalSurveyStyle(
    @SerializedName("ShowPagination") val showPagination: Boolean? = null,
)
