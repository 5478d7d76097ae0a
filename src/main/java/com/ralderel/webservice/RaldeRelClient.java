/*
 * Builds the app's HTTP clients and Retrofit service proxies for several backends. Each client
 * adds its own headers through an interceptor, while all of them share one disk cache, one logging
 * interceptor and 10-second timeouts. The constructor prepares the security provider and sets up
 * only the IAdmin client and service, so initApi must run before any other getter returns a
 * non-null client or service. Requests on the main client first pass a guest-token check that may
 * make a nested ResendToken call on that same client before headers are attached. A static flag,
 * shared by every instance, stops that nested call from starting another fetch.
 */
package com.ralderel.webservice;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralderel.App;
import com.ralderel.webservice.model.response.GetProjectsResult;
import com.ralderel.webservice.model.response.ResendTokenResponse;
import com.ralderel.webservice.model.serializer.ProjectsDeserializer;

import enums.ServerType;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.selvario.mylbpro.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.EnvironmentUtils;
import app.util.ImageLoader.LocationSettingsAction;

public class RaldeRelClient {

    /**
     * Name of the subfolder under the app's cache directory where the shared OkHttp cache is
     * stored.
     */
    public final String CACHE_DIR = "cache";
    private final int CACHE_SIZE_MB = 200;
    /**
     * Gson with a fixed date pattern, used for the IAdmin, ErewardMe and Dotykacka services; the
     * other services use default or project-specific Gson.
     */
    Gson serverDateGson;
    private RaldeRelService apiService;
    private RaldeRelLbpulseService apiLbpulseService;
    private final HttpLoggingInterceptor logging;
    private final int cacheSize;
    private final File cacheDir;
    /**
     * The same Cache instance goes to every client built here, so all backends share one directory
     * and one size limit instead of each opening its own.
     */
    private final Cache cache;
    private final OkHttpClient.Builder httpIAdminBuilder;
    private final OkHttpClient httpIAdminClient;
    private OkHttpClient httpClient;
    private OkHttpClient httpFreshSalesClient;
    private OkHttpClient httpSurveyClient;
    private OkHttpClient httpLbpulseClient;
    private OkHttpClient httpRepoFileWebClient;
    private OkHttpClient httpIngageGeneralClient;
    private OkHttpClient httpErewardMeClient;
    private OkHttpClient httpDotykackaClient;
    private SurveyService surveyService;
    /**
     * Static, so it is shared across instances and threads; the constructor resets it to false. It
     * is true only while a ResendToken fetch is running inside the guest-token interceptor.
     */
    private static boolean isTokenCheckedOnce = false;
    private final IAdminService iAdminService;
    private OkHttpClient.Builder httpErewardMeBuilder;
    private OkHttpClient.Builder httpClientBuilder;
    private OkHttpClient.Builder httpIngageGeneralClientBuilder;
    private OkHttpClient.Builder httpRepoFileWebClientBuilder;
    private OkHttpClient.Builder httpfreshSalesBuilder;
    private OkHttpClient.Builder httpLbpulseClientBuilder;
    private OkHttpClient.Builder httpDotykackaBuilder;

    private ISeeFileService fileService;
    private IngageService apiIngageGeneralService;
    private ErewardMeService erewardMeService;
    private DotykackaService dotykackaService;
    private RepoFileWebService apiRepoFileWebService;
    private WeatherApiService weatherApiService;

    /**
     * Builds only what IAdmin needs; initApi builds the other clients and services later. The
     * IAdmin interceptor keeps the context to read a string resource on each request, so the
     * context lives as long as that client.
     */
    public RaldeRelClient(Context context) {

        serverDateGson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

        logging = new HttpLoggingInterceptor();

        // Headers carry security keys and tokens, so only request and response lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // 200 * 1024 * 1024 = 209,715,200 bytes, the maximum size the cache may reach before
        // OkHttp evicts entries.
        cacheSize = CACHE_SIZE_MB * 1024 * 1024; // 200 MB

        cacheDir = new File(context.getCacheDir(), CACHE_DIR);

        cache = new Cache(cacheDir, cacheSize);

        // Resetting the flag here means a new client starts with a clear flag even if an earlier
        // instance left it set.
        isTokenCheckedOnce = false;

        // Runs before any client is built, so that a provider update, when it succeeds, comes
        // before their first TLS connection.
        initializeSSLContext(context);

        httpIAdminBuilder = new OkHttpClient()
                .newBuilder()
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        String securityKey;
                        // The key is chosen by environment: test and preprod each get their own
                        // value, and every other environment uses the default.
                        if (EnvironmentUtils.isEnvironment(ServerType.TEST.getValue())) {
                            securityKey = "IADMIN_TEST_SECURITY_KEY";
                        } else if (EnvironmentUtils.isEnvironment(ServerType.PREPROD.getValue())) {
                            securityKey = "IADMIN_PREPROD_SECURITY_KEY";
                        } else {
                            securityKey = "IADMIN_SECURITY_KEY";
                        }

                        Request originalRequest = chain.request();

                        // IAAppGuid comes from a string resource, read through the captured
                        // constructor context on every request.
                        Request.Builder requestBuilder = originalRequest.newBuilder().addHeader("securityKey", securityKey).addHeader("IAAppGuid", context.getString(R.string.iadmin_app_guid));

                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging);

