package com.ralderel.model

import com.google.gson.annotations.SerializedName
import hf.e_2
import java.io.Serializable
import pf.a_2

@a_2(tableName = "Projects")
data class Projects(
    @SerializedName(value = "ProjectId")
    @field:e_2(id = true, unique = true) @JvmField var projectId: Int? = null,
    @SerializedName(value = "Name") @field:e_2 @JvmField var name: String? = null,
    @SerializedName(value = "Description") @field:e_2 @JvmField var description: String? = null,
    @SerializedName(value = "LogoGuid") @field:e_2 @JvmField var logoGuid: String? = null,
    @SerializedName(value = "IsActive") @field:e_2 var active: Boolean? = null,
    @SerializedName(value = "IsDeleted") @field:e_2 var isDeleted: Boolean? = null,
    @JvmField var isFavourites: Boolean = false
) : Serializable
