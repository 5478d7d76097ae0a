/*
 * Carries one order's summary as Gson reads it from JSON, with status held as an Int coded by the
 * companion constants 1 through 7.
 */
package com.ralderel.model.ingage

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OrderDetails(
    @field:SerializedName("OrderID")var name: String,
    @field:SerializedName("OrderNumber")var orderNumber: String,
    @field:SerializedName("CustomerName")var customerName: String,
    @field:SerializedName("TakenBy")var takenBy: String?,
    @field:SerializedName("OrderDate")var orderDate: Date?,
    @field:SerializedName("RentStartDate")var rentStartDate: Date?,
    @field:SerializedName("Status")@Status var status: Int,
    @field:SerializedName("PlacedBy")var placedBy: String?
    ) {

    companion object {
        const val Status_Attached = 1
        const val Status_Generated = 2
        const val Status_Open = 3
        const val Status_Filled = 4
        const val Status_Closed = 5
        const val Status_Canceled = 6
        const val Status_Other = 7

        /**
         * SOURCE retention drops the annotation before bytecode, so it only marks intent and
         * nothing rejects a status outside 1 to 7.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Status
    }

    override fun toString(): String {
        return "OrderDetails(name='$name', orderNumber='$orderNumber', customerName='$customerName', takenBy=$takenBy, orderDate=$orderDate, rentStartDate=$rentStartDate, status=$status, placedBy=$placedBy)"
    }
}
