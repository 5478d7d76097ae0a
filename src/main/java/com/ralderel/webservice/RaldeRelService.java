/*
 * Declares the Retrofit endpoints of the main ISee web service. They resolve against the ISee base
 * URL in RaldeRelClient.initApi and go through its main client, which adds the ISee key, a random
 * serialNo, the guest token and, when set, the push token. Replies are parsed by a Gson whose only
 * custom deserializer is for GetProjectsResult. Each method returns an unexecuted Call, which the
 * caller runs with execute or enqueue.
 */
package com.ralderel.webservice;

import com.ralderel.webservice.model.request.CreateTransactionRequest;
import com.ralderel.webservice.model.request.DeleteAccountRequest;
import com.ralderel.webservice.model.request.DeleteFilesRequest;
import com.ralderel.webservice.model.request.FinishGameRequest;
import com.ralderel.webservice.model.request.GetNewsForTimelineRequest;
import com.ralderel.webservice.model.request.GetScoreAndCollectItemRequest;
import com.ralderel.webservice.model.request.RedeemPointsRequest;
import com.ralderel.webservice.model.request.RegisterGuestProfileRequest;
import com.ralderel.webservice.model.request.SaveFileMetadataRequest;
import com.ralderel.webservice.model.request.SaveGuestConsentRequest;
import com.ralderel.webservice.model.request.SaveGuestProfileRequest;
import com.ralderel.webservice.model.request.SendContactUsMessageRequest;
import com.ralderel.webservice.model.request.SendTokenRequest;
import com.ralderel.webservice.model.request.SetVoucherOrTransactionDataRequest;
import com.ralderel.webservice.model.request.StartGameRequest;
import com.ralderel.webservice.model.request.ValidateTokenRequest;
import com.ralderel.webservice.model.response.BaseResponse;
import com.ralderel.webservice.model.response.CheckPointsToRedeemResponse;
import com.ralderel.webservice.model.response.GetAnonymousGuestDetailsResponse;
import com.ralderel.webservice.model.response.GetEmployeesDataResponse;
import com.ralderel.webservice.model.response.GetFilesByFilterResponse;
import com.ralderel.webservice.model.response.GetLocationDetailsResponse;
import com.ralderel.webservice.model.response.GetNewsForTimelineResponse;
import com.ralderel.webservice.model.response.GetProjectDetailsResponse;
import com.ralderel.webservice.model.response.GetProjectsResponse;
import com.ralderel.webservice.model.response.GetScanResponse;
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResponse;
import com.ralderel.webservice.model.response.GetSpinningWheelParameterListResponse;
import com.ralderel.webservice.model.response.GetSpinningWheelResultResponse;
import com.ralderel.webservice.model.response.RegisterGuestProfileResponse;
import com.ralderel.webservice.model.response.ResendTokenResponse;
import com.ralderel.webservice.model.response.SendTokenResponse;
import com.ralderel.webservice.model.response.UploadFileResponse;
import com.ralderel.webservice.model.response.ValidateTokenResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RaldeRelService {

    /**
     * A multipart upload: the photo part carries its own headers and file body, and GuestId is
     * sent as a named part whose content is the given RequestBody.
     */
    @POST("SaveGuestProfilePhoto")
    @Multipart
    Call<ResponseBody> saveGuestProfilePhoto(@Part MultipartBody.Part photo, @Part("GuestId") RequestBody guestId);

    @POST("GetNewsForTimeline")
    Call<GetNewsForTimelineResponse> getNewsForTimeline(@Body GetNewsForTimelineRequest getNewsForTimelineRequest);

    /**
     * Each map entry becomes one query parameter; Retrofit throws if a key or value is null, so
     * callers must leave those out of the map.
     */
    @GET("GetLocationDetails")
    Call<GetLocationDetailsResponse> getLocationDetails(@QueryMap Map<String, String> status);

    /**
     * The argument named serialNo fills the iSOLang query parameter. timestamp is boxed, so
     * passing null drops it from the URL.
     */
    @GET("GetEmployeesData")
    Call<GetEmployeesDataResponse> getEmployeesData(@Query("accountId") long accountId, @Query("locationId") long locationId, @Query("iSOLang") String serialNo, @Query("timestamp") Long timestamp);

    /**
     * Same GetEmployeesData path as above, only without the locationId parameter.
     */
    @GET("GetEmployeesData")
    Call<GetEmployeesDataResponse> getAllEmployeesData(@Query("accountId") long accountId, @Query("iSOLang") String serialNo, @Query("timestamp") Long timestamp);

    /**
     * The GetProjectsResult inside this response is parsed by ProjectsDeserializer, the only
     * custom adapter on this service's Gson.
     */
    @GET("GetProjectList")
    Call<GetProjectsResponse> getProjectList(@QueryMap Map<String, String> status);

    @GET("GetProjectDetails")
    Call<GetProjectDetailsResponse> getProjectDetails(@QueryMap Map<String, String> status);

    @GET("GetSpinningWheelResult")
    Call<GetSpinningWheelResultResponse> getSpinningWheelResult(@QueryMap Map<String, String> status);

    @GET("CheckPointsToRedeem")
    Call<CheckPointsToRedeemResponse> checkPointsToRedeem(@QueryMap Map<String, String> status);

    @GET("GetSpinningWheelParameterList")
    Call<GetSpinningWheelParameterListResponse> getSpinningWheelParameterList(@QueryMap Map<String, String> status);

    @POST("SaveGuestProfile")
    Call<BaseResponse> saveGuestProfile(@Body SaveGuestProfileRequest saveGuestProfileRequest);

    @POST("CreateTransaction")
    Call<BaseResponse> createTransaction(@Body CreateTransactionRequest createTransactionRequest);

    @GET("GetFilesByFilter")
    Call<GetFilesByFilterResponse> getFilesByFilter(@QueryMap Map<String, String> status);

    /**
     * Posts to UploadFile with the same two parts as saveGuestProfilePhoto, but returns a parsed
     * UploadFileResponse instead of a raw body.
     */
    @POST("UploadFile")
    @Multipart
    Call<UploadFileResponse> savePhoto(@Part MultipartBody.Part photo, @Part("GuestId") RequestBody guestId);

    @POST("RegisterGuestProfile")
    Call<RegisterGuestProfileResponse> registerGuestProfile(@Body RegisterGuestProfileRequest registerGuestProfileRequest);

    /**
     * Called by the main client's guest-token interceptor when no token is stored. It passes
     * through that same interceptor chain, where the in-progress flag stops it from fetching
     * again.
     */
    @GET("ResendToken")
    Call<ResendTokenResponse> getResendToken(@Query("GuestId") long Id);

    @POST("SendToken")
    Call<SendTokenResponse> sendToken(@Body SendTokenRequest sendTokenRequest);

    @POST("ValidateToken")
    Call<ValidateTokenResponse> validateToken(@Body ValidateTokenRequest validateTokenRequest);

    @POST("SaveFileMetadata")
    Call<BaseResponse> saveFileMetadata(@Body SaveFileMetadataRequest saveFileMetadataRequest);

    @POST("RedeemPoints")
    Call<BaseResponse> redeemPoints(@Body RedeemPointsRequest redeemPointsRequest);

    @POST("StartGame")
    Call<BaseResponse> startGame(@Body StartGameRequest startGameRequest);

    @POST("FinishGame")
    Call<BaseResponse> finishGame(@Body FinishGameRequest finishGameRequest);

    @POST("SetVoucherOrTransactionData")
    Call<BaseResponse> setVoucherOrTransactionData(@Body SetVoucherOrTransactionDataRequest setVoucherOrTransactionDataRequest);

    @POST("GetScoreAndCollectItem")
    Call<GetScoreAndCollectItemResponse> getScoreAndCollectItem(@Body GetScoreAndCollectItemRequest getScoreAndCollectItemRequest);

    @POST("SendContactUsMessage")
    Call<BaseResponse> sendContactUsMessage(@Body SendContactUsMessageRequest sendContactUsMessageRequest);

    @POST("SaveGuestConsents")
    Call<BaseResponse> saveGuestConsents(@Body SaveGuestConsentRequest saveGuestConsentRequest);

    @POST("DeleteFiles")
    Call<BaseResponse> deleteFiles(@Body DeleteFilesRequest deleteFilesRequest);

    /**
     * accountId is a primitive, so it is always sent, zero included.
     */
    @GET("GetAnonymousGuestDetails")
    Call<GetAnonymousGuestDetailsResponse> getAnonymousGuestDetails(@Query("accountId") long accountId);

    /**
     * Scan takes its parameters only as a query map, in the same way as the location and project
     * lookups.
     */
    @GET("Scan")
    Call<GetScanResponse> getScan(@QueryMap Map<String, String> status);

    /**
     * The deleteAccount method posts to the DeactivateGuest path.
     */
    @POST("DeactivateGuest")
    Call<BaseResponse> deleteAccount(@Body DeleteAccountRequest deleteAccountRequest);

}
