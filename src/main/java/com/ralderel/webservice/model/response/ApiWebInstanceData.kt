/*
 * Gson-mapped container with a guid, an id and a name, holding ApiWebInstance entries in
 * instanceList and ApiSettingsList entries in settingsList; only settingsList is declared
 * nullable.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ApiWebInstanceData(

        @field:SerializedName("guid")
        val guid: String,

        @field:SerializedName("id")
        val id: Int,

        @field:SerializedName("instanceList")
        val instanceList: List<ApiWebInstance>,

        @field:SerializedName("name")
        val name: String,

        @field:SerializedName("settingsList")
        val settingsList: List<ApiSettingsList>?
)
