/*
 * Builds query parameters for a score-and-collect request, where the score object is optional and
 * the language is always present.
 */
package com.ralderel.webservice.model.request

data class GetScoreAndCollectItemRequest(var gameAccountId: Long?,
                                         var guestId: Long?,
                                         var scoreObjectId: Long? = null,
                                         var iSOLang: String) {
    fun getQueryMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            // The two nullable ids are always added, so a null one gives the value "null".
            this["gameAccountId"] = gameAccountId.toString()
            this["guestId"] = guestId.toString()
            // With scoreObjectId null, the map has only three keys: gameAccountId, guestId and
            // iSOLang.
            scoreObjectId?.let {
                this["scoreObjectId"] = scoreObjectId.toString()
            }
            this["iSOLang"] = iSOLang


        }

    }
}
