package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import fields.EventTypes;

import tables.Table;

/**
 * Table name is UnreadMessages, not the class name.
 */
@Table(tableName = "UnreadMessages")
public class UnreadMessagesLocations {

    @EventTypes
    @SerializedName("Name")
    private String name;

    /**
     * The count is kept as the raw String; nothing here parses it as a number.
     */
    @EventTypes
    @SerializedName("UnreadChatMessagesCount")
    private String unreadChatMessagesCount;

    @EventTypes(id = true)
    @SerializedName("Id")
    private int id;

    /**
     * Needed by the Parcelable reader, which builds the instance empty and fills it through
     * setters.
     */
    public UnreadMessagesLocations() {
    }

    public String getName() {
        return name;
    }

    public String getUnreadChatMessagesCount() {
        return unreadChatMessagesCount;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnreadChatMessagesCount(String unreadChatMessagesCount) {
        this.unreadChatMessagesCount = unreadChatMessagesCount;
    }

    public void setId(int id) {
        this.id = id;
    }
}
