/*
 * Describes one app component as a single record used three ways: Gson maps it from JSON, ORMLite
 * stores it in the AppComponents table, and a generated Parceler wrapper moves part of it between
 * screens. Most fields are nullable and default to null, so a partial JSON object still builds.
 * The companion object holds integer codes and bit flags that are compared with the Int fields.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.ralderel.database.SerializableCollectionsType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "AppComponents")
data class AppComponent(
    @DatabaseField(id = true)
    @SerializedName("id")
    val id: Long? = null,

    @DatabaseField
    var appMenuId: Long? = null,

    @DatabaseField
    @SerializedName("name")
    val name: String? = null,

    @DatabaseField
    @SerializedName("type")
    val type: Int? = null,

    @DatabaseField
    @SerializedName("orderNo")
    val orderNo: Int? = null,

    @DatabaseField
    @SerializedName("visibilityType")
    var visibilityType: Int? = null,

    @DatabaseField
    @SerializedName("sourceType")
    val sourceType: Int? = null,

    @DatabaseField
    @SerializedName("sourceObjectId")
    val sourceObjectId: Long? = null,

    @DatabaseField
    @SerializedName("listVisualizationType")
    val listVisualizationType: Int? = null,

    @DatabaseField
    @SerializedName("rollItemsNumber")
    val rollItemsNumber: Int? = null,

    @DatabaseField
    @SerializedName("logoGuid")
    val logoGuid: String? = null,

    @DatabaseField
    @SerializedName("isDeleted")
    val isDeleted: Boolean? = null,

    @DatabaseField
    @SerializedName("gameType")
    val gameType: Int? = null,

    @SerializedName("buttons")
    var buttons: MutableList<AppButton>? = null,

    @DatabaseField
    @SerializedName("detailedViewVisualizationType")
    var detailedViewVisualizationType: Int? = null,

    @DatabaseField
    @SerializedName("parametersFlags")
    var parametersFlags: Int? = null,

    @SerializedName("iaRoleIdList")
    @DatabaseField(persisterClass = SerializableCollectionsType::class)
    var iaRoleIdList: MutableList<Int?>? = null,

    @DatabaseField(persisterClass = SerializableCollectionsType::class)
    @SerializedName("groupIds")
    var groupIds: List<Int?> = emptyList(),

    @SerializedName("sections")
    var sections: MutableList<AppComponentSection>? = null,
) {
    companion object {
        /**
         * Codes from 0 to 9 with no gaps, read as one value rather than combined.
         */
        const val NONE: Int = 0
        const val SIMPLE: Int = 1
        const val CARD: Int = 2
        const val CIRCLE: Int = 3
        const val SQUARE: Int = 4
        const val TILE: Int = 5
        const val BUTTONS: Int = 6
        const val WIDE: Int = 7
        const val BANNER: Int = 8
        const val SINGLE: Int = 9

        /**
         * Each flag is a distinct power of two, so several can share one Int, for example 1 or 64
         * gives 65, and each is tested with a bitwise and.
         */
        const val PARAMETER_FLAGS_TITLE_VISIBLE = 1
        const val PARAMETER_FLAGS_COMPARE_COORDINATES = 2
        const val PARAMETER_FLAGS_SCAN_BILL_SCANNING = 8
        const val PARAMETER_FLAGS_SCAN_VOUCHER_ASSIGNMENT = 4
        const val PARAMETER_FLAGS_SCAN_VOUCHER_REDEEM = 16
        const val PARAMETER_FLAGS_SHOW_DEALS = 64
        const val PARAMETER_FLAGS_SCAN_ADD_POINTS = 32
        const val PARAMETER_FLAGS_HIDE_VOUCHERS_IN_LOCATION = 128

        /**
         * Three plain codes, 1 to 3, not bit flags.
         */
        const val DETAILED_LIST_TYPE_SIMPLE = 1
        const val DETAILED_LIST_TYPE_FULL_PAGE = 2
        const val DETAILED_LIST_TYPE_TILE = 3

        /**
         * Section codes are not contiguous and not in numeric order, so each must be compared by
         * exact value.
         */
        const val SECTION_PROGRAM_INFO = 4
        const val SECTION_FILES = 16
        const val SECTION_FORMS = 15
        const val SECTION_CLAIM_QR_NO_BUTTON = 36
        const val SECTION_CLAIM_CASH = 35
        const val SECTION_TRANSACTION_QR = 33
        const val SECTION_REGISTER = 43
        const val SECTION_FAVOURITES = 40
        const val SECTION_LOCATION_LIST = 21
        const val SECTION_CLOSEST_LOCATION = 65
        const val SECTION_CLOSEST_MAP_LOCATION = 66
        const val SECTION_TIMELINE = 57
        const val SECTION_WEATHER = 56
        const val SECTION_MY_PROFILE = 12
        const val SECTION_MY_VACATION = 8
        const val SECTION_ABSENCES = 9
        const val SECTION_ALL_EMPLOYEES = 47
        const val SECTION_TRANSACTION = 24
        const val SECTION_BRAND_LIST = 26
        const val SECTION_GAME = 71
        const val SECTION_REWARD = 70
        const val SECTION_NEWS = 69
        const val SECTION_MY_VOUCHERS = 25
        const val SECTION_STICKERS = 73
        const val SECTION_COMMISSIONS = 74
        const val SECTION_INVOICES = 75
        const val SECTION_URL = 72
        const val SECTION_LEADS = 76
        const val SECTION_CHECK_IN_OUT = 77
        const val SECTION_KNOWLEDGE_BASE = 78
        const val SECTION_DEALS = 79
        const val SECTION_ADD_NEWS = 80
        const val SECTION_SCAN = 63
        const val SECTION_PROJECTS = 58
        const val SECTION_GALLERY = 52
        const val SECTION_INGAGE_INVENTORY = 50

        /**
         * Written in hex as 1 and 2.
         */
        const val GAME_SPINNING_WHEEL = 0x1
        const val GAME_ITEM_COLLECTION = 0x2
    }
}
