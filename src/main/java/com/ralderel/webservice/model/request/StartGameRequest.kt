/*
 * Gson-mapped request body for starting a game: each property is read and written under the
 * PascalCase JSON key named in its SerializedName annotation. All four fields are nullable and
 * default to null, so any of them can be left out.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class StartGameRequest(

        @field:SerializedName("GameAccountId")
        val gameAccountId: Long? = null,

        @field:SerializedName("GuestId")
        val guestId: Long? = null,

        @field:SerializedName("ScannedObjectType")
        val scannedObjectType: Int? = null,

        @field:SerializedName("ScannedObjectId")
        val scannedObjectId: Long? = null

) {
        /**
         * Named Int codes from 0 to 6 for the kind of scanned object; the class itself does not
         * check that scannedObjectType holds one of them.
         */
        companion object {
                const val SCANNED_TYPE_NONE = 0
                const val SCANNED_TYPE_VOUCHER_CONFIG = 1
                const val SCANNED_TYPE_VOUCHER_CATEGORY = 2
                const val SCANNED_TYPE_PRODUCT = 3
                const val SCANNED_TYPE_PRODUCT_CATEGORY = 4
                const val SCANNED_TYPE_LOCATION = 5
                const val SCANNED_TYPE_PROJECT = 6
        }
}
