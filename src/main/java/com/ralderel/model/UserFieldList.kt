/*
 * Defines a user-defined field record that is stored through an ORMLite table and mapped from JSON
 * with Gson names. It carries an employee link, a position, a type, a value, a role and a
 * visibility flag. Its one method maps a field position to an integer type code parsed from string
 * resources.
 */
package com.ralderel.model

import android.content.Context

import com.google.gson.annotations.SerializedName

import com.j256.ormlite.field.DatabaseField

import com.j256.ormlite.table.DatabaseTable

import pl.selvario.mylbpro.R

/**
 * id is database-generated, and fieldNumber is the only non-null column, defaulting to 0.
 */
@DatabaseTable(tableName = "UserFieldList")
data class UserFieldList(
    @SerializedName("Id")
    @DatabaseField(generatedId = true)
    var id: Int? = null,

    @SerializedName("EmployeeId")
    @DatabaseField
    var employeeId: Int? = null,

    @SerializedName("FieldValue")
    @DatabaseField
    var fieldValue: String? = null,

    @SerializedName("FieldType")
    @DatabaseField
    var fieldType: String? = null,

    @SerializedName("FieldNumber")
    @DatabaseField
    var fieldNumber: Int = 0,

    @SerializedName("RoleName")
    @DatabaseField
    var roleName: String? = null,

    @SerializedName("IsVisible")
    @DatabaseField
    var isVisible: Boolean? = null,

    ) {
    // The field type of each position is kept as a numeric string resource
    fun getFieldTypeByFieldPosition(position: Int, context: Context): Int {
        // Only positions 1 to 10 are mapped, and any other position gives 0. The method ignores
        // the instance's own properties.
        return when (position) {
            // toInt throws NumberFormatException if the resource text is not a plain integer.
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
