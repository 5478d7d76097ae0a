package com.ralderel.model

import android.content.Context

import com.google.gson.annotations.SerializedName

import hf.e_2

import pf.a_2

import pl.selvario.mylbpro.R

/**
 * Every property has a default, so the no-argument constructor used when rebuilding from a parcel
 * exists. JSON keys are the capitalized names given by SerializedName.
 */
@a_2(tableName = "UserFieldList")
data class UserFieldList(
    @SerializedName("Id")
    @e_2(generatedId = true)
    var id: Int? = null,

    @SerializedName("EmployeeId")
    @e_2
    var employeeId: Int? = null,

    @SerializedName("FieldValue")
    @e_2
    var fieldValue: String? = null,

    @SerializedName("FieldType")
    @e_2
    var fieldType: String? = null,

    @SerializedName("FieldNumber")
    @e_2
    var fieldNumber: Int = 0,

    @SerializedName("RoleName")
    @e_2
    var roleName: String? = null,

    @SerializedName("IsVisible")
    @e_2
    var isVisible: Boolean? = null,

    ) {
    // The field type of each position is kept as a numeric string resource
    fun getFieldTypeByFieldPosition(position: Int, context: Context): Int {
        // Positions 1 to 10 map to their own resource, and any other position, including 0 or
        // negatives, gives 0. A resource that is not a plain integer makes toInt throw
        // NumberFormatException.
        return when (position) {
            1 -> context.getString(R.string.tag_user_defined_field1).toInt()
            2 -> context.getString(R.string.tag_user_defined_field2).toInt()
            3 -> context.getString(R.string.tag_user_defined_field3).toInt()
            4 -> context.getString(R.string.tag_user_defined_field4).toInt()
            5 -> context.getString(R.string.tag_user_defined_field5).toInt()
            6 -> context.getString(R.string.tag_user_defined_field6).toInt()
            7 -> context.getString(R.string.tag_user_defined_field7).toInt()
            8 -> context.getString(R.string.tag_user_defined_field8).toInt()
            9 -> context.getString(R.string.tag_user_defined_field9).toInt()
            10 -> context.getString(R.string.tag_user_defined_field10).toInt()
            else -> 0
        }
    }
}
