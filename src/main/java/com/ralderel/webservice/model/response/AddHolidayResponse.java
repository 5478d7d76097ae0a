package com.ralderel.webservice.model.response;

/**
 * Response of SaveHoliday: the server answers with the same holidays payload as
 * GetUserHolidaysAndSummary (types, user holidays, summary, projects).
 */
public class AddHolidayResponse extends LbpulseHolidaysResponse {
}
