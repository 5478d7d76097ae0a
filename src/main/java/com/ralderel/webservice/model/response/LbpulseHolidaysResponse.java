/*
 * Holds the holiday data returned by the service: the user's holiday summary plus lists of
 * projects, holiday types and the user's holidays. Gson matches each field to the JSON key given
 * in its SerializedName annotation. Plain getters and setters expose the fields, and
 * LbpulseHolidaysResponse$$Parcelable uses the setters to rebuild an instance from a Parcel.
 */
package com.ralderel.webservice.model.response;

import com.google.gson.annotations.SerializedName;
import com.ralderel.model.EmployeeProject;
import com.ralderel.model.HolidayType;
import com.ralderel.model.MyVacationModel;

import java.util.List;

public class LbpulseHolidaysResponse extends BaseResponse{

    /**
     * Java field names may change freely, but each annotation value must equal the JSON key;
     * otherwise Gson leaves the field null.
     */
    @SerializedName("HolidayTypes")
    List<HolidayType> holidayTypes;

    @SerializedName("Projects")
    List<EmployeeProject> projects;

    @SerializedName("UserHolidays")
    List<MyVacationModel> userHolidays;

    @SerializedName("UserHolidaySummary")
    UserHolidaySummary userHolidaySummary;

    public List<HolidayType> getHolidayTypes() {
        return holidayTypes;
    }

    public List<EmployeeProject> getProjects() {
        return projects;
    }

    public UserHolidaySummary getUserHolidaySummary() {
        return userHolidaySummary;
    }

    public List<MyVacationModel> getUserHolidays() {
        return userHolidays;
    }

    public void setHolidayTypes(List<HolidayType> holidayTypes) {
        this.holidayTypes = holidayTypes;
    }

    public void setProjects(List<EmployeeProject> projects) {
        this.projects = projects;
    }

    public void setUserHolidaySummary(UserHolidaySummary userHolidaySummary) {
        this.userHolidaySummary = userHolidaySummary;
    }

    public void setUserHolidays(List<MyVacationModel> userHolidays) {
        this.userHolidays = userHolidays;
    }
}
