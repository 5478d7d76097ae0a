/*
 * Holds the app configuration that Gson fills from the JSON keys named by SerializedName and that
 * ORMLite stores in the Configuration table. Only dbId, the four scalar flags and templateDataIds
 * carry DatabaseField, the last through the SerializableCollectionsType persister; the nested
 * objects and lists have no column here. Two helpers look up entries by type: one returns a guest
 * profile field, and the other returns text with a fallback default.
 */
package com.ralderel.model

import android.content.Context
import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.ralderel.database.SerializableCollectionsType

import com.j256.ormlite.field.DatabaseField

import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "Configuration")
data class Configuration(
    @DatabaseField(generatedId = true)
    var dbId: Long? = null,
    @SerializedName("loginType")
    @DatabaseField
    val loginType: Int? = null,
    @SerializedName("isRegistrationEnabled")
    @DatabaseField
    val isRegistrationEnabled: Boolean? = null,
    @SerializedName("isAppRecommendationPopupEnabled")
    @DatabaseField
    val isAppRecommendationPopupEnabled: Boolean? = null,
    @SerializedName("accessibilityModeType")
    @DatabaseField
    val accessibilityModeType: Int? = null,
    @SerializedName("betaTemplateDataIds")
    @DatabaseField(persisterClass = SerializableCollectionsType::class)
    var templateDataIds: List<Int?>? = null,
    @SerializedName("account") var account: AccountInfo? = null,
    @SerializedName("languages") var languages: List<Language>? = null,
    @SerializedName("pushApproachingLocation") var pushApproachingLocation: PushApproachingLocation? = null,
    @SerializedName("textContentItems") var textContentItems: List<TextContentItem>? = null,
    @SerializedName("loyaltyGuestColumns") var guestProfileFields: List<GuestProfileField>? = null,
    @SerializedName("locationGroups") var locationGroups: List<LocationGroups>? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null

) {

    /**
     * Turns tag into an Int through its string form, so 3 and "3" match alike; a non-numeric tag
     * throws NumberFormatException. Returns the first match, or null when the list is null, empty
     * or has no match.
     */
    fun getGuestProfileFieldByType(tag: Any): GuestProfileField? {
        if (!guestProfileFields.isNullOrEmpty()) {
            for (guestProfileField in guestProfileFields!!) {
                if (guestProfileField.type == Integer.valueOf(tag.toString())) {
                    return guestProfileField
                }
            }
        }
        return null
    }

    // The last matching item wins; a matching item without text resets the result to empty
    fun getTextContentByType(context: Context?, type: TextContentItemType): String? {
        var result: String? = ""
        if (textContentItems != null) {
            for (textContentItem in textContentItems!!) {
                if (textContentItem != null && textContentItem.type == type.getId()) {
                    result = textContentItem.text ?: ""
                }
            }
        }
        // An empty result, from no match or from a match without text, is replaced by the type's
        // default text.
        if (TextUtils.isEmpty(result)) result = type.getDefaultText(context)
        return result
    }
}
