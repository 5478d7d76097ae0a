/*
 * Builds the query parameters for a file lookup from optional fields. FileGuids comes from the
 * comma-joined list, or from the single guid when one is set.
 */
package com.ralderel.webservice.model.request

data class GetFilesRequest(
    val fileGuid: String? = null,
    val fileGuids: List<String>? = null,
    val maxResolution: Int? = null
) {

    fun getQueryMap(): Map<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        map["FileGuids"] = (if (fileGuids.isNullOrEmpty()) null else fileGuids.joinToString(",")).toString()
        // A set fileGuid replaces the joined list, so fileGuids ["a","b"] with fileGuid "c" sends
        // FileGuids=c.
        fileGuid?.let {
            map["FileGuids"] = it
        }
        maxResolution?.let {
            map["MaxResolution"] = maxResolution.toString()
        }
        return map
    }
}
