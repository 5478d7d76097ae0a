/*
 * Holds a fixed minimum transaction confirmation time and reports type code 4 to BaseTypes
 * consumers.
 */
package com.ralderel.model;

public class TransactionTime extends BaseTypes {
    private final int minTransactionConfirmationTime;

    public TransactionTime(int minTransactionConfirmationTime) {
        this.minTransactionConfirmationTime = minTransactionConfirmationTime;
    }

    @Override
    public int getType() {
        return 4;
    }

    public int getMinTransactionConfirmationTime() {
        return minTransactionConfirmationTime;
    }
}
