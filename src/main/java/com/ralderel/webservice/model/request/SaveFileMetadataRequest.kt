/*
 * Holds file metadata and converts it into a map of string query parameters.
 */
package com.ralderel.webservice.model.request

data class SaveFileMetadataRequest(
    var fileGuid: String?,
    var accountId: Long?,
    var objectType: Int?,
    var objectId: Long? = null,
    var fileCategoryId: Int? = null,
    var guestId: Long? = null
) {

    /**
     * The map is rebuilt on each read. LinkedHashMap keeps the keys in insertion order, and null
     * fields other than objectType are skipped.
     */
    val queryMap: Map<String, String>
        get() {
            val map: MutableMap<String, String> = LinkedHashMap()
            if (fileGuid != null) map["FileGuid"] = fileGuid!!
            if (accountId != null) map["AccountId"] = accountId.toString()
            // objectType is added unconditionally, so a null value is sent as the text "null".
            map["objectType"] = objectType.toString()
            if (objectId != null) map["objectId"] = objectId.toString()
            if (fileCategoryId != null) map["fileCategoryId"] = fileCategoryId.toString()
            if (guestId != null) map["guestId"] = guestId.toString()
            return map
        }
}
