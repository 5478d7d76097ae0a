/*
 * Holds one employee notice read from JSON by Gson, mostly holiday details plus contact fields,
 * and exposes them through getters and a few setters. getDaysToBack turns the endHoliday string
 * into a day count measured from the current time. typeHeader is never set from the annotated JSON
 * keys. It defaults to false and changes only through setTypeHeader.
 */
package com.ralderel.model;

import app.util.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public class EmployeeNotice {

    @SerializedName("BottomNotice")
    private String bottomNotice;
    @SerializedName("Email")
    private String email;
    @SerializedName("EndHoliday")
    private String endHoliday;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("HolidayId")
    private Integer holidayId;
    @SerializedName("HolidayType")
    private Integer holidayType;
    /**
     * The only field left package-private; every other field is private and read through its
     * getter.
     */
    @SerializedName("Id")
    Integer id;
    @SerializedName("INFEmployeeId")
    private int employeeId;
    @SerializedName("IsHoliday")
    private Boolean isHoliday;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("LPEmployeeID")
    private Integer lPEmployeeID;
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @SerializedName("Skype")
    private String skype;
    @SerializedName("StartHoliday")
    private String startHoliday;
    @SerializedName("Text")
    private String text;
    @SerializedName("UserAvatarUrl")
    private String userAvatarUrl;
    @SerializedName("IsInTheSameProject")
    private boolean isInTheSameProject;
    private boolean typeHeader = false;

    public String getBottomNotice() {
        return bottomNotice;
    }

    /**
     * Returns whole days between now and the end of the holiday. The millisecond difference is
     * divided as a long, so the fraction is dropped before the value widens to float: 1.5 days
     * ahead gives 1.0, and 12 hours past gives 0.0.
     */
    public float getDaysToBack() {
        Calendar toDay = Calendar.getInstance();
        // Starts at the current instant, so with no endHoliday both times are almost equal and the
        // method yields 0.
        Date date = new Date();

            if (endHoliday != null) {
                // The string is parsed by the shared DateUtils helper with a null second argument,
                // so that helper decides the format.
                date = DateUtils.INSTANCE.parseDateWithFormat(endHoliday, null);
            }

        // 86400000 is 24 * 60 * 60 * 1000, the number of milliseconds in a day.
        return (date.getTime() - toDay.getTime().getTime()) / 86400000;
    }

    public String getEmail() {
        return email;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getEndHoliday() {
        return endHoliday;
    }

    public String getFirstName() {
        return firstName;
    }

    public Boolean getHoliday() {
        return isHoliday;
    }

    public Integer getHolidayId() {
        return holidayId;
    }

    public Integer getHolidayType() {
        return holidayType;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSkype() {
        return skype;
    }

    public String getStartHoliday() {
        return startHoliday;
    }

    public String getText() {
        return text;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public Integer getlPEmployeeID() {
        return lPEmployeeID;
    }

    public boolean isInTheSameProject() {
        return isInTheSameProject;
    }

    public boolean isTypeHeader() {
        return typeHeader;
    }

    public void setEndHoliday(String endHoliday) {
        this.endHoliday = endHoliday;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHoliday(Boolean holiday) {
        isHoliday = holiday;
    }

    public void setInTheSameProject(boolean inTheSameProject) {
        isInTheSameProject = inTheSameProject;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setStartHoliday(String startHoliday) {
        this.startHoliday = startHoliday;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeHeader(boolean typeHeader) {
        this.typeHeader = typeHeader;
    }
}
