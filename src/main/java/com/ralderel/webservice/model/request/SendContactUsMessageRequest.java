/*
 * Request body for a contact message, built with or without a location ID.
 */
package com.ralderel.webservice.model.request;

import com.google.gson.annotations.SerializedName;

public class SendContactUsMessageRequest {

    @SerializedName("GuestId")
    private final long guestId;

    @SerializedName("Subject")
    private final String subject;

    @SerializedName("Description")
    private final String description;

    /**
     * Not final and not set by the three-argument constructor, so it stays 0 there; being
     * primitive, it is serialized as LocationId 0 rather than left out.
     */
    @SerializedName("LocationId")
    private long locationId;

    public SendContactUsMessageRequest(long guestId, String subject, String description) {
        this.guestId = guestId;
        this.subject = subject;
        this.description = description;
    }

    public SendContactUsMessageRequest(long guestId, String subject, String description, long locationId) {
        this.guestId = guestId;
        this.subject = subject;
        this.description = description;
        this.locationId = locationId;
    }
}
