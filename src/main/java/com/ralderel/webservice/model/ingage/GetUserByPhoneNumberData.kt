/*
 * Holds the user record carried in the Data field of a phone-number lookup reply, with Gson
 * mapping each PascalCase JSON key onto a camelCase property through its SerializedName.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin also emits a no-argument constructor
 * and any key missing from the JSON leaves that property null; numeric IDs and codes are Int
 * except UserID, which is Long.
 */
data class GetUserByPhoneNumberData(
    @SerializedName("UserID")
    val userId: Long? = null,
    @SerializedName("FirstName")
    val firstName: String? = null,
    @SerializedName("LastName")
    val lastName: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("CountryAbbreviation")
    val countryAbbreviation: String? = null,
    @SerializedName("FirmCode")
    val firmCode: String? = null,
    @SerializedName("CodeType")
    val codeType: Int? = null,
    @SerializedName("CustomerGuid")
    val customerGuid: String? = null,
    @SerializedName("RegistrationStatus")
    val registrationStatus: Int? = null,
    @SerializedName("UserGuid")
    val userGuid: String? = null,
    @SerializedName("ShelfID")
    val shelfId: Int? = null,
    @SerializedName("FacilityID")
    val facilityId: Int? = null,
    @SerializedName("IngageIRUserID")
    val ingageIrUserId: Int? = null,
    @SerializedName("EmployeeType")
    val employeeType: Int? = null,
    @SerializedName("IngageUserIRRoleID")
    val ingageUserIrRoleId: Int? = null,
    @SerializedName("IngageUserRoleName")
    val ingageUserRoleName: String? = null
)
