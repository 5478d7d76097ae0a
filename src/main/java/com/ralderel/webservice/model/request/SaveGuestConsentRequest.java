/*
 * Mutable request body that pairs a guest ID with the IDs of the consents that guest agreed to.
 */
package com.ralderel.webservice.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveGuestConsentRequest {

    /**
     * The list reference is stored as passed by both the constructor and the setter, with no copy,
     * so later changes to the caller's list affect what gets serialized.
     */
    @SerializedName("AgreedConsentIds")
    private List<Integer> agreedConsentIds;

    /**
     * A primitive int, so it defaults to 0 and is always written into the body.
     */
    @SerializedName("GuestId")
    private int guestId;

    public SaveGuestConsentRequest(List<Integer> agreedConsentIds, int guestId) {
        this.agreedConsentIds = agreedConsentIds;
        this.guestId = guestId;
    }

    public List<Integer> getAgreedConsentIds() {
        return agreedConsentIds;
    }

    public int getGuestId() {
        return guestId;
    }

    public void setAgreedConsentIds(List<Integer> agreedConsentIds) {
        this.agreedConsentIds = agreedConsentIds;
    }

    public void setGuestId(int guestId) {
        this.guestId = guestId;
    }
}
