/*
 * Builds a file lookup query from object type, object id and account id, each written as text
 * under its own key.
 */
package com.ralderel.webservice.model.request

data class GetFilesByFilterRequest(var objectType: Int? = null, var objectId: Long? = null, var accountId: Long? = null) {

    /**
     * Values to use for objectType. They are not declared in numeric order, because PROJECT is 3
     * and LOCATION is 2.
     */
    companion object {
        const val COMPANY = 1
        const val PROJECT = 3
        const val LOCATION = 2
        const val LOYALTY_MEMBER = 7
        const val USER = 9
        const val NEWS = 19
    }

    val queryMap: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            map["objectType"] = objectType.toString()
            map["objectId"] = objectId.toString()
            map["accountId"] = accountId.toString()
            return map
        }

}
