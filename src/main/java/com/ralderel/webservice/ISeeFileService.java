/*
 * Uploads one file as a multipart POST, sending each map entry as a named part beside the file
 * part and reading back a BaseResponse.
 */
package com.ralderel.webservice;

import com.ralderel.webservice.model.response.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public interface ISeeFileService {

    @Multipart
    @POST("FileUpload.ashx")
    Call<BaseResponse> fileUpload(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part filePart);

}
