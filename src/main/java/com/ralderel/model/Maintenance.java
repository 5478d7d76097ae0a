/*
 * Maintenance notice with a start time, an end time in UTC and a text. It is read from JSON
 * through Gson and stored as an ORMLite row in the Maintenance table.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Maintenance")
public class Maintenance implements Serializable {

    /**
     * id is the table's primary key, taken as given rather than generated by the database.
     */
    @SerializedName("id")
    @DatabaseField(id = true)
    private long id;

    @SerializedName("startDateUTC")
    @DatabaseField
    private Date startDateUTC;

    @SerializedName("endDateUTC")
    @DatabaseField
    private Date endDateUTC;

    @SerializedName("notificationText")
    @DatabaseField
    private String notificationText;

    /**
     * Sets all four fields. The no-argument constructor below leaves them at null or 0 for ORMLite
     * and Maintenance$$Parcelable, which fill fields afterwards.
     */
    public Maintenance(long id, Date startDateUTC, Date endDateUTC, String notificationText) {
        this.id = id;
        this.startDateUTC = startDateUTC;
        this.endDateUTC = endDateUTC;
        this.notificationText = notificationText;
    }

    public Maintenance() {
    }

    public Date getEndDateUTC() {
        return endDateUTC;
    }

    public long getId() {
        return id;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public Date getStartDateUTC() {
        return startDateUTC;
    }

    public void setEndDateUTC(Date endDateUTC) {
        this.endDateUTC = endDateUTC;
    }

    public void setId(long id) {

    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public void setStartDateUTC(Date startDateUTC) {
        this.startDateUTC = startDateUTC;
    }

}
