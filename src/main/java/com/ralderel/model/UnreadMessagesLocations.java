/*
 * Per-location unread chat entry mapped by ORMLite to the table UnreadMessages, keyed by id. Gson
 * maps it from the capitalised keys Name, UnreadChatMessagesCount and Id. The fields are private
 * and reached through the getters and setters, and the unread count is kept as a String. The
 * parcel wrapper creates instances through the public no-argument constructor.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "UnreadMessages")
public class UnreadMessagesLocations {

    @DatabaseField
    @SerializedName("Name")
    private String name;

    @DatabaseField
    @SerializedName("UnreadChatMessagesCount")
    private String unreadChatMessagesCount;

    @DatabaseField(id = true)
    @SerializedName("Id")
    private int id;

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
