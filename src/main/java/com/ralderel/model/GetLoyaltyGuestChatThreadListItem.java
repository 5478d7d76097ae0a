/*
 * Holds one entry of a loyalty guest chat thread list as mapped from JSON by Gson. It gives the
 * last message time as a raw string, the last message text, the thread id and name, and the unread
 * count, each with a getter and setter.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

public final class GetLoyaltyGuestChatThreadListItem {
    @SerializedName("LastMessageDateTime")
    private String lastMessageDateTime;
    @SerializedName("LastMessageText")
    private String lastMessageText;
    @SerializedName("ThreadId")
    private long threadId;
    @SerializedName("ThreadName")
    private String threadName;
    /**
     * A primitive int, so it reads 0 when Gson does not set it.
     */
    @SerializedName("UnreadMessageCount")
    private int unreadMessageCount;

    public final String getLastMessageDateTime() {
        return lastMessageDateTime;
    }

    public final String getLastMessageText() {
        return lastMessageText;
    }

    public final long getThreadId() {
        return threadId;
    }

    public final String getThreadName() {
        return threadName;
    }

    public final int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public final void setLastMessageDateTime(String lastMessageDateTime) {
        this.lastMessageDateTime = lastMessageDateTime;
    }

    public final void setLastMessageText(String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    public final void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public final void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public final void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
