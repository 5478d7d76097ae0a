package com.ralderel.webservice.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ReportOrUndoReportHolidayToCancel: the server toggles the cancel report of the holiday.
 */
public class ReportHolidayToCancelRequest {

    @SerializedName("HolidayId")
    Long holidayId;

    @SerializedName("HolidayType")
    Integer holidayType;

    @SerializedName("GuestId")
    Long guestId;

    public ReportHolidayToCancelRequest(Long holidayId, Integer holidayType, Long guestId) {
        this.holidayId = holidayId;
        this.holidayType = holidayType;
        this.guestId = guestId;
    }
}
