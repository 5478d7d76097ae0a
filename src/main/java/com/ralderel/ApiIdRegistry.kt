package com.ralderel

/**
 * Maps the GUID of each web API instance listed by IAdmin (v1/ClientApp/GetWebAppInstanceList)
 * to the name the app stores it under in AppPreferences.servers. Instances with other GUIDs are
 * ignored by SyncManager.
 */
object ApiIdRegistry {
    @JvmField
    val apiIds: Map<String, String> = mapOf(
        "3f1c2a10-0001-4a6e-9b1d-1a2b3c4d5e01" to "ISeeAPI",
        "3f1c2a10-0002-4a6e-9b1d-1a2b3c4d5e02" to "ErewardMeAPI",
        "3f1c2a10-0003-4a6e-9b1d-1a2b3c4d5e03" to "LBPulseAPI",
        "3f1c2a10-0004-4a6e-9b1d-1a2b3c4d5e04" to "ExternalSurveyAPI",
        "3f1c2a10-0005-4a6e-9b1d-1a2b3c4d5e05" to "WeatherAPI",
        "3f1c2a10-0006-4a6e-9b1d-1a2b3c4d5e06" to "DotykackaAPI",
        "3f1c2a10-0007-4a6e-9b1d-1a2b3c4d5e07" to "FreshSalesAPI"
    )
}
