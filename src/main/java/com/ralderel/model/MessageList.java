/*
 * Stores one chat message both as an object decoded by Gson and as a row in the ORMLite table
 * MessageList, with Id as the primary key. Two int constants name the direction values 1 and 2.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "MessageList")
public class MessageList {
    /**
     * setDirection accepts any int, so a stored direction is not limited to these two values.
     */
    public static final int FromLoyaltyGuestToLocation = 1;
    public static final int FromLocationToLoyaltyGuest = 2;

    @SerializedName(value = "Direction")
    @DatabaseField
    private int direction;

    @SerializedName(value = "INFLoyaltyChatThreadId")
    @DatabaseField
    private int iNFLoyaltyChatThreadId;

    /**
     * Marked as the table id, so the Id from the JSON is the row key, and two messages with the
     * same Id map to the same row.
     */
    @SerializedName(value = "Id")
    @DatabaseField(id = true)
    private int id;

    @SerializedName(value = "MessageText")
    @DatabaseField
    private String messageText;

    /**
     * The send time is kept as the raw string from the JSON, and nothing here parses it.
     */
    @SerializedName(value = "SendDateUTC")
    @DatabaseField
    private String sendDateUTC;

    public int getDirection() {
        return direction;
    }

    public int getINFLoyaltyChatThreadId() {
        return iNFLoyaltyChatThreadId;
    }

    public int getId() {
        return id;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getSendDateUTC() {
        return sendDateUTC;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setINFLoyaltyChatThreadId(int INFLoyaltyChatThreadId) {
        this.iNFLoyaltyChatThreadId = INFLoyaltyChatThreadId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setSendDateUTC(String sendDateUTC) {
        this.sendDateUTC = sendDateUTC;
    }
}
