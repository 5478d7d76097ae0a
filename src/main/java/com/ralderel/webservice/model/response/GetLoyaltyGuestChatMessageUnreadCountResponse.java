/*
 * Maps the unread chat message counts, one entry per location, from a list in the response.
 */
package com.ralderel.webservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetLoyaltyGuestChatMessageUnreadCountResponse {

    /**
     * Null when the key is absent from the JSON; the getter hands out the list itself, not a copy.
     */
    @SerializedName("LoyaltyGuestChatMessageUnreadCountList")
    private ArrayList<LoyaltyGuestChatMessageUnreadCountList> unreadCountList;

    public ArrayList<LoyaltyGuestChatMessageUnreadCountList> getUnreadCountList() {
        return unreadCountList;
    }

    public void setUnreadCountList(ArrayList<LoyaltyGuestChatMessageUnreadCountList> unreadCountList) {
        this.unreadCountList = unreadCountList;
    }

    /**
     * Static nested class, so Gson can build it without an enclosing instance, using its implicit
     * no-argument constructor.
     */
    public static class LoyaltyGuestChatMessageUnreadCountList {

        @SerializedName("LocationId")
        private long locationId;
        /**
         * Since Gson builds the object through the no-argument constructor, this initializer runs
         * and the count stays 0 when the key is missing; an absent LocationId likewise leaves
         * locationId at 0.
         */
        @SerializedName("UnreadChatMessagesCount")
        private int count = 0;

        public int getCount() {
            return count;
        }

        public long getLocationId() {
            return locationId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLocationId(long locationId) {
            this.locationId = locationId;
        }
    }
}
