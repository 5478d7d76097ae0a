/*
 * Gson-mapped web instance: app and own ids, a name, a URL and a security key given as a name and
 * value pair. Only url is a var, so it can be reassigned after parsing.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ApiWebInstance(

        @field:SerializedName("appID")
        val appID: Int,

        @field:SerializedName("id")
        val id: Int,

        @field:SerializedName("name")
        val name: String,

        @field:SerializedName("securityKeyName")
        val securityKeyName: String,

        @field:SerializedName("securityKeyValue")
        val securityKeyValue: String,

        @field:SerializedName("url")
        var url: String
)
