/*
 * Describes the main web API to Retrofit: each method pairs one relative path constant with an
 * HTTP GET or POST, and Retrofit turns the call into a Call object that the caller runs with
 * execute or enqueue. GET methods take their inputs as a string map that becomes the query string.
 * POST methods send one request object as the converted body. Replies come back wrapped as
 * BaseResponseWithData of a payload type, as a bare BaseResponse for writes, or as
 * endpoint-specific response classes. A nested holder repeats every path string for use outside
 * the interface.
 */
package com.ralderel.webservice;

import com.ralderel.model.ServiceRequest;
import com.ralderel.model.Voucher;
import com.ralderel.webservice.model.request.AddNewsRequest;
import com.ralderel.webservice.model.request.AddTransactionRequest;
import com.ralderel.webservice.model.request.CheckInOutRequest;
import com.ralderel.webservice.model.request.GenerateVoucherItems;
import com.ralderel.webservice.model.request.RedeemVoucherCouponRequest;
import com.ralderel.webservice.model.request.SaveBetaAppStyles;
import com.ralderel.webservice.model.request.SavePushTokenRequest;
import com.ralderel.webservice.model.response.AddTransactionResponse;
import com.ralderel.webservice.model.response.BaseResponse;
import com.ralderel.webservice.model.response.BaseResponseWithData;
import com.ralderel.webservice.model.response.CheckForChangesResponse;
import com.ralderel.webservice.model.response.CheckInOutResponse;
import com.ralderel.webservice.model.response.CheckVoucherCouponResponse;
import com.ralderel.webservice.model.response.ClaimVoucherItemResponse;
import com.ralderel.webservice.model.response.FreshSalesLead;
import com.ralderel.webservice.model.response.GetAppMenuListResponse;
import com.ralderel.webservice.model.response.GetAppStyleResponse;
import com.ralderel.webservice.model.response.GetBrandsAndLocationsResponse;
import com.ralderel.webservice.model.response.GetConfigurationResponse;
import com.ralderel.webservice.model.response.GetConsentsAndTermsResponse;
import com.ralderel.webservice.model.response.GetFreshSalesLeadsResponse;
import com.ralderel.webservice.model.response.GetFreshSalesProvisionSumResponse;
import com.ralderel.webservice.model.response.GetGuestHistoryResponse;
import com.ralderel.webservice.model.response.GetGuestInfoResponse;
import com.ralderel.webservice.model.response.GetGuestWorkHistoryResponse;
import com.ralderel.webservice.model.response.GetLanguageResponse;
import com.ralderel.webservice.model.response.GetLoyaltyGuestDataResponse;
import com.ralderel.webservice.model.response.GetNewsResponse;
import com.ralderel.webservice.model.response.GetRewardCategoriesAndRewardsResponse;
import com.ralderel.webservice.model.response.GetSurveyStyleResponse;
import com.ralderel.webservice.model.response.GetVouchersResponse;
import com.ralderel.webservice.model.response.RedeemVoucherCouponResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

import okhttp3.ResponseBody;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL of the instance that
 * creates this service. Each Call runs only once; clone gives a fresh one for a retry.
 */
