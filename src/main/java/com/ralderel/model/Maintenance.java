package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import hf.e_2;

import java.io.Serializable;
import java.util.Date;

import pf.a_2;

/**
 * Both a table row and a Serializable model. The dates and text may be null, since the no-arg
 * constructor leaves them unset.
 */
@a_2(tableName = "Maintenance")
public class Maintenance implements Serializable {

    @SerializedName("id")
    @e_2(id = true)
    private long id;

    @SerializedName("startDateUTC")
    @e_2
    private Date startDateUTC;

    @SerializedName("endDateUTC")
    @e_2
    private Date endDateUTC;

    @SerializedName("notificationText")
    @e_2
    private String notificationText;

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
