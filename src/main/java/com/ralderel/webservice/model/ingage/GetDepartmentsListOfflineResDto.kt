/*
 * Department list payload paired with the current download timestamp, both filled from JSON by
 * Gson through their SerializedName keys.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName
import com.ralderel.model.DepartmentDto

data class GetDepartmentsListOfflineResDto(
    @SerializedName("DepartmentsList")
    val departmentsList: List<DepartmentDto>,
    @SerializedName("CurrentDownloadTimestamp")
    val currentDownloadTimestamp: String
)
