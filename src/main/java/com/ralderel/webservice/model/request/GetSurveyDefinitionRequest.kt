/*
 * Builds the query map for a survey definition, in which surveyId is always added and guestId
 * appears only when it is set.
 */
package com.ralderel.webservice.model.request

data class GetSurveyDefinitionRequest(
    var surveyId: Long?,
    var guestId: Long?
) {
    fun getQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        queryMap["surveyId"] = surveyId.toString()
        if (guestId != null) {
            queryMap["guestId"] = guestId.toString()
        }
        return queryMap
    }

}
