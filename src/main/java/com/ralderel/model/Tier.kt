/*
 * Maps one tier record to the Tiers table for ORMLite and to JSON for Gson. Every field is
 * nullable and defaults to null, so an empty Tier can be built with no arguments. The point
 * counts, days left and current-tier flag are stored as plain columns, with no checks between
 * them.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "Tiers")
data class Tier(
    @DatabaseField(generatedId = true)
    var id: Int? = null,
    @DatabaseField
    @SerializedName("tierName")
    var tierName: String? = null,
    @DatabaseField
    @SerializedName("tierBenefits")
    var tierBenefits: String? = null,
    @DatabaseField
    @SerializedName("tierBenefitsName")
    var tierBenefitsName: String? = null,
    @DatabaseField
    @SerializedName("daysLeft")
    var daysLeft: Int? = null,
    @DatabaseField
    @SerializedName("pointsCollected")
    var pointsCollected: Int? = null,
    @DatabaseField
    @SerializedName("tierPointsFrom")
    var tierPointsFrom: Int? = null,
    @DatabaseField
    @SerializedName("tierPointsTo")
    var tierPointsTo: Int? = null,
    @DatabaseField
    @SerializedName("isCurrentTier")
    var isCurrentTier: Boolean? = null,
    @DatabaseField
    @SerializedName("pointsToNextTier")
    var pointsToNextTier: Int? = null,



    )
