/*
 * Declares the Retrofit endpoints of the Lbpulse holiday service. They resolve against the Lbpulse
 * base URL and go through the client that adds the LBPulseAPI key, a random serialNo and the guest
 * token.
 */
package com.ralderel.webservice;

import com.ralderel.webservice.model.request.ReportHolidayToCancelRequest;
import com.ralderel.webservice.model.request.SaveHolidayRequest;
import com.ralderel.webservice.model.response.AddHolidayResponse;
import com.ralderel.webservice.model.response.BaseResponse;
import com.ralderel.webservice.model.response.GetEmployeesNoticeResponse;
import com.ralderel.webservice.model.response.LbpulseHolidaysResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RaldeRelLbpulseService {

    /**
     * Returns the raw body, so the caller reads the PDF bytes itself; a null boxed id is left out
     * of the query.
     */
    @GET("GetHolidayPetitionPdf")
    Call<ResponseBody> getHolidayPetitionPdf(@Query("HolidayId") Long holidayId, @Query("GuestId") Long guestId);

    @GET("GetUserHolidaysAndSummary")
    Call<LbpulseHolidaysResponse> getUserHolidaysAndSummary(@Query("GuestId") Long guestId);

    /**
     * Unlike the other GuestId queries, all three parameters here are primitives, so each is
     * always sent.
     */
    @GET("GetUserHolidaysAndSummaryAndProjects")
    Call<LbpulseHolidaysResponse> getUserHolidaysAndSummaryAndProjects(@Query("GuestId") long guestId, @Query("EmployeeId") long employeeId, @Query("LanguageId") int languageId);

    @POST("ReportOrUndoReportHolidayToCancel")
    Call<BaseResponse> reportOrUndoReportHolidayToCancel(@Body ReportHolidayToCancelRequest reportHolidayToCancelRequest);

    @GET("GetEmployeesNotice")
    Call<GetEmployeesNoticeResponse> getEmployeesNotice(@Query("GuestId") Long guestId);

    @POST("SaveHoliday")
    Call<AddHolidayResponse> saveHoliday(@Body SaveHolidayRequest saveHolidayRequest);

}
