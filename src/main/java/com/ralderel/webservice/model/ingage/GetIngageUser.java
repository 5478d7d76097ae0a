/*
 * Request body for the phone-number user lookup, holding an immutable phone number and country
 * abbreviation.
 */
package com.ralderel.webservice.model.ingage;

import com.google.gson.annotations.SerializedName;

public class GetIngageUser {

    @SerializedName("PhoneNumber")
    private final String phoneNumber;

    @SerializedName("CountryAbbreviation")
    private final String countryAbbreviation;

    public GetIngageUser(String phoneNumber, String countryAbbreviation) {
        this.phoneNumber = phoneNumber;
        this.countryAbbreviation = countryAbbreviation;
    }
}