public interface ErewardMeService {
    /**
     * Interface fields are implicitly public static final. The annotations below resolve to these
     * names, so each string here is the path actually requested.
     */
    String ADD_NEWS = "News";
    String ADD_TRANSACTION = "EnspectMe/LoyaltyGuest/AddTransaction";
    String CHECK_FOR_CHANGES = "Config/CheckForChanges";
    String CHECK_IN_OUT = "Guest/CheckInOut";
    String CHECK_VOUCHER_COUPON = "EnspectMe/VoucherItem/CheckVoucherCoupon";
    String CLAIM_VOUCHER_ITEM = "Voucher/ClaimVoucherItem";
    String GENERATE_VOUCHER_ITEMS = "Voucher/GenerateVoucherItems";
    String GET_APP_MENU_LIST = "AppMenu/GetAppMenuList";
    String GET_APP_STYLES = "Style/GetAppStyles";
    String GET_BRANDS_AND_LOCATIONS = "Config/GetBrandsAndLocations";
    String GET_CONFIGURATION = "Config/GetAppConfiguration";
    String GET_CONSENTS_AND_TERMS = "Config/GetConsentsAndTerms";
    String GET_FILES = "File/GetFiles";
    String GET_FRESHSALES_LEADS = "Freshsales/Lead/GetLeads";
    String GET_FRESHSALES_PROVISION_SUM = "Freshsales/Lead/Provision/GetSum";
    String GET_GUEST_HISTORY = "Guest/GetGuestHistory";
    String GET_GUEST_INFO = "Guest/GetGuestInfo";
    String GET_GUEST_WORK_HISTORY = "Guest/GetGuestWorkHistory";
    String GET_LANGUAGE = "Language/GetLanguage";
    String GET_LOYALTY_GUEST_DATA = "EnspectMe/LoyaltyGuest/GetLoyaltyGuestData";
    String GET_NEWS = "Config/GetNews";
    String GET_REWARD_CATEGORIES_AND_REWARDS = "Config/GetRewardCategoriesAndRewards";
    String GET_SERVICE_REQUEST = "Config/GetServiceRequestInstances";
    String GET_SMS_COUNTRY_CODES = "Country/GetSmsCountryCodes";
    String GET_SURVEY_STYLE = "Style/GetSurveyStyle";
    String GET_VOUCHER_ITEM_LIST = "Voucher/GetVoucherItemList";
    String REDEEM_VOUCHER_COUPON = "EnspectMe/VoucherItem/RedeemVoucherCoupon";
    String SAVE_BETA_APP_STYLES = "Style/SaveBetaAppStyles";
    String SAVE_PUSH_TOKEN = "Config/SavePushToken";
    String UPDATE_FRESHSALES_LEAD = "Freshsales/Lead/UpdateLead";

    /**
     * Write call whose reply is the bare BaseResponse, with no typed payload.
     */
    @POST(ADD_NEWS)
    Call<BaseResponse> addNews(@Body AddNewsRequest addNewsRequest);

    /**
     * The request object is serialized as the body, and the result comes back inside
     * BaseResponseWithData.
     */
    @POST(ADD_TRANSACTION)
    Call<BaseResponseWithData<AddTransactionResponse>> addTransaction(@Body AddTransactionRequest addTransactionRequest);

    /**
     * Each map entry becomes one query pair, and Retrofit URL-encodes the values. A null key or
     * value makes Retrofit throw when the call is built.
     */
    @GET(CHECK_FOR_CHANGES)
    Call<BaseResponseWithData<CheckForChangesResponse>> checkForChanges(@QueryMap Map<String, String> params);

    @POST(CHECK_IN_OUT)
    Call<BaseResponseWithData<CheckInOutResponse>> checkInOut(@Body CheckInOutRequest checkInOutRequest);

    /**
     * Takes the same request type as redeemVoucherCoupon, so a request built for the check has the
     * shape the redeem call accepts. Only the path and the response type differ.
     */
    @POST(CHECK_VOUCHER_COUPON)
    Call<BaseResponseWithData<CheckVoucherCouponResponse>> checkVoucherCoupon(@Body RedeemVoucherCouponRequest redeemVoucherCouponRequest);

    /**
     * A GET whose inputs travel in the query string. It returns ClaimVoucherItemResponse directly
     * rather than inside BaseResponseWithData.
     */
    @GET(CLAIM_VOUCHER_ITEM)
    Call<ClaimVoucherItemResponse> claimVoucherItem(@QueryMap Map<String, String> params);

    /**
     * The body type is GenerateVoucherItems itself, and the wrapped payload is the domain Voucher
     * rather than a response class.
     */
    @POST(GENERATE_VOUCHER_ITEMS)
    Call<BaseResponseWithData<Voucher>> generateVoucherItems(@Body GenerateVoucherItems generateVoucherItems);

