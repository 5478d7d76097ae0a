/*
 * Request body for saving a holiday, with its start and end dates as strings, a day count, a type
 * and a guest ID.
 */
package com.ralderel.webservice.model.request;

import com.google.gson.annotations.SerializedName;

public class SaveHolidayRequest {

    /**
     * The constructor does not set this field, so it stays null unless code in this package
     * assigns it directly.
     */
    @SerializedName("Email")
    String email;

    @SerializedName("DateStart")
    String dateStart;

    @SerializedName("DateEnd")
    String dateEnd;

    /**
     * Boxed types let the count, type and guest ID be null, and Gson's default settings then omit
     * them from the body.
     */
    @SerializedName("DaysCount")
    Integer daysCount;

    @SerializedName("HolidayType")
    Integer holidayType;

    @SerializedName("GuestId")
    Long guestId;

    public SaveHolidayRequest(String dateStart, String dateEnd, Integer daysCount, Integer holidayType, Long guestId) {
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.daysCount = daysCount;
        this.holidayType = holidayType;
        this.guestId = guestId;
    }
}
