/*
 * Declares a single forecast call whose key, location, day count and language are all sent as
 * query parameters.
 */
package com.ralderel.webservice;

import com.ralderel.webservice.model.response.WeatherApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApiService {

    /**
     * Relative path resolved against the base URL's path; days is a primitive int, so it is always
     * sent.
     */
    @GET("forecast.json")
    Call<WeatherApiResponse> getWeather(
            @Query("key") String key,
            @Query("q") String q,
            @Query("days") int days,
            @Query("lang") String language
    );

}
