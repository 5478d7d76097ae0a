package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import hf.e_2;

import pf.a_2;

@a_2(tableName = "Departments")
public final class DepartmentDto {

    @e_2(id = true, unique = true)
    @SerializedName("ID")
    private Integer id;

    @e_2
    @SerializedName("Name")
    private String name;

    @e_2
    @SerializedName("Barcode")
    private String barcode;

    @e_2
    @SerializedName("IsDeleted")
    private Boolean isDeleted;

    public final String getBarcode() {
        return barcode;
    }

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * Boxed, so this may be null, for example when the JSON omits IsDeleted. Unboxing it directly
     * in a condition then throws NullPointerException.
     */
    public final Boolean isDeleted() {
        return isDeleted;
    }
}
