/*
 * Describes a style request and converts it to query parameters, adding each optional field only
 * when it has a value. Theme defaults to the light constant and is always sent.
 */
package com.ralderel.webservice.model.request

data class GetAppStyleRequest(
    val theme: Int = LIGHT_THEME,            // 1: Light 2:Dark
    val accountId: Long? = null,
    val iSOLang: String? = null,
    val applicationGuid: String? = null,
    val gameAccountIds: List<Long>? = emptyList(),
    val componentIds: List<Long>? = emptyList(),
    val useBetaStyles: Boolean? = false,

    ) {
    fun getQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        queryMap["theme"] = theme.toString()
        accountId?.let {
            queryMap["accountId"] = it.toString()
        }
        iSOLang?.let {
            queryMap["iSOLang"] = it
        }
        applicationGuid?.let {
            queryMap["applicationGuid"] = it
        }
        // Lists are sent comma-joined, so [3, 7] gives GameAccountIds=3,7, and a null or empty
        // list leaves the key out.
        gameAccountIds?.takeIf { it.isNotEmpty() }?.let {
            queryMap["GameAccountIds"] = it.joinToString(",")
        }
        componentIds?.takeIf { it.isNotEmpty() }?.let {
            queryMap["AppComponentIds"] = it.joinToString(",")
        }
        // The default false is non-null, so UseBetaStyles=false is sent unless the caller passes
        // null.
        useBetaStyles?.let {
            queryMap["UseBetaStyles"] = it.toString()
        }
        return queryMap
    }

    companion object {
        const val LIGHT_THEME = 1
        const val DARK_THEME = 2
    }
}
