/*
 * Declares the Retrofit endpoints of the Dotykacka API, with paths relative to the base URL of the
 * Retrofit instance. getToken posts a request body and receives a token response. The GET methods
 * wrap their results in DotykackaBaseResponse, and all but getDistributors take a map of query
 * parameters. Each method returns an unexecuted Call, which the caller must run synchronously or
 * enqueue.
 */
package com.ralderel.webservice;

import com.ralderel.model.DotykackaBusinessUnit;
import com.ralderel.model.DotykackaCommission;
import com.ralderel.model.DotykackaCustomer;
import com.ralderel.model.DotykackaDistributor;
import com.ralderel.model.DotykackaInvoice;
import com.ralderel.webservice.model.request.GetDotykackaTokenRequest;
import com.ralderel.webservice.model.response.DotykackaBaseResponse;
import com.ralderel.webservice.model.response.GetDotykackaTokenResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DotykackaService {

    @POST("auth/token/")
    Call<GetDotykackaTokenResponse> getToken(@Body GetDotykackaTokenRequest request);

    /**
     * Takes no parameters, so the request sends no filters.
     */
    @GET("users/distributors/")
    Call<DotykackaBaseResponse<DotykackaDistributor>> getDistributors();

    /**
     * The payload type is Object, so Gson yields generic maps and lists rather than a model class.
     */
    @GET("users/commission_tasks/")
    Call<DotykackaBaseResponse<Object>> getCommissionTasks(@QueryMap Map<String, String> params);

    @GET("users/commissions/")
    Call<DotykackaBaseResponse<DotykackaCommission>> getCommissions(@QueryMap Map<String, String> params);

    @GET("orders/invoices/")
    Call<DotykackaBaseResponse<DotykackaInvoice>> getInvoices(@QueryMap Map<String, String> params);

    /**
     * Each map entry becomes one query parameter, and an empty map sends the request without any.
     */
    @GET("orders/customers/")
    Call<DotykackaBaseResponse<DotykackaCustomer>> getCustomers(@QueryMap Map<String, String> params);

    @GET("users/business_units/")
    Call<DotykackaBaseResponse<DotykackaBusinessUnit>> getBusinessUnits(@QueryMap Map<String, String> params);
}
