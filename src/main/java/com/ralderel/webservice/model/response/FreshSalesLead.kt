/*
 * Carries one sales lead that Gson decodes, renaming JSON keys such as mobileNumber, name and
 * leadStageId onto phone, displayName and leadStateId. All fields are nullable and default to
 * null. All but id are var, so a lead can be changed after decoding.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FreshSalesLead(
  @SerializedName("leadId") val id: Long? = null,
  @SerializedName("email") var email: String? = null,
  @SerializedName("mobileNumber") var phone: String? = null,
  @SerializedName("address") var address: String? = null,
  @SerializedName("name") var displayName: String? = null,
  @SerializedName("firstName") var firstName: String? = null,
  @SerializedName("lastName") var lastName: String? = null,
  @SerializedName("createdDate") var createdDate: String? = null,
  @SerializedName("endDate") var endDate: String? = null,
  @SerializedName("description") var description: String? = null,
  @SerializedName("leadStageId") var leadStateId: Long? = null,
  @SerializedName("nip") var nip: String? = null,
  @SerializedName("notes") var notes: List<FreshSalesLeadNotes>? = null,
  @SerializedName("note") var note: String? = null,
  @SerializedName("provisionPGS50") var provisionPGS50: Double? = null,
  @SerializedName("actualPoints") var actualPoints: Int? = null
) : Serializable
