/*
 * Static helpers for an Android app: dp/pixel and color conversions, styling of views from a Style
 * object, intent launchers for the dialer, mail, browser and social apps, builders for server file
 * and document addresses, guest text templating, inline translations, and device, network and
 * location queries. Apart from the package-name fields, the class holds no state; server-dependent
 * values come from SharedPrefsUtils. The border helpers reuse a view's existing background only as
 * a GradientDrawable, so setPowerSpinnerStyle clears the spinner background before calling
 * setBorder. Methods that start activities or show dialogs need a Context that can do so, and
 * showBaseAlertDialog needs a MainActivity.
 */
package com.ralderel.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.model.LatLng;
import com.ralderel.MainActivity;
import com.ralderel.R;
import com.ralderel.dialogs.BaseAlertDialog;
import com.ralderel.dialogs.ChoiceAlertDialog;
import com.ralderel.model.Consent;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;
import app.util.DateUtils;
import com.mukesh.OtpView;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import enums.ServerType;

public class AppUtils {

    /**
     * Log tag for the verbose logging in getFileUrl and getDocumentUrl.
     */
    private static final String TAG = AppUtils.class.getSimpleName();
    /**
     * Package names of third-party apps, usable as the packageName argument of isAppInstalled.
     */
    public static String PACKAGE_FACEBOOK = "com.facebook.katana";
    public static String PACKAGE_INSTAGRAM = "com.instagram.android";
    public static String PACKAGE_TWITTER = "com.twitter.android";
    public static String PACKAGE_YOUTUBE = "com.google.android.youtube";
    public static String PACKAGE_TRIPADVISOR = "com.tripadvisor.tripadvisor";
    public static String PACKAGE_ZOMATO = "com.application.zomato";
    public static String PACKAGE_SKYPE = "com.skype.raider";

    /**
     * Reads the manifest meta-data entry "YTKeyValue"; String.valueOf turns a missing entry into
     * the text "null", and "" comes back only when looking up the app's own package throws.
     */
    public static String getYTKeyApi(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            return String.valueOf(bundle.get("YTKeyValue"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension by name at runtime; getIdentifier returns 0 when it is
        // absent, and the method then returns 0 pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void setStatusBarColor(Context context, Window window, int color) {
        if (color != 0) {
            // Opaque white always maps to status_bar_grey. 0 leaves the status bar unchanged.
            if (color == Color.WHITE) {
                window.setStatusBarColor(ContextCompat.getColor(context, R.color.status_bar_grey));
            } else {
                window.setStatusBarColor(color);
            }
        }
    }

    /**
     * Checks only the GPS provider, and an exception from the location service counts as disabled.
     * When disabled, toast shows a choice dialog whose OK opens location settings, and
     * goToSettings opens settings at once; both happen if both flags are set. The dialog does not
     * block, so false is returned before the user answers.
     */
    public boolean checkLocationEnabled(Context context, Style style, Boolean goToSettings, Boolean toast) {
        boolean isGPSEnabled = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isGPSEnabled) {
            if (toast) {
                ChoiceAlertDialog.Companion.make(context,
                        context.getString(R.string.map_no_permission),
                        context.getString(R.string.OK),
                        context.getString(R.string.cancel),
                        style, () -> {
                            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            // The callbacks return null to satisfy the dialog's callback type;
                            // cancel does nothing.
                            return null;
                        }, () -> {
                            return null;
                        });
            }
            if (goToSettings) {
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
            return false;
        }
        return true;
    }

    /**
     * The drawable must be a BitmapDrawable or the cast throws; filtering is off, so scaling uses
     * nearest-neighbour sampling.
     */
    public static Bitmap resizeDrawableToBitmap(Drawable image, int width, int height) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) image;
        Bitmap b = bitmapDrawable.getBitmap();
        return Bitmap.createScaledBitmap(b, width, height, false);
    }

