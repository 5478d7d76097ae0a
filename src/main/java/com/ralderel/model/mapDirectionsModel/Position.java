package com.ralderel.model.mapDirectionsModel;

import com.google.gson.annotations.SerializedName;

/**
 * A point of a directions result (the "lat"/"lng" objects of the directions JSON).
 */
public class Position {

    @SerializedName("lat")
    private final double lat;
    @SerializedName("lng")
    private final double lng;

    public Position(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
