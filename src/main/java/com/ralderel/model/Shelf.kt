/*
 * Models one row of the Shelfs table, using Gson keys in capitalised form such as ID and Name.
 * Every constructor parameter has a default, so a no-argument constructor exists too; id and
 * departmentID default to -1.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Locale

@DatabaseTable(tableName = "Shelfs")
class Shelf(@DatabaseField(id = true)
            @SerializedName("ID")
            var id: Int = -1,
            @DatabaseField
            @SerializedName("Name")
            var name: String = "",
            @DatabaseField
            @SerializedName("DepartmentID")
            var departmentID: Int = -1,
            @DatabaseField
            @SerializedName("IsDeleted")
            var isDeleted: Boolean = false,
            @DatabaseField
            @SerializedName("Number")
            var number: Int = 0,
            @DatabaseField
            @SerializedName("IRUserID")
            var irUserID: Int = 0,
            @DatabaseField
            @SerializedName("INGFacilityID")
            var iNGFacilityID: Int = 0,
            @DatabaseField
            @SerializedName("Email")
            var email: String? = "") {

    @DatabaseField
    var nameUpper: String? = null
        get() = name.uppercase(Locale.getDefault())

    override fun toString() = name
}
