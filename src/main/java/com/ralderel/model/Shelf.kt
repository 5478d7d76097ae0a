package com.ralderel.model

import com.google.gson.annotations.SerializedName
import hf.e_2
import pf.a_2
import java.util.Locale

@a_2(tableName = "Shelfs")
class Shelf(@e_2(id = true)
            @SerializedName("ID")
            var id: Int = -1,
            @e_2
            @SerializedName("Name")
            var name: String = "",
            @e_2
            @SerializedName("DepartmentID")
            var departmentID: Int = -1,
            @e_2
            @SerializedName("IsDeleted")
            var isDeleted: Boolean = false,
            @e_2
            @SerializedName("Number")
            var number: Int = 0,
            @e_2
            @SerializedName("IRUserID")
            var irUserID: Int = 0,
            @e_2
            @SerializedName("INGFacilityID")
            var iNGFacilityID: Int = 0,
            @e_2
            @SerializedName("Email")
            var email: String? = "") {

    /**
     * The getter ignores the stored value and always derives it from name in the default locale,
     * e.g. "Dairy" gives "DAIRY". Results can differ by locale, as with the Turkish dotted i.
     */
    @e_2
    var nameUpper: String? = null
        get() = name.uppercase(Locale.getDefault())

    override fun toString() = name
}
