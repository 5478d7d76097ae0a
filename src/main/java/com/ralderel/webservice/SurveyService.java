/*
 * Declares the survey endpoints, which fetch a definition using caller-supplied query parameters
 * and post a save request.
 */
package com.ralderel.webservice;

import com.ralderel.webservice.model.request.SaveRequest;
import com.ralderel.webservice.model.response.GetSurveyDefinitionResponse;
import com.ralderel.webservice.model.response.SaveResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface SurveyService {

    @GET("GetSurveyDefinition")
    Call<GetSurveyDefinitionResponse> getSurveyDefinition(@QueryMap Map<String, String> params);

    @POST("Save")
    Call<SaveResponse> save(@Body SaveRequest body);

}
