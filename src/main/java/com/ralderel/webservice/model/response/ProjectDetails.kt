/*
 * Holds a project decoded from JSON by Gson, each property read from the PascalCase key in its
 * annotation. Nested EmployeeList and LinksList entries decode into ProjectEmployee and Links, and
 * any missing key leaves its property null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Links

data class ProjectDetails(
    @SerializedName("ProjectId")
    val projectId: Int? = null,

    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("LogoGuid")
    val logoGuid: String? = null,
    @SerializedName("IsActive")
    val isActive: Boolean? = null,
    @SerializedName("EmployeeList")
    val employeeList: List<ProjectEmployee>? = null,
    @SerializedName("LinksList")
    val linksList: List<Links>? = null,
)
