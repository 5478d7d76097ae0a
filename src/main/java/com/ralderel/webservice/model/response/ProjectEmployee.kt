/*
 * Describes one employee's place in a project's EmployeeList, pairing the employee id with a
 * position id and name; absent keys decode as null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ProjectEmployee(
    @SerializedName("EmployeeId")
    val employeeId: Int? = null,
    @SerializedName("EmployeePositionId")
    val employeePositionId: Int? = null,
    @SerializedName("EmployeePositionName")
    val employeePositionName: String? = null,
)
