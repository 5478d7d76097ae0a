/*
 * Mutable value holder for one history entry with all fields nullable; as a data class it compares
 * and hashes by all six properties.
 */
package com.ralderel.model

data class TransactionHistory(
        var id: Long? = null,
        var date: String? = null,
        var message: String? = null,
        var points: Int? = null,
        var pointsChangeType: Int? = null,
        var transactionStatus: Int? = null) {

    companion object {
        const val PLUS = 1
        const val MINUS = 2
    }
}
