/*
 * Maps one contact-us entry between its JSON form, through Gson, and a row of the ORMLite
 * ContactUs table. The class only holds data, with one getter and setter per field.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A contact-us entry; DatabaseHelper creates, clears and drops its table.
 */
@DatabaseTable(tableName = "ContactUs")
public class ContactUs {

    /**
     * The primary key is the id taken from JSON, not one the database generates, so entries that
     * share an id map to the same row.
     */
    @DatabaseField(id = true)
    @SerializedName("id")
    private long id;

    /**
     * No text field is checked anywhere in the class, so each may be null or empty.
     */
    @DatabaseField
    @SerializedName("name")
    private String name;

    @DatabaseField
    @SerializedName("email")
    private String email;

    @DatabaseField
    @SerializedName("phone")
    private String phone;

    @DatabaseField
    @SerializedName("message")
    private String message;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
