/*
 * Returns a one-entry query map that holds surveyId under its own property name.
 */
package com.ralderel.webservice.model.request

data class GetSurveyStyleRequest(
    var surveyId: Long?
) {
    fun getQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        queryMap["surveyId"] = surveyId.toString()
        return queryMap
    }
}
