package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The guest's loyalty history as the server sends it (sync data, GetGuestHistory): transactions,
 * balance changes, tier changes and the enrollment. Not a table itself: DatabaseHelper stores and
 * reads each list in its own table (saveHistory / readHistory).
 */
public class History {

    @SerializedName("transactions")
    public List<Transaction> transactions;

    @SerializedName("balanceChanges")
    public List<BalanceChange> balanceChanges;

    @SerializedName("tierChanges")
    public List<TierChange> tierChanges;

    @SerializedName("enrollment")
    public Enrollment enrollment;

    /** The transaction with this id, or null when there is none. */
    public Transaction getTransactionById(long id) {
        if (transactions != null) {
            for (Transaction transaction : transactions) {
                if (transaction != null && transaction.getId() == id) {
                    return transaction;
                }
            }
        }
        return null;
    }
}
