package com.ralderel.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import hf.e_2;

import pf.a_2;

@a_2(tableName = "Brand")
public final class Brand {

    @e_2(id = true)
    @SerializedName("id")
    public long id;

    @e_2
    @SerializedName("name")
    public String name;

    @e_2
    @SerializedName("orderNo")
    public int orderNo;

    @e_2
    @SerializedName("brandLogoFileGuid")
    public String brandLogoFileGuid;

    public int locationsSize;

    /**
     * TextUtils.isEmpty is true for both null and "". So this returns false for either and true
     * for any other string, even whitespace.
     */
    public final boolean hasWalletBrandLogo() {
        return !TextUtils.isEmpty(brandLogoFileGuid);
    }
}
