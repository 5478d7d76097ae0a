/*
 * Payload whose JSON key permissions maps to userPermissions, a list that may be null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.UserPermissions

data class GetPermissionsForRoleIdsResult(
    @SerializedName("permissions")
    val userPermissions: List<UserPermissions>?
)
