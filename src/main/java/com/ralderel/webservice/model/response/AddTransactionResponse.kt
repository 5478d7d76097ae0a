/*
 * Gson-mapped transaction response with only nullable fields, so keys missing from the JSON stay
 * null. The key AnalyzeStatusRezult maps to analyzeStatusResult, and TransactionList nests more
 * instances of this same class.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class AddTransactionResponse(

        @field:SerializedName("AddedPoints")
        val addedPoints: Int? = null,

        @field:SerializedName("ActualPointsBalance")
        val actualPointsBalance: Int? = null,

        @field:SerializedName("PointsToAdd")
        val pointsToAdd: Int? = null,

        @field:SerializedName("AnalyzeStatusRezult")
        val analyzeStatusResult: Int? = null,

        @field:SerializedName("TransactionList")
        val transactionList: List<AddTransactionResponse>? = null

)