    public static float convertDpToPixel(float dp, Context context) {
        // The factor is densityDpi over the 160 dpi baseline: at 480 dpi, 10 dp becomes 10 * 3 =
        // 30 px.
        return dp * ((float)context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        return px / ((float)context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @SuppressLint("MissingPermission")
    public static String getMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder macAddress = new StringBuilder();
                for (byte b : macBytes) {
                    // Masking with 0xFF turns negative bytes into 0..255; toHexString adds no
                    // leading zero, so byte 0x0A prints as "a", not "0a".
                    macAddress.append(Integer.toHexString(b & 0xFF)).append(":");
                }

                // Drops the trailing colon left by the loop.
                if (macAddress.length() > 0) {
                    macAddress.deleteCharAt(macAddress.length() - 1);
                }
                return macAddress.toString();
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Returns versionName from the package info, or "" if the app's own package cannot be found.
     */
    public static String getAppVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

        // With no active network the capabilities are null, giving false. Only the transport type
        // is checked: wifi, cellular or ethernet counts as available.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A package without a launcher activity has no launch intent and is reported as not
        // installed.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        return launchIntent != null;
    }

    /**
     * Wraps the web address in the app's deep-link scheme. It returns false instead of throwing
     * when the activity cannot be started, so callers can fall back to openUrl.
     */
    public static boolean openFacebookUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("fb://facewebmodal/f?href=" + url));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void openInstagramUrl(Context context, String url) {
        // Only the last path segment is used as the user name: an address ending in /someuser
        // opens the "_u/someuser" profile path. Unlike openFacebookUrl, a failure to start the
        // activity reaches the caller.
        Uri uri = Uri.parse(url);
        String instagramUserName = uri.getLastPathSegment();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://instagram.com/_u/" + instagramUserName));
        context.startActivity(intent);
    }

    public static void openTwitterUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        // Same last-segment extraction as openInstagramUrl, passed as screen_name to the app's own
        // scheme.
        String twitter = uri.getLastPathSegment();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("twitter://user?screen_name=" + twitter));
        context.startActivity(intent);
    }


    /**
     * Exceptions from startActivity, such as no handler for the scheme, reach the caller.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

	public static String addTransparencyToColor(byte transparency, String oldColor){
        // transparency is a percent from 0 to 100 turned into an alpha byte: 20 gives (80 / 100) *
        // 255 = 204, hex "cc", so "#112233" becomes "#cc112233". oldColor must start with # and
        // hold RRGGBB for the result to read as ARGB.
        int alpha = (int) ((Integer.valueOf(100 - transparency).floatValue() / 100.0) * 255.0);
        String color = oldColor.substring(1);         // strip the # at the beginning
        String str_alpha = Integer.toHexString(alpha);         // alpha adjusted
        // Pads a one-digit hex value so alpha keeps two digits: 10 becomes "0a".
        if (str_alpha.length() == 1) {
            str_alpha = "0" + str_alpha;
        }
        return String.format("#%s%s", str_alpha, color);         // create the final color
    }

    public static int getMaxScreenSize(FragmentActivity activity) {
        // Returns the longer side in pixels whatever the orientation: a 1080 x 2340 display gives
        // 2340.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        return Math.max(width, height);
    }

    /**
     * Leaves the view untouched when style is null; otherwise sets a 30 px item radius, line color
     * and text color from the style.
     */
    public static void setOtpStyle(Style style, OtpView editText){
        if(style != null) {
            editText.setItemRadius(30);
            editText.setLineColor(style.getColorForLayout(style.getBordersAndDividersColor()));
            editText.setTextColor(style.getColorForLayout(style.getHeaderFontColor()));
        }
    }

    public static void setPowerSpinnerStyle(Style style, PowerSpinnerView spinner){
        if(style != null) {
            spinner.setArrowTint(style.getColorForLayout(style.getActiveElementsColor()));
            spinner.setTextColor(style.getColorForLayout(style.getSecondaryFontColor()));
            spinner.setDividerColor(style.getColorForLayout(style.getBordersAndDividersColor()));
            spinner.setSpinnerPopupBackgroundColor(style.getColorForLayout(style.getPopupBackgroundColor()));
        }
        // Clearing the background first makes setBorder build a fresh GradientDrawable instead of
        // casting the spinner's own background, which may be of another type.
        spinner.setBackground(null);
        if(style != null) {
            AppUtils.setBorder(spinner, style);
        }
    }
    /**
     * Reads the whole file from the app's private files directory into a string and passes it to
     * Lottie as JSON, with fileName as the cache key, then starts playback. On IOException nothing
     * is set or played.
     */
    public static void setAnimationFromFile(String fileName, LottieAnimationView animationView, Context context){
        File file = new File(context.getFilesDir(), fileName);
        InputStream is = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                is = Files.newInputStream(file.toPath());
            } else {
                is = new FileInputStream(file);
            }
            // available() gives the buffer size, and the file is read with a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The animation JSON is decoded as UTF-8.
            String animationSource = new String(buffer, StandardCharsets.UTF_8);
            animationView.setAnimationFromJson(animationSource, fileName );
            animationView.playAnimation();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a bottom line in the style's border color; setSpinnerErrorBackground differs only in
     * using the alerts color. Neither does anything without a style.
     */
    public static void setSpinnerBackground(Style style, Spinner spinner){
        if(style != null) {
            spinner.setBackground(
                    new EditTextBottomLineDrawable(
                            spinner.getContext(),
                            0,
                            style.getColorForLayout(style.getBordersAndDividersColor())));
        }
    }

    public static void setSpinnerErrorBackground(Style style, Spinner spinner){
        if(style != null) {
            spinner.setBackground(
                    new EditTextBottomLineDrawable(
                            spinner.getContext(),
                            0,
                            style.getColorForLayout(style.getAlertsColor())));
        }
    }

    /**
     * Builds and shows a platform dialog with one OK button that only dismisses it.
     */
    public static void showAlertDialog(String message, Context context) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    public static void showBaseAlertDialog(String message, Context context, Style style) {
        // The context must be a MainActivity, because its fragment manager hosts the dialog; any
        // other context throws ClassCastException.
        BaseAlertDialog baseAlertDialog = new BaseAlertDialog().newInstance(message, style);
        baseAlertDialog.show(((MainActivity) context).getSupportFragmentManager(), baseAlertDialog.getTag());
    }

    public static MenuItem setMenuItemTextColor(MenuItem menuItem, Style style){
        // Colors the whole current title with the top bar font color through one span; returns the
        // item from setTitle so the call can be chained.
        String textString = menuItem.getTitle().toString();
        SpannableString textspan = new SpannableString(textString);
        textspan.setSpan(new ForegroundColorSpan(style.getColorForLayout(style.getTopBarFontColor())),
                0, textspan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return menuItem.setTitle(textspan);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Builds the file address from the stored host, the stored guest id and the requested maximum
     * resolution. With host "H/", guid "g1", guest 42 and width 800 the result is
     * "H/GetFile?guid=g1&GuestId=42&MaxResolution=800". No separator is added, so the host must
     * end with one.
     */
    public static String getFileUrl(Context context, String guid, int requestWidth) {
        String host = SharedPrefsUtils.getHost(context);
        long localGuestId = SharedPrefsUtils.getGuestId(context);
        String format = "%sGetFile?guid=%s&GuestId=%s&MaxResolution=%d";
        String fileUrl = String.format(format,host, guid ,localGuestId, requestWidth);
        Log.v(TAG, "fileUrl:" + fileUrl);
        return fileUrl;
    }

    public static String getDocumentUrl(Context context, int docTemplateId) {
        String host = "https://portal.example/Web/NotLogged/DocumentTemplatePreview.aspx/";
        // Chooses the host by the server type stored in shared preferences: test, then preprod,
        // and otherwise the production host.
        if(SharedPrefsUtils.isServer(context, ServerType.TEST.getValue())) {
            host = "https://test-portal.example/Web/NotLogged/DocumentTemplatePreview.aspx/";
        } else if(SharedPrefsUtils.isServer(context, ServerType.PREPROD.getValue())) {
            host = "https://preprod-portal.example/Web/NotLogged/DocumentTemplatePreview.aspx/";
        }
        String format = "%s?userId=%s&docTemplateId=%s";
        // userId is the account id resource prefixed with "-": account id "7" and template 15 give
        // "?userId=-7&docTemplateId=15" after the host.
        String docUrl = String.format(format,host, "-" + context.getString(R.string.account_id) ,docTemplateId);
        Log.v(TAG, "documentUrl:" + docUrl);
        return docUrl;
    }

    /**
     * Returns an indeterminate spinner dialog with the please-wait message; it is not shown, so
     * the caller must call show() and later dismiss().
     */
    public static ProgressDialog generateProgressDialog(Context context){
        ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage(context.getString(R.string.please_wait));
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setIndeterminate(true);
        return pDialog;
    }

    public static String generateSerialNo() {
        // Draws each of the 16 characters independently from the 36 digits and lower-case letters,
        // for 36^16 possible values.
        Random random = new Random();
        String chars = "0123456789qwertyuiopasdfghjklzxcvbnm";
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++)
            sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    public static String replaceGuestText(String text, Guest guest){
        if (text != null && text.length() > 0) {
            // A null guest, or a null field, turns the matching token into "" through
            // defaultString.
            text = text.replaceAll("#LAST_NAME#", StringUtils.defaultString((guest != null) ? guest.getLastName() : "")).
                    replaceAll("#NAME#", StringUtils.defaultString((guest != null) ? guest.getFirstName() : ""));
            String sinceDate = StringUtils.defaultString((guest != null) ? guest.getEnrollmentDate() : "");
            // The enrollment date is converted by DateUtils with the "yyyy-MM-dd" pattern only
            // when present; an empty date leaves the token empty.
            text = text.replaceAll("#SINCE_DATE#", TextUtils.isEmpty(sinceDate) ? "" :
                    DateUtils.INSTANCE.convertServerDate(sinceDate, "yyyy-MM-dd"))
                    .replaceAll("#CURRENCY#", StringUtils.defaultString((guest != null) ? guest.getDefaultCurrencyCode() : ""))
                    .replaceAll("#PROGRAM_NAME#", StringUtils.defaultString((guest != null) ? guest.getProgramName() : ""));
            // #STAMPS#, #POINT_BALANCE# and #POINTS# all take the current level value. #POINTS#
            // cannot match inside #POINTS_FOR_AWARDS#, because "_" follows POINTS there, so the
            // order of these replacements does not matter.
            String points = (guest != null) ? Integer.toString(guest.getCurrentLevelValue()) : "";
            // #POINTS_FOR_AWARDS# is the next level value minus the current one, e.g. 500 - 320
            // gives "180", and it is "" when the guest has no next level.
            text = text.replaceAll("#STAMPS#", points)
                    .replaceAll("#POINT_BALANCE#", points)
                    .replaceAll("#POINTS#", points)
                    .replaceAll("#POINTS_FOR_AWARDS#", (guest != null && guest.getNextLevelValue() != null) ? Integer.toString(guest.getNextLevelValue() - guest.getCurrentLevelValue()) : "")
                    .replaceAll("#TIER#", StringUtils.defaultString((guest != null) ? guest.getCurrenLevelName() : ""))
                    .replaceAll("#TIER_NEXT#", StringUtils.defaultString((guest != null) ? guest.getNextLevelName() : ""));
        }
        return text;
    }

    public static String getAppNameAndVersion(Context context){
        // The version and build shown come from the literals here, not from the package info read
        // by getAppVersion.
        return String.format("%s, ver. %s (%s)", context.getString(R.string.powered_by_isee), "6.4", 610);
    }

    /**
     * guest must be non-null; its enrollment date is converted with the "yyyy-MM-dd" pattern and
     * appended after the enrollment label.
     */
    public  static String getEnrollment(Context context, Guest guest) {
        return String.format("%s: %s", context.getString(R.string.enrollment_date), DateUtils.INSTANCE.convertServerDate(guest.getEnrollmentDate(), "yyyy-MM-dd"));
    }

    public static void showCallIntent(Context context, String phoneNumber){
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    public static void showEmailIntent(Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        // The address goes into the EXTRA_EMAIL array, which mail apps read as the recipient list.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        context.startActivity(intent);
    }

    /**
     * An explicit imagePath wins; otherwise the style's background image file is used, if any.
     * Picasso loads the file asynchronously, while the background color is set at once, from the
     * style or the default resource, and shows wherever the image does not cover. style must be
     * non-null even when imagePath is given, because the color is always read from it.
     */
    public static void setBackground(Context context, String imagePath, int scale, Style style, ImageView imageView){
        ImageView.ScaleType imageScale = getImageScale(scale);
        imageView.setScaleType(imageScale);
        if(imagePath != null){
            File storedFile = new File(context.getFilesDir(), FileUtils.getPictureFilename(imagePath));
            Picasso.get().load(storedFile).into(imageView);
        }
        else{
            if(style.getBackgroundImageGuid() != null){
                File storedFile = new File(context.getFilesDir(), style.getFilename((style.getBackgroundImageGuid())));
                Picasso.get().load(storedFile).into(imageView);
            }
        }
        if(style.getBackgroundColor() != null)
            imageView.setBackgroundColor(style.getColorForLayout(style.getBackgroundColor()));
        else
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.defaultMainPageBackgroundColor));
    }

    public static Drawable getBackgroundDrawable(Context context, Style style) {
        // Stacks two layers with the color at index 0 under the image at index 1: no image guid
        // gives a transparent top layer, and no background color gives white underneath.
        Drawable image = style.getBackgroundImageGuid() != null ? Drawable.createFromPath(new File(context.getFilesDir(), style.getFilename(style.getBackgroundImageGuid())).getPath()) : new ColorDrawable(Color.TRANSPARENT);
        Drawable color = style.getBackgroundColor() != null ? new ColorDrawable(style.getColorForLayout(style.getBackgroundColor())) : new ColorDrawable(Color.WHITE);
        Drawable[] layers = new Drawable[2];
        layers[0] = color;
        layers[1] = image;
        return new LayerDrawable(layers);
    }

    /**
     * Does nothing when imagePath is null, so the view keeps what it shows.
     */
    public static void setToolbarBackground(Context context, String imagePath, ImageView imageView){
        if(imagePath != null){
            File storedFile = new File(context.getFilesDir(), FileUtils.getPictureFilename(imagePath));
            Picasso.get().load(storedFile).into(imageView);
        }
    }

    /**
     * Maps integer scale codes 0..5 to a ScaleType, e.g. 2 gives FIT_CENTER; 0 and any unknown
     * code give CENTER_CROP.
     */
    public static ImageView.ScaleType getImageScale(int scalingType){
        switch (scalingType){
            case 1:
                return ImageView.ScaleType.FIT_XY;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_START;
            case 4:
                return ImageView.ScaleType.FIT_END;
            case 0:
                return ImageView.ScaleType.CENTER_CROP;
            case 5:
                return ImageView.ScaleType.CENTER;
            default:
                return ImageView.ScaleType.CENTER_CROP;
        }
    }

    public static boolean isAllRequiredConsentsChecked(List<Consent> consents, List<Integer> checkedConsentIds){
        // No consent list means nothing is required, so the check passes.
        if(consents == null)
            return true;
        // A null id list counts as nothing checked, so any active required consent then fails the
        // check.
        if(checkedConsentIds == null){
            checkedConsentIds = new ArrayList<>();
        }
        for (Consent consent :
                consents) {
            // Inactive or optional consents are skipped; the first active required one missing
            // from the ids returns false.
            if(consent.isActive() && consent.isRequired()) {
                if (! checkedConsentIds.contains(consent.getId()))
                    return false;
            }
        }
        return true;
    }

    // Texts holding "##" carry translations as "##<lang>:<text>##"; text without it is returned unchanged.
    public static String getTranslation(String text, String nameTranslation) {
        // The UI language is tried first, then "en". With "##en:Hello##de:Hallo##" and a German
        // locale, "##de:" is found and the text up to the next "##" gives "Hallo".
        if (!TextUtils.isEmpty(text) && text.contains("##")) {
            String result;
            String langDefault = "en";
            String lang = Locale.getDefault().getLanguage();
            if (TextUtils.isEmpty(lang)) {
                lang = langDefault;
            }
            String codeWithSuffix = "##" + lang + ":";

            if (!text.contains(codeWithSuffix)) {
                codeWithSuffix = "##" + langDefault + ":";
            }

            if (text.contains(codeWithSuffix)) {
                result = StringUtils.substringBetween(text, codeWithSuffix, "##");
                // substringBetween gives null when no closing "##" follows, as with a trailing
                // "##en:Hello", so everything after the marker is used: "Hello".
                if (TextUtils.isEmpty(result)) {
                    result = StringUtils.substringAfter(text, codeWithSuffix);
                }
            } else {
                // With neither language present, the part before the first "##" is used:
                // "Plain##fr:Bonjour##" gives "Plain".
                result = StringUtils.substringBefore(text, "##");
            }

            // An empty result falls back to nameTranslation, and to "" when that is empty too.
            if (!TextUtils.isEmpty(result)) {
                return result;
            } else if (TextUtils.isEmpty(result) && !TextUtils.isEmpty(nameTranslation)) {
                return nameTranslation;
            }
            return "";
        }
        return text;
    }

    /**
     * Returns the first capture after the domain and path prefix, which runs up to &, #, ? or a
     * newline; a watch link with v=abc123&t=5 yields "abc123". Returns null when nothing matches,
     * and also for a null link, since the thrown exception is caught.
     */
    public static String getYoutubeIdFromLink(String link) {
        String videoId = null;
        try {
            Matcher matcher = Pattern.compile("http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)",
                    Pattern.CASE_INSENSITIVE).matcher(link);
            if (matcher.find()) {
                videoId = matcher.group(1);
            }
        } catch (Throwable e) {
        }
        return videoId;
    }

    /**
     * These three helpers each prepend CSS to the HTML, so they can be chained on one string; this
     * one limits images to the view width and adds a 10 px body margin.
     */
    public static String applyAlignment(String html) {
        return "<style>img{display: inline;height: auto;max-width: 100%;}</style> <style type=\"text/css\">body{margin:10px;}</style>" + html;
    }

    public static String applyHtmlBackground(String html, String backgroundColor) {
        // backgroundColor is inserted as given, so it must already be a valid CSS color value.
        return "<style>body{ background: " + backgroundColor + " }</style>" + html;
    }

    public static String applyBreakUrl(String html) {
        return "<style>a{ word-break: break-word; }</style>" + html;
    }

    /**
     * Reuses the view's current background when present, which then must be a GradientDrawable or
     * the cast throws, and changes it in place with a 3 px stroke and 20 px corner radius;
     * setBorder and setBorderWithBgColor follow the same pattern.
     */
    public static void setBorderColor(View editText, Style style, int color){
        GradientDrawable shape = new GradientDrawable();
        if(editText.getBackground() != null){
            shape = (GradientDrawable)editText.getBackground();
        }
        shape.setStroke(3, color);
        shape.setCornerRadius(20);
        editText.setBackground(shape);
    }

    /**
     * Same reuse rule as setBorderColor, but only the fill color changes; stroke and radius stay
     * as they were.
     */
    public static void setBackgroundDrawableColor(View editText, int color){
        GradientDrawable shape = new GradientDrawable();
        if(editText.getBackground() != null){
            shape = (GradientDrawable)editText.getBackground();
        }
        shape.setColor(color);
        editText.setBackground(shape);
    }

    /**
     * The stroke color is the style's borders-and-dividers color.
     */
    public static void setBorder(View editText, Style style){
        GradientDrawable shape = new GradientDrawable();
        if(editText.getBackground() != null){
            shape = (GradientDrawable)editText.getBackground();
        }
        shape.setStroke(3, style.getColorForLayout(style.getBordersAndDividersColor()));
        shape.setCornerRadius(20);
        editText.setBackground(shape);
    }

    /**
     * Sets stroke, radius and fill in one pass on the reused or new drawable.
     */
    public static void setBorderWithBgColor(View editText, int borderColor, int bgColor){
        GradientDrawable shape = new GradientDrawable();
        if(editText.getBackground() != null){
            shape = (GradientDrawable)editText.getBackground();
        }
        shape.setStroke(3, borderColor);
        shape.setCornerRadius(20);
        shape.setColor(bgColor);
        editText.setBackground(shape);
    }

    /**
     * Needs a non-null GradientDrawable background, which is recolored in place without calling
     * setBackground.
     */
    public static void changeDrawableBgColor(View toChange, int color){
        ((GradientDrawable)toChange.getBackground()).setColor(color);
    }

    /**
     * Returns 2 in night mode and 1 in day or undefined mode.
     */
    public static int getAppStyleTheme(Context context){
        int uiMode = context.getResources().getConfiguration().uiMode;
        switch (uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                return 2;
            case Configuration.UI_MODE_NIGHT_NO:
                return 1;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                return 1;
            default:
                return 1;
        }
    }

    // Lightens each channel by the given percent, capped at 255.
    public static int lightenColor(int color, int stepInPercent) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Each channel grows by its own share: rgb(100, 200, 40) at 20 percent gives 120, 240 and
        // 48, and 250 at 10 percent would give 275, which the cap turns into 255.
        red = red + Math.round(Color.red(color) * (stepInPercent/(float)100));
        green = green + Math.round(Color.green(color) * (stepInPercent/(float)100));
        blue = blue + Math.round(Color.blue(color) * (stepInPercent/(float)100));
        red = red > 255 ? 255 : red;
        green = green > 255 ? 255 : green;
        blue = blue > 255 ? 255 : blue;
        // Color.rgb returns a fully opaque color, so any alpha in the input is dropped.
        return Color.rgb(red, green, blue);
    }

    public static LatLng getLocationFromAddress(Context context, String strAddress) {

        // Asks the geocoder for up to five matches and uses the first. No match returns null, and
        // an IOException leaves latLng null, so callers get null in both cases.
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng latLng = null;

        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return null;
            }
            Address location = address.get(0);
            latLng = new LatLng(location.getLatitude(), location.getLongitude() );

        } catch (IOException e) {
            e.printStackTrace();
        }

        return latLng;
    }
}
