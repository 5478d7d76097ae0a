/*
 * Subclasses report an integer type to compare with the companion constants, where -1 marks a
 * header or footer.
 */
package com.ralderel.model

abstract class BaseTypes {

    companion object {
        const val TYPE_TIER_CHANGE = 0
        const val TYPE_TRANSACTION = 1
        const val TYPE_VOUCHER = 3
        const val TYPE_OTHER = 2
        const val TYPE_TRANSACTION_TIME = 4
        const val TYPE_HEADER_OR_FOOTER = -1
    }

    abstract val type: Int
}