    @GET(GET_APP_MENU_LIST)
    Call<GetAppMenuListResponse> getAppMenuList(@QueryMap Map<String, String> params);

    @GET(GET_APP_STYLES)
    Call<BaseResponseWithData<GetAppStyleResponse>> getAppStyle(@QueryMap Map<String, String> params);

    @GET(GET_BRANDS_AND_LOCATIONS)
    Call<BaseResponseWithData<GetBrandsAndLocationsResponse>> getBrandsAndLocations(@QueryMap Map<String, String> params);

    /**
     * Like the menu, lead, guest info, language and voucher list calls, this returns its own
     * response class without the BaseResponseWithData wrapper.
     */
    @GET(GET_CONFIGURATION)
    Call<GetConfigurationResponse> getConfiguration(@QueryMap Map<String, String> params);

    @GET(GET_CONSENTS_AND_TERMS)
    Call<BaseResponseWithData<GetConsentsAndTermsResponse>> getConsentsAndTerms(@QueryMap Map<String, String> params);

    @GET(GET_FILES)
    @Streaming
    Call<ResponseBody> getFile(@QueryMap Map<String, String> params);

    @GET(GET_FRESHSALES_LEADS)
    Call<GetFreshSalesLeadsResponse> getFreshSalesLeads(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters, so the request goes to the fixed path with no query string.
     */
    @GET(GET_FRESHSALES_PROVISION_SUM)
    Call<BaseResponseWithData<GetFreshSalesProvisionSumResponse>> getFreshSalesProvisionSum();

    @GET(GET_GUEST_HISTORY)
    Call<BaseResponseWithData<GetGuestHistoryResponse>> getGuestHistory(@QueryMap Map<String, String> params);

    @GET(GET_GUEST_INFO)
    Call<GetGuestInfoResponse> getGuestInfo(@QueryMap Map<String, String> params);

    /**
     * The payload deserializes to a List of work-history entries inside the wrapper, not to a
     * single object.
     */
    @GET(GET_GUEST_WORK_HISTORY)
    Call<BaseResponseWithData<List<GetGuestWorkHistoryResponse>>> getGuestWorkHistory(@QueryMap Map<String, String> params);

    @GET(GET_LANGUAGE)
    Call<GetLanguageResponse> getLanguage(@QueryMap Map<String, String> params);

    @GET(GET_LOYALTY_GUEST_DATA)
    Call<BaseResponseWithData<GetLoyaltyGuestDataResponse>> getLoyaltyGuestData(@QueryMap Map<String, String> params);

    @GET(GET_NEWS)
    Call<BaseResponseWithData<GetNewsResponse>> getNews(@QueryMap Map<String, String> params);

    @GET(GET_REWARD_CATEGORIES_AND_REWARDS)
    Call<BaseResponseWithData<GetRewardCategoriesAndRewardsResponse>> getRewardsCategoriesAndRewards(@QueryMap Map<String, String> params);

    /**
     * The payload is a List of the domain ServiceRequest model, not a response class.
     */
    @GET(GET_SERVICE_REQUEST)
    Call<BaseResponseWithData<List<ServiceRequest>>> getServiceRequestInstances(@QueryMap Map<String, String> params);

    /**
     * No parameters. The payload is a plain List of strings inside the wrapper.
     */
    @GET(GET_SMS_COUNTRY_CODES)
    Call<BaseResponseWithData<List<String>>> getSmsCountryCodes();

    @GET(GET_SURVEY_STYLE)
    Call<BaseResponseWithData<GetSurveyStyleResponse>> getSurveyStyle(@QueryMap Map<String, String> params);

    @GET(GET_VOUCHER_ITEM_LIST)
    Call<GetVouchersResponse> getVoucherItemList(@QueryMap Map<String, String> params);

    /**
     * Posts the same request type as checkVoucherCoupon, and the result is wrapped as
     * RedeemVoucherCouponResponse.
     */
    @POST(REDEEM_VOUCHER_COUPON)
    Call<BaseResponseWithData<RedeemVoucherCouponResponse>> redeemVoucherCoupon(@Body RedeemVoucherCouponRequest redeemVoucherCouponRequest);

    /**
     * Write call that returns only the common BaseResponse fields.
     */
    @POST(SAVE_BETA_APP_STYLES)
    Call<BaseResponse> saveBetaAppStyles(@Body SaveBetaAppStyles saveBetaAppStyles);

    @POST(SAVE_PUSH_TOKEN)
    Call<BaseResponse> savePushToken(@Body SavePushTokenRequest savePushTokenRequest);

    /**
     * The body type comes from the response model package. The other POST bodies come from the
     * request package.
     */
    @POST(UPDATE_FRESHSALES_LEAD)
    Call<BaseResponse> updateFreshSalesLead(@Body FreshSalesLead freshSalesLead);

    /**
     * Holds copies of all path strings under the same names, for callers that want them through a
     * class. The request annotations resolve to the interface fields, not these, and neither set
     * follows edits to the other.
     */
    final class Companion {
        public final static String ADD_NEWS = "News";
        public final static String ADD_TRANSACTION = "EnspectMe/LoyaltyGuest/AddTransaction";
        public final static String CHECK_FOR_CHANGES = "Config/CheckForChanges";
        public final static String CHECK_IN_OUT = "Guest/CheckInOut";
        public final static String CHECK_VOUCHER_COUPON = "EnspectMe/VoucherItem/CheckVoucherCoupon";
        public final static String CLAIM_VOUCHER_ITEM = "Voucher/ClaimVoucherItem";
        public final static String GENERATE_VOUCHER_ITEMS = "Voucher/GenerateVoucherItems";
        public final static String GET_APP_MENU_LIST = "AppMenu/GetAppMenuList";
        public final static String GET_APP_STYLES = "Style/GetAppStyles";
        public final static String GET_BRANDS_AND_LOCATIONS = "Config/GetBrandsAndLocations";
        public final static String GET_CONFIGURATION = "Config/GetAppConfiguration";
        public final static String GET_CONSENTS_AND_TERMS = "Config/GetConsentsAndTerms";
        public final static String GET_FILES = "File/GetFiles";
        public final static String GET_FRESHSALES_LEADS = "Freshsales/Lead/GetLeads";
        public final static String GET_FRESHSALES_PROVISION_SUM = "Freshsales/Lead/Provision/GetSum";
        public final static String GET_GUEST_HISTORY = "Guest/GetGuestHistory";
        public final static String GET_GUEST_INFO = "Guest/GetGuestInfo";
        public final static String GET_GUEST_WORK_HISTORY = "Guest/GetGuestWorkHistory";
        public final static String GET_LANGUAGE = "Language/GetLanguage";
        public final static String GET_LOYALTY_GUEST_DATA = "EnspectMe/LoyaltyGuest/GetLoyaltyGuestData";
        public final static String GET_NEWS = "Config/GetNews";
        public final static String GET_REWARD_CATEGORIES_AND_REWARDS = "Config/GetRewardCategoriesAndRewards";
        public final static String GET_SERVICE_REQUEST = "Config/GetServiceRequestInstances";
        public final static String GET_SMS_COUNTRY_CODES = "Country/GetSmsCountryCodes";
        public final static String GET_SURVEY_STYLE = "Style/GetSurveyStyle";
        public final static String GET_VOUCHER_ITEM_LIST = "Voucher/GetVoucherItemList";
        public final static String REDEEM_VOUCHER_COUPON = "EnspectMe/VoucherItem/RedeemVoucherCoupon";
        public final static String SAVE_BETA_APP_STYLES = "Style/SaveBetaAppStyles";
        public final static String SAVE_PUSH_TOKEN = "Config/SavePushToken";
        public final static String UPDATE_FRESHSALES_LEAD = "Freshsales/Lead/UpdateLead";

        /**
         * The private constructor stops this holder from being instantiated, so it serves only as
         * a namespace for its static fields.
         */
        private Companion() {}
    }
}
