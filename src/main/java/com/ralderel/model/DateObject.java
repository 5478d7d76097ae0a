package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

/**
 * Common base of the dated history rows (BalanceChange, TierChange, Reservation): the server date
 * string, stored in each subclass's table, and the row type the history lists sort by.
 */
public abstract class DateObject {

    @DatabaseField
    @SerializedName("date")
    public String date;

    public abstract int getType();
}
