/*
 * Holds one nullable Double sum read from the provisionPGS50Sum key.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetFreshSalesProvisionSumResponse(

    @SerializedName("provisionPGS50Sum")
    val provisionPGS50Sum: Double? = null

)