        httpIAdminClient = httpIAdminBuilder.build();

        // Built in the constructor with no try/catch, unlike the services in initApi, so an
        // exception here propagates out of the constructor.
        iAdminService = new Retrofit.Builder()
                .baseUrl(App.getIAdminUrl())
                .addConverterFactory(GsonConverterFactory.create(serverDateGson))
                .client(httpIAdminClient)
                .build().create(IAdminService.class);
    }

    /**
     * Static, so it can run without a client. Both steps catch Throwable and only print it, so
     * neither failure stops construction; the SSLContext returned by getInstance is discarded.
     */
    public static void initializeSSLContext(Context context) {
        try {
            SSLContext.getInstance("TLSv1.2");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            // Runs synchronously and uses the application context rather than whatever context was
            // passed in.
            ProviderInstaller.installIfNeeded(context.getApplicationContext());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Like every getter below except getiAdminService, returns null until initApi has run, or if
     * building this service threw there.
     */
    public IngageService getApiIngageGeneralService() {
        return apiIngageGeneralService;
    }

    public RaldeRelLbpulseService getApiLbpulseService() {
        return apiLbpulseService;
    }

    public RepoFileWebService getApiRepoFileWebService() {
        return apiRepoFileWebService;
    }

    public DotykackaService getDotykackaService() {
        return dotykackaService;
    }

    public ErewardMeService getErewardMeService() {
        return erewardMeService;
    }

    public ISeeFileService getFileService() {
        return fileService;
    }

    /**
     * Shared by the main, file and weather services, so all three carry the ISee headers and the
     * guest-token check.
     */
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public RaldeRelService getRaldeRelService() {
        return apiService;
    }

    public SurveyService getSurveyService() {
        return surveyService;
    }

    public WeatherApiService getWeatherApiService() {
        return weatherApiService;
    }

    /**
     * The only service ready straight after construction.
     */
    public IAdminService getiAdminService() {
        return iAdminService;
    }

    /**
     * Builds every remaining client and service, replacing earlier ones if called again; each new
     * client reuses the shared cache and the shared logging interceptor.
     */
    public void initApi() {
        httpClientBuilder = new OkHttpClient().newBuilder().cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();

                        // Fetch a new guest token once when none is stored yet
                        synchronized (RaldeRelClient.class) {
                        // Fetches only when all three hold: the stored token is the empty string,
                        // no fetch is in progress, and the guest id is non-zero. For example, a
                        // guest id of 0 skips the fetch even when the token is empty.
                        if (EnvironmentUtils.getGuestToken().equals("") && !isTokenCheckedOnce && EnvironmentUtils.getGuestId() != 0) {

                            // Set before the nested call because ResendToken goes through this
                            // same client and re-enters this interceptor on the same thread. The
                            // lock is reentrant, and the flag makes that inner pass go straight to
                            // proceed.
                            isTokenCheckedOnce = true;

                            Call<ResendTokenResponse> sendTokenCall = getRaldeRelService().getResendToken(EnvironmentUtils.getGuestId());
                            // A synchronous call made while holding the class lock, so requests
                            // from other threads wait at the synchronized block until it returns.
                            retrofit2.Response<ResendTokenResponse> sendTokenResponse = sendTokenCall.execute();
                            ResendTokenResponse tokenResponse = sendTokenResponse.body();
                            // Cleared after the call, so a later request tries again if the token
                            // is still empty.
                            isTokenCheckedOnce = false;
                            // A null body, as on a non-2xx response, leaves the stored token
                            // empty.
                            if (null != tokenResponse)
                                EnvironmentUtils.setGuestToken(tokenResponse.getSecretToken());
                        }
                        }

                        // Forwards the original request unchanged. The next interceptor adds the
                        // headers and so sees any token stored just above.
                        return chain.proceed(originalRequest);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request originalRequest = chain.request();

                        // Header name and value both come from the ISeeAPI entry of the app
                        // config. serialNo is a new random UUID for each request, and guestToken
                        // is sent even when it is empty.
                        Request.Builder requestBuilder = originalRequest.newBuilder().addHeader(EnvironmentUtils.getAppConfig().getApi().get("ISeeAPI").getSecurityKeyName(), EnvironmentUtils.getAppConfig().getApi().get("ISeeAPI").getSecurityKeyValue())
                                .addHeader("serialNo", UUID.randomUUID().toString())
                                .addHeader("guestToken", EnvironmentUtils.getGuestToken());

                        // The push token header is added only when the token is neither null nor
                        // empty.
                        if (EnvironmentUtils.getPushNotificationToken() != null && !Objects.equals(EnvironmentUtils.getPushNotificationToken(), ""))
                            requestBuilder.addHeader("PushNotificationToken", EnvironmentUtils.getPushNotificationToken());

                        Request request = requestBuilder.build();

                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging);

        httpClient = httpClientBuilder.build();

        // The survey client sends the ExternalSurveyAPI key and a serialNo, with no guest token or
        // push token.
        OkHttpClient.Builder httpSurveyBuilder = new OkHttpClient.Builder();
        httpSurveyBuilder.cache(cache);
        httpSurveyBuilder.connectTimeout(10, TimeUnit.SECONDS);
        httpSurveyBuilder.readTimeout(10, TimeUnit.SECONDS);
        httpSurveyBuilder.writeTimeout(10, TimeUnit.SECONDS);
        httpSurveyBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request originalRequest = chain.request();

                Request.Builder requestBuilder = originalRequest.newBuilder().addHeader(EnvironmentUtils.getAppConfig().getApi().get("ExternalSurveyAPI").getSecurityKeyName(), EnvironmentUtils.getAppConfig().getApi().get("ExternalSurveyAPI").getSecurityKeyValue())
                        .addHeader("serialNo", UUID.randomUUID().toString());

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });
        // Logging is added last, as on every client here, so it records the request after the
        // headers are attached.
        httpSurveyBuilder.addInterceptor(logging);
        httpSurveyClient = httpSurveyBuilder.build();

        httpIngageGeneralClientBuilder = new OkHttpClient()
                .newBuilder()
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request originalRequest = chain.request();

                    // Rebuilds the request with no changes, so Ingage calls carry no extra
                    // headers.
                    Request.Builder requestBuilder = originalRequest.newBuilder();
                    Request request = requestBuilder.build();

                    return chain.proceed(request);
                })
                .addInterceptor(logging);


        httpIngageGeneralClient = httpIngageGeneralClientBuilder.build();

        httpRepoFileWebClientBuilder = new OkHttpClient()
                .newBuilder()
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request originalRequest = chain.request();

                    Request request;

                    Request.Builder requestBuilder = originalRequest.newBuilder();

                    String securityKey;

                    // Only the test environment gets its own key here; preprod and production both
                    // take the default, unlike the three-way IAdmin choice.
                    if (EnvironmentUtils.isEnvironment(ServerType.TEST.getValue())) {
                        securityKey = "REPO_FILE_TEST_SECURITY_KEY";
                    } else {
                        securityKey = "REPO_FILE_SECURITY_KEY";
                    }

                    requestBuilder.addHeader("securityKey", securityKey);
                    request = requestBuilder.build();

                    return chain.proceed(request);
                })
                .addInterceptor(logging);


        httpRepoFileWebClient = httpRepoFileWebClientBuilder.build();

        // Lbpulse requests carry the LBPulseAPI key, a random serialNo and the stored guest token,
        // but the guest-token fetch runs only on the main client.
        httpLbpulseClientBuilder = new OkHttpClient()
                .newBuilder()
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request.Builder requestBuilder = originalRequest.newBuilder();

                        requestBuilder
                                .addHeader(EnvironmentUtils.getAppConfig().getApi().get("LBPulseAPI").getSecurityKeyName(), EnvironmentUtils.getAppConfig().getApi().get("LBPulseAPI").getSecurityKeyValue())
                                .addHeader("serialNo", UUID.randomUUID().toString())
                                .addHeader("guestToken", EnvironmentUtils.getGuestToken());

                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging);

        httpLbpulseClient = httpLbpulseClientBuilder.build();

        httpErewardMeBuilder = new OkHttpClient()
                .newBuilder()
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        // The full URL text includes the query string, so the endsWith checks
                        // below match only when the path comes last. For example,
                        // .../Config/SavePushToken?x=1 would not match.
                        String url = chain.request().url().toString();
                        String pushToken;
                        Request.Builder requestBuilder = originalRequest.newBuilder()
                                .addHeader(EnvironmentUtils.getAppConfig().getApi().get("ErewardMeAPI").getSecurityKeyName(), EnvironmentUtils.getAppConfig().getApi().get("ErewardMeAPI").getSecurityKeyValue());

                        // While the ErewardMe push token is null, no PushNotificationToken header
                        // is sent at all, even if the general push token is set.
                        if (EnvironmentUtils.getErewardMePushToken() != null) {
                            // These two config endpoints get the ErewardMe-specific token; any
                            // other path gets the general push token when that one is non-null.
                            if (url.endsWith("Config/CheckForChanges") || url.endsWith("Config/SavePushToken")) {
                                pushToken = EnvironmentUtils.getErewardMePushToken();
                                requestBuilder.addHeader("PushNotificationToken", pushToken).build();
                            } else if (EnvironmentUtils.getPushNotificationToken() != null) {
                                pushToken = EnvironmentUtils.getPushNotificationToken();
                                requestBuilder.addHeader("PushNotificationToken", pushToken).build();
                            }
                        }

                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging);

        httpErewardMeClient = httpErewardMeBuilder.build();

        httpDotykackaBuilder = new OkHttpClient()
                .newBuilder()
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        // The token is read on each request and sent as a Bearer authorization
                        // header.
                        Request.Builder requestBuilder = originalRequest.newBuilder()
                                .addHeader("authorization", "Bearer " + EnvironmentUtils.getDotykackaToken());

                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging);

        httpDotykackaClient = httpDotykackaBuilder.build();

        // FreshSales uses an Authorization header of the form "Token token=" plus the
        // FreshSalesAPI config value; here the header name is fixed rather than read from config.
        httpfreshSalesBuilder = new OkHttpClient()
                .newBuilder()
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();

                        Request.Builder requestBuilder = originalRequest.newBuilder().addHeader("Authorization", "Token token=" + EnvironmentUtils.getAppConfig().getApi().get("FreshSalesAPI").getSecurityKeyValue());
                        Request request = requestBuilder.build();

                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging);

        httpFreshSalesClient = httpfreshSalesBuilder.build();

        // Only GetProjectsResult gets a custom adapter. Everything else in the main service uses
        // default Gson handling, without the serverDateGson pattern.
        Gson gsonGetProjectsWSResponse = new GsonBuilder()
                .registerTypeAdapter(GetProjectsResult.class, new ProjectsDeserializer())
                .create();

        // Each service is built in its own try/catch. If one Retrofit build throws, for instance
        // on a base URL Retrofit rejects, that field stays null or keeps its previous value, and
        // the remaining services are still created.
        try {
            apiService = new Retrofit.Builder()
                    .baseUrl(App.Companion.getISeeWsUrl())
                    .addConverterFactory(GsonConverterFactory.create(gsonGetProjectsWSResponse))
                    .client(httpClient)
                    .build().create(RaldeRelService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            surveyService = new Retrofit.Builder()
                    .baseUrl(App.getSurveyWsUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpSurveyClient)
                    .build().create(SurveyService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            apiIngageGeneralService = new Retrofit.Builder()
                    .baseUrl(App.getIngageGeneralWsUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpIngageGeneralClient)
                    .build().create(IngageService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            apiRepoFileWebService = new Retrofit.Builder()
                    .baseUrl(App.getRepoFileWsUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpRepoFileWebClient)
                    .build().create(RepoFileWebService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The base URL is derived from the server URL by buildBaseUrl, and the service shares
            // the main httpClient.
            fileService = new Retrofit.Builder()
                    .baseUrl(LocationSettingsAction.Companion.buildBaseUrl(App.getServerUrl()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build().create(ISeeFileService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            apiLbpulseService = new Retrofit.Builder()
                    .baseUrl(App.getLbpulseWsUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpLbpulseClient)
                    .build().create(RaldeRelLbpulseService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The weather service also runs over httpClient, so its calls get the ISee headers and
            // the guest-token check as well.
            weatherApiService = new Retrofit.Builder()
                    .baseUrl(App.getWeatherApiUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build().create(WeatherApiService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Uses the serverDateGson pattern, like Dotykacka below, rather than default Gson dates.
            erewardMeService = new Retrofit.Builder()
                    .baseUrl(App.getErewardMeUrl())
                    .addConverterFactory(GsonConverterFactory.create(serverDateGson))
                    .client(httpErewardMeClient)
                    .build().create(ErewardMeService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            dotykackaService = new Retrofit.Builder()
                    .baseUrl(App.getDotykackaUrl())
                    .addConverterFactory(GsonConverterFactory.create(serverDateGson))
                    .client(httpDotykackaClient)
                    .build().create(DotykackaService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
