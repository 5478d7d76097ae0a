/*
 * Holds a FreshSalesLead list from the data key and inherits BaseResponse.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetFreshSalesLeadsResponse(

    @SerializedName("data")
    val data: List<FreshSalesLead>? = null

) : BaseResponse()
