/*
 * Declares Retrofit GET endpoints for listing model files and downloading one file; each returns
 * an unexecuted Call.
 */
package com.ralderel.webservice

import com.ralderel.webservice.model.ingage.GetModelFilesResponse
import com.ralderel.model.DownloadFile
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RepoFileWebService {

    /**
     * Callers usually pass only modelID; Retrofit leaves the query parameter out when modelID is
     * null.
     */
    @GET("/api/v1/File/GetModelFiles")
    fun getModelFiles(
        @Query("categories") categories: String = "1",
        @Query("modelIDType") modelIDType: Int = 4,
        @Query("modelID") modelID: Long?
    ): Call<GetModelFilesResponse>

    @GET("/api/v1/File/Download")
    fun downloadFile(
        @Query("d") d: Int,
        @Query("type") type: Int = 1,
        @Query("guid") guid: String
    ): Call<DownloadFile>

}
