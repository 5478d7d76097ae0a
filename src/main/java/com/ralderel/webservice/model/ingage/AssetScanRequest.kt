/*
 * Describes the JSON body of an asset scan request. Gson's SerializedName ties each Kotlin
 * property to the server's key, so renaming a property keeps the wire format, while editing an
 * annotation string changes it.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * Only list and type are non-nullable; every other field is optional and may be null. Keys such as
 * SingatureINGFileID must stay exactly as written to match the server.
 */
data class AssetScanRequest(
    @SerializedName("List")
    val list: List<AssetParam>,
    @SerializedName("Type")
    val type: Int,
    @SerializedName("AssetStatus")
    val assetStatus: String?,
    @SerializedName("INGAssetStatusID")
    val ingAssetStatusId: Long?,
    @SerializedName("INGFacilityID")
    val ingFacilityId: Long?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("ShipmentExternalNumber")
    val shipmentExternalNumber: String?,
    @SerializedName("Notes")
    val notes: String?,
    @SerializedName("OrderNumber")
    val orderNumber: String?,
    @SerializedName("PhoneNumber")
    val phoneNumber: String?,
    @SerializedName("SingatureINGFileID")
    val singatureIngFileId: Long?,
    @SerializedName("INGAssetStatusFastChangeId")
    val ingAssetStatusFastChangeId: Long?,
    @SerializedName("SendCustomerSheetToMe")
    val sendCustomerSheetToMe: Boolean?,
    @SerializedName("SendCustomerSheetToProvidedEmail")
    val sendCustomerSheetToProvidedEmail: Boolean?,
    @SerializedName("UserExternalID")
    val userExternalId: String?,
    @SerializedName("IRUserID")
    val irUserId: Long?
)
