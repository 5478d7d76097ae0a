/*
 * Holds account, application, timestamp and language values for a reward categories request and
 * turns them into a string query map, writing the numbers as decimal text.
 */
package com.ralderel.webservice.model.request

data class GetRewardCategoriesAndRewardsRequest(var accountId: Int,
                                                var applicationGuid: String,
                                                var timestamp: Long,
                                                var iSOLang: String) {
    fun getQueryMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            this["accountId"] = accountId.toString()
            this["applicationGuid"] = applicationGuid
            this["timestamp"] = timestamp.toString()
            // As in the news request, the key is IsoLang rather than the property's spelling.
            this["IsoLang"] = iSOLang


        }

    }
}
