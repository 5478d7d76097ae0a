/*
 * Pairs a guid with a maximum resolution, and either may be null.
 */
package com.ralderel.model

data class DownloadFile (
    val guid: String?,
    val maxResolution: Int?
)
