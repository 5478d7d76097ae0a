/*
 * Keeps process-wide state in static fields, filled in by onCreate. Startup initializes Firebase
 * and the security provider, reads each web service host from shared preferences, builds the web
 * service client, and builds a Picasso instance that downloads through that client's HTTP client.
 * It also requests a messaging token and registers a notification channel. Other code reads and
 * replaces the hosts, the client and the Picasso instance through static getters and setters. The
 * static image helpers build Glide requests that carry the same two headers and then either
 * display the result in a view, widget or web view, or block until a bitmap arrives.
 */
package com.ralderel;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralderel.model.Style;
import com.ralderel.utils.AppUtils;
import com.ralderel.utils.SharedPrefsUtils;
import com.ralderel.webservice.RaldeRelClient;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.SSLContext;

/**
 * Every field is static and stays null until onCreate assigns it, so the getters and the image
 * helpers only work after the application object has been created.
 */
public class RaldeRelApplication extends Application {

    private static final String TAG = "RaldeRelApplication";

    /**
     * setServerUrl and initRaldeRelClient replace this with a new instance, so code that kept an
     * earlier reference goes on using the previous client.
     */
    private static RaldeRelClient raldeRelClient;

    /**
     * These hosts are read from shared preferences in onCreate, except the weather host, which is
     * fixed and has no setter. The setters below only assign the fields.
     */
    private static String url;
    private static String serverUrl;
    private static String twittWsUrl;
    private static String assistWsUrl;
    private static String ingageGeneralWsUrl;
    private static String repoMainWsUrl;
    private static String repoFileWsUrl;
    private static String lbpulseWsUrl;
    private static String surveyWsUrl;
    private static String openWeatherMapUrl;
    private static String erewardMeUrl;
    private static String iAdminUrl;
    /**
     * This is also installed as Picasso's singleton in onCreate. setPicasso changes only this
     * field, not the singleton returned by Picasso itself.
     */
    private static Picasso picasso;
    private static Drawable toolBarDrawable;
    /**
     * The application context, not an activity, so keeping it in a static field does not hold on
     * to any screen.
     */
    private static Context context;
    /**
     * The token arrives asynchronously, so it can still be null just after startup. It stays null
     * if the network was down at launch or the task failed, unless setFirebaseToken is called.
     */
    private static String firebaseToken;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase and the provider update run before any client is built. The TLSv1.2 context is
        // initialized with the default key managers, trust managers and random source (the three
        // nulls). Any of the listed failures is only printed, and startup continues.
        try {
            FirebaseApp.initializeApp(RaldeRelApplication.this);
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        // This must be assigned before the preference reads below and before any static helper
        // runs, because all of them use it.
        context = getApplicationContext();
        url = SharedPrefsUtils.getUrl(context);
        serverUrl = SharedPrefsUtils.getHost(context);
        twittWsUrl = SharedPrefsUtils.getHostTwitt(context);
        assistWsUrl = SharedPrefsUtils.getHostAssist(context);
        ingageGeneralWsUrl = SharedPrefsUtils.getHostIngageGeneral(context);
        repoMainWsUrl = SharedPrefsUtils.getHostRepoMain(context);
        repoFileWsUrl = SharedPrefsUtils.getHostRepoFile(context);
        lbpulseWsUrl = SharedPrefsUtils.getHostLBPulse(context);
        surveyWsUrl = SharedPrefsUtils.getHostSurvey(context);
        openWeatherMapUrl = "https://api.openweathermap.org";
        erewardMeUrl = SharedPrefsUtils.getHostErewardMe(context);
        iAdminUrl = SharedPrefsUtils.getHostIAdmin(context);
        raldeRelClient = new RaldeRelClient(getApplicationContext());
        // Builds the services and their shared HTTP client, which Picasso needs just below; the sync
        // builds them again once the server list is known.
        raldeRelClient.initApi();
        // The memory cache is sized from the available memory. Downloading through the client's
        // OkHttp client gives image requests that client's configuration.
        picasso = new Picasso.Builder(context)
                .memoryCache(new LruCache(this))
                .downloader(new OkHttp3Downloader(raldeRelClient.getHttpClient()))
                .build();
        // Picasso throws if a singleton already exists, so this has to run once and before
        // anything asks Picasso for its default instance.
        Picasso.setSingletonInstance(picasso);

        // A token is requested only if the network is up at launch; otherwise firebaseToken stays
        // null until set elsewhere.
        if (AppUtils.isNetworkAvailable(context)) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // A failed task leaves the field unchanged.
                            if (task.isSuccessful()) {
                                firebaseToken = task.getResult();
                            }
                        }
                    });
        }

        // Notification channels exist only from Android 8.0. Registering the same "location" id
        // again on a later start does not create a duplicate. Notifications posted to this channel
        // must use that id, and low importance makes no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Location";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel("location", name, importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, makes classes from the secondary dex files loadable
        // before any other application code runs.
        MultiDex.install(this);
    }

    /**
     * The instance returned may change after setServerUrl or initRaldeRelClient, so look it up
     * again rather than caching it.
     */
    public static RaldeRelClient getRaldeRelClient() {
        return raldeRelClient;
    }

    public static String getUrl() {
        return url;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static String getTwittWsUrl() {
        return twittWsUrl;
    }

    public static String getAssistWsUrl() {
        return assistWsUrl;
    }

    public static String getIngageGeneralWsUrl() {
        return ingageGeneralWsUrl;
    }

    public static String getRepoMainWsUrl() {
        return repoMainWsUrl;
    }

    public static String getRepoFileWsUrl() {
        return repoFileWsUrl;
    }

    /**
     * Like the other host setters, this only assigns the field; only setServerUrl also rebuilds
     * the client.
     */
    public static void setRepoMainWsUrl(String repoMainWsUrl) {
        RaldeRelApplication.repoMainWsUrl = repoMainWsUrl;
    }

    public static void setRepoFileWsUrl(String repoFileWsUrl) {
        RaldeRelApplication.repoFileWsUrl = repoFileWsUrl;
    }

    public static String getLbpulseWsUrl() {
        return lbpulseWsUrl;
    }

    public static String getSurveyWsUrl() {
        return surveyWsUrl;
    }

    public static String getOpenWeatherMapUrl() {
        return openWeatherMapUrl;
    }

    public static String getErewardMeUrl() {
        return erewardMeUrl;
    }

    public static String getiAdminUrl() {
        return iAdminUrl;
    }

    public static void setiAdminUrl(String iAdminUrl) {
        RaldeRelApplication.iAdminUrl = iAdminUrl;
    }

    public static void setErewardMeUrl(String erewardMeUrl) {
        RaldeRelApplication.erewardMeUrl = erewardMeUrl;
    }

    public static void setUrl(String url) {
        RaldeRelApplication.url = url;
    }

    /**
     * Sets the server address and recreates the web service client.
     */
    public static void setServerUrl(String serverUrl) {
        // The host is stored before the new client is constructed. A call made before onCreate
        // passes a null context to the constructor.
        RaldeRelApplication.serverUrl = serverUrl;
        raldeRelClient = new RaldeRelClient(context);
    }

    public static void setTwittUrl(String twittUrl) {
        RaldeRelApplication.twittWsUrl = twittUrl;
    }

    public static void setAssistUrl(String assistUrl) {
        RaldeRelApplication.assistWsUrl = assistUrl;
    }

    public static void setIngageGeneralUrl(String ingageGeneralUrl) {
        RaldeRelApplication.ingageGeneralWsUrl = ingageGeneralUrl;
    }

    public static void setLbpulseUrl(String lbpulseUrl) {
        RaldeRelApplication.lbpulseWsUrl = lbpulseUrl;
    }

    public static void setSurveyWsUrl(String surveyWsUrl) {
        RaldeRelApplication.surveyWsUrl = surveyWsUrl;
    }


    /**
     * This can differ from Picasso's singleton once setPicasso has been called.
     */
    public static Picasso getPicasso() {
        return picasso;
    }

    public static Drawable getToolBarDrawable() {
        return toolBarDrawable;
    }

    public static void setToolBarDrawable(Drawable toolBarDrawable) {
        RaldeRelApplication.toolBarDrawable = toolBarDrawable;
    }

    /**
     * The Glide helpers load with this application context instead of their context parameter, so
     * their requests are not cancelled when an activity or fragment stops.
     */
    public static Context getIseeApplicationContext() {
        return RaldeRelApplication.context;
    }

    public static String getFirebaseToken() {
        return firebaseToken;
    }

    public static void setFirebaseToken(String firebaseToken) {
        RaldeRelApplication.firebaseToken = firebaseToken;
    }

    public static void setPicasso(Picasso picasso) {
        RaldeRelApplication.picasso = picasso;
    }

    /**
     * Recreates the web service client, e.g. after the server type changed, so its clients are
     * built for the new hosts.
     */
    public static void initRaldeRelClient() {
        raldeRelClient = new RaldeRelClient(context);
    }


    public static void loadImage(final Context context, String filename, final ImageView imageView,
                                 final Style style) {
        // Passes 1080 as the size argument to AppUtils.getFileUrl.
        loadImage(context, filename, imageView, 1080, style);
    }

    public static void loadImage(final Context context, String filename, final ImageView imageView,
                                 int size, final Style style) {
        // A null filename does nothing and leaves the view unchanged. style must be non-null,
        // because its color is read without a check.
        if (filename != null) {
            // The device serial goes out as the serialNo header, with "unknown" when it is null.
            // The same two headers are built the same way in each helper below.
            String serial = Build.SERIAL;
            if (serial == null) {
                serial = "unknown";
            }
            String secretKey = "SECRET_KEY_PLACEHOLDER";
            Headers headers = new LazyHeaders.Builder()
                    .addHeader("secretKey", secretKey)
                    .addHeader("serialNo", serial)
                    .build();

            // The fallback below reuses this GlideUrl, so both requests go to the same address
            // with the same headers.
            final GlideUrl glideUrl = new GlideUrl(AppUtils.getFileUrl(context, filename, size), headers);
            CircularProgressDrawable drawable = new CircularProgressDrawable(context);
            // CircularProgressDrawable takes these values in pixels.
            drawable.setCenterRadius(50f);
            drawable.setStrokeWidth(7f);
            // The spinner is tinted only when the style has an active color; otherwise it keeps
            // its default colors. Android 10 and later use a BlendModeColorFilter with SRC_ATOP,
            // while older versions use a PorterDuff filter with SRC_IN.
            if (style.getActiveElementsColor() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    drawable.setColorFilter(new BlendModeColorFilter(style.getColorForLayout(style.getActiveElementsColor()),
                            BlendMode.SRC_ATOP));
                } else {
                    drawable.setColorFilter(style.getColorForLayout(style.getActiveElementsColor()), PorterDuff.Mode.SRC_IN);
                }
            }

            // Glide shows the placeholder but does not animate it, so the spinner is started here.
            drawable.start();
            // SIZE_ORIGINAL keeps the image at its full size instead of scaling it to the view.
            // disallowHardwareConfig keeps the decoded bitmaps out of hardware memory.
            Glide.with(getIseeApplicationContext())
                    .asDrawable()
                    .load(glideUrl)
                    .placeholder(drawable)
                    .override(Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .disallowHardwareConfig()
                    .into(new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Clears the white background that the SVG path may have left, for
                            // example on a reused view that last showed an SVG.
                            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                            super.onResourceReady(resource, transition);
                        }

                        // The second request fetches the raw file, so content that Glide could not
                        // decode as a drawable gets parsed as SVG. The call to super runs first
                        // and clears the view (no error drawable is set); the SVG bitmap arrives
                        // later, asynchronously.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // Fall back to rendering the file as SVG
                            Glide.with(getIseeApplicationContext())
                                    .asFile()
                                    .load(glideUrl)
                                    .into(new CustomTarget<File>() {
                                        @Override
                                        public void onResourceReady(@NonNull final File resource, @Nullable Transition<? super File> transition) {
                                            try {
                                                SVG svg;
                                                try (FileInputStream in = new FileInputStream(resource)) {
                                                    svg = SVG.getFromInputStream(in);
                                                }
                                                // The bitmap size is the document size rounded up, or the
                                                // view box size when the document has no size.
                                                // For example, 23.4 x 10.2 becomes 24 x 11 pixels.
                                                float width = svg.getDocumentWidth();
                                                float height = svg.getDocumentHeight();
                                                RectF viewBox = svg.getDocumentViewBox();
                                                if ((width <= 0 || height <= 0) && viewBox != null) {
                                                    width = viewBox.width();
                                                    height = viewBox.height();
                                                }
                                                // With no usable size, for example a document with
                                                // neither width nor view box, nothing is drawn and
                                                // the view stays cleared.
                                                if (width <= 0 || height <= 0) {
                                                    return;
                                                }
                                                // ARGB_8888 keeps transparency, and the white
                                                // background set below shows through the transparent
                                                // parts of the drawing.
                                                final Bitmap bitmap = Bitmap.createBitmap(
                                                        (int) Math.ceil(width),
                                                        (int) Math.ceil(height),
                                                        Bitmap.Config.ARGB_8888);
                                                Canvas canvas = new Canvas(bitmap);
                                                svg.renderToCanvas(canvas);
                                                // Glide delivers this callback on the main thread,
                                                // so the view can be updated directly.
                                                imageView.setImageBitmap(bitmap);
                                                imageView.setBackgroundColor(ContextCompat.getColor(getIseeApplicationContext(), R.color.white));
                                            } catch (SVGParseException | IOException e) {
                                                // Parse and read errors are only printed, and the
                                                // view stays cleared.
                                                e.printStackTrace();
                                            }
                                        }

                                        // Nothing is released here because the bitmap was handed
                                        // straight to the view, not kept by this target.
                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        }
    }

    /**
     * With a widget target, the load is asynchronous and null is returned. Without one, the call
     * blocks on submit().get(), so it must run off the main thread, and circleCrop must be
     * non-null because it is unboxed.
     */
    public static Bitmap loadImageIntoWidget(final Context context, String filename, AppWidgetTarget appWidgetTarget,
                                             Boolean circleCrop) {
        Bitmap bitmap = null;
        if (filename != null) {
            String serial = Build.SERIAL;
            if (serial == null) {
                serial = "unknown";
            }
            String secretKey = "SECRET_KEY_PLACEHOLDER";
            Headers headers = new LazyHeaders.Builder()
                    .addHeader("secretKey", secretKey)
                    .addHeader("serialNo", serial)
                    .build();

            final GlideUrl glideUrl = new GlideUrl(AppUtils.getFileUrl(context, filename, 1080), headers);

            try {
                if (appWidgetTarget != null) {
                    Glide.with(getIseeApplicationContext())
                            .asBitmap()
                            .load(glideUrl)
                            .override(Target.SIZE_ORIGINAL)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(appWidgetTarget);
                } else {
                    // circleCrop crops the bitmap to a circle; the other branch returns it
                    // uncropped.
                    if (circleCrop) {
                        bitmap = Glide.with(getIseeApplicationContext())
                                .asBitmap()
                                .load(glideUrl)
                                .override(Target.SIZE_ORIGINAL)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .circleCrop()
                                .submit().get();
                    } else {
                        bitmap = Glide.with(getIseeApplicationContext())
                                .asBitmap()
                                .load(glideUrl)
                                .override(Target.SIZE_ORIGINAL)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .submit().get();
                    }

                }

            } catch (ExecutionException e) {
                // A failed or interrupted load returns null, and so does a null filename.
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Blocks until the full-size bitmap is decoded, so it must run off the main thread. It returns
     * null for a null filename or a failed load.
     */
    public static Bitmap loadImageAsBitmap(final Context context, String filename) {
        Bitmap bitmap = null;
        if (filename != null) {
            String serial = Build.SERIAL;
            if (serial == null) {
                serial = "unknown";
            }
            String secretKey = "SECRET_KEY_PLACEHOLDER";
            Headers headers = new LazyHeaders.Builder()
                    .addHeader("secretKey", secretKey)
                    .addHeader("serialNo", serial)
                    .build();
            GlideUrl glideUrl = new GlideUrl(AppUtils.getFileUrl(context, filename, 1080), headers);
            try {
                bitmap = Glide.with(getIseeApplicationContext())
                        .asBitmap()
                        .load(glideUrl)
                        .override(Target.SIZE_ORIGINAL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .submit().get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * The URL is used as given, not built through AppUtils.getFileUrl, but it carries the same
     * headers.
     */
    public static void loadVideoThumbnail(Context context, String videoUrl, ImageView imageView) {
        String serial = Build.SERIAL;
        if (serial == null) {
            serial = "unknown";
        }
        String secretKey = "SECRET_KEY_PLACEHOLDER";
        Headers headers = new LazyHeaders.Builder()
                .addHeader("secretKey", secretKey)
                .addHeader("serialNo", serial)
                .build();
        GlideUrl glideUrl = new GlideUrl(videoUrl, headers);

        Glide.with(getIseeApplicationContext())
                .load(glideUrl)
                .override(Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // An animated result stops after three loops instead of repeating forever.
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(3);
                        }
                        super.onResourceReady(resource, transition);
                    }
                });
    }

    public static void displayImage(Context context, String imageUrl, WebView webView) {
        // htmlEncode escapes quotes and angle brackets, so the URL cannot break out of the src
        // attribute. A null URL becomes the text "null". The %% is String.format's escape for a
        // literal percent sign in max-width.
        String contentImg = String.format("<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><style background-color:transparent>img {display: inline;height: auto;max-width: 100%%;}</style></head><body style='margin:0;padding:0;'><img src=\"%s\"> </img></body>", TextUtils.htmlEncode(String.valueOf(imageUrl)));
        webView.getSettings().setLoadWithOverviewMode(true);
        // Together with the viewport meta tag and max-width of 100%, these settings fit the image
        // to the width of the WebView.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.loadDataWithBaseURL("file://", contentImg, "text/html", "utf-8", null);
        // Transparent, so the page background shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }
}
