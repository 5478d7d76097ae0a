/*
 * Holds a Gson-mapped pair of northeast and southwest positions, which are set only through the
 * constructor and have no getters.
 */
package com.ralderel.model.mapDirectionsModel;

import com.google.gson.annotations.SerializedName;

public class Bound {

    @SerializedName("northeast")
    private final Position northeast;
    @SerializedName("southwest")
    private final Position southwest;

    public Bound(Position northeast, Position southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }


}
