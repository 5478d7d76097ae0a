/*
 * Holds three social link URLs decoded by Gson and stored as one row of the ORMLite table
 * SocialLinks. Each column has a getter and a setter.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SocialLinks")
public class SocialLinks {

    @SerializedName(value = "FacebookURL")
    @DatabaseField
    private String facebookURL;

    @SerializedName(value = "TwitterURL")
    @DatabaseField
    private String twitterURL;

    @SerializedName(value = "InstagramURL")
    @DatabaseField
    private String instagramURL;

    @DatabaseField(generatedId = true)
    private long id;

    public String getFacebookURL() {
        return facebookURL;
    }

    public long getId() {
        return id;
    }

    public String getInstagramURL() {
        return instagramURL;
    }

    public String getTwitterURL() {
        return twitterURL;
    }

    public void setFacebookURL(String facebookURL) {
        this.facebookURL = facebookURL;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInstagramURL(String instagramURL) {
        this.instagramURL = instagramURL;
    }

    public void setTwitterURL(String twitterURL) {
        this.twitterURL = twitterURL;
    }
}
