/*
 * Gathers static UI helpers for styling borders, spinners, OTP fields and menu titles from a
 * Style, prefixing HTML with CSS, converting between dp and px, building document and file URLs,
 * picking localized sections from marked text, checking the network and installed apps, and
 * starting dial, mail, social and web intents. Every Style colour passes through getColorForLayout
 * before it reaches a widget. The border and fill helpers treat a view's existing background as a
 * GradientDrawable, so any background already set must be one.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.ui2.ExtensionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.App;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;
import com.mukesh.OtpView;
import com.skydoves.powerspinner.PowerSpinnerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import pl.selvario.mylbpro.R;

import org.apache.commons.lang3.StringUtils;

import ui.support.SpinnerBorderDrawable;

import enums.ServerType;

public class ViewHelper {

    private static final String logTag = "a";

    public static String facebookPackage = "com.facebook.katana";
    public static String instagramPackage = "com.instagram.android";
    public static String twitterPackage = "com.twitter.android";
    public static String zomatoPackage = "com.application.zomato";
    public static String tripadvisorPackage = "com.tripadvisor.tripadvisor";
    public static String skypePackage = "com.skype.raider";

    public static void applyBorder(View view, Style style) {

        GradientDrawable _layout = new GradientDrawable();
        // An existing background is edited in place and must be a GradientDrawable, or the cast
        // throws ClassCastException; a new drawable is used only when there is none.
        if (view.getBackground() != null) {
            _layout = (GradientDrawable) view.getBackground();
        }

        // Draws a 3 px stroke in the border colour with a fixed 7 dp corner radius, converted to
        // pixels for this view.
        _layout.setStroke(3, style.getColorForLayout(style.getBordersAndDividersColor()));
        _layout.setCornerRadius(ExtensionsKt.viewDpToPx(view, 7.0F));

        view.setBackground(_layout);
    }

    /**
     * Same as applyBorder, but the corner radius radiusDp is given in dp.
     */
    public static void applyBorderWithRadius(View view, Style style, int radiusDp) {

        GradientDrawable _layout = new GradientDrawable();
        if (view.getBackground() != null) {
            _layout = (GradientDrawable) view.getBackground();
        }

        _layout.setStroke(3, style.getColorForLayout(style.getBordersAndDividersColor()));
        _layout.setCornerRadius(ExtensionsKt.viewDpToPx(view, radiusDp));

        view.setBackground(_layout);
    }

    public static MenuItem styleMenuItemTitle(MenuItem item, Style style) {
        String _itemText = item.getTitle().toString();
        SpannableString _spannableString = new SpannableString(_itemText);
        // The span runs from 0 to the full length, so every character takes the top-bar font
        // colour; the item must already have a title for toString to work.
        _spannableString.setSpan(new ForegroundColorSpan(style.getColorForLayout(style.getTopBarFontColor())), 0, _spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return item.setTitle(_spannableString);
    }

    public static void styleOtpView(Style style, OtpView otpView) {
        if (style != null) {
            otpView.setItemRadius(30);
            otpView.setLineColor(style.getColorForLayout(style.getBordersAndDividersColor()));
            otpView.setTextColor(style.getColorForLayout(style.getHeaderFontColor()));
        }
    }

    public static void stylePowerSpinner(Style style, PowerSpinnerView powerSpinner) {
        if (style != null) {
            powerSpinner.setArrowTint(style.getColorForLayout(style.getActiveElementsColor()));
            powerSpinner.setTextColor(style.getColorForLayout(style.getSecondaryFontColor()));
            powerSpinner.setDividerColor(style.getColorForLayout(style.getBordersAndDividersColor()));
            powerSpinner.setSpinnerPopupBackgroundColor(style.getColorForLayout(style.getPopupBackgroundColor()));
        }

        // The background is cleared so that applyBorder builds a fresh GradientDrawable instead of
        // casting the spinner's own; with a null style the spinner is left with no background.
        powerSpinner.setBackground(null);

        if (style != null) {
            applyBorder(powerSpinner, style);
        }
    }

    public static void styleSpinnerBorder(Style style, Spinner spinner) {
        if (style != null) {
            spinner.setBackground(new SpinnerBorderDrawable(spinner.getContext(), 0, style.getColorForLayout(style.getBordersAndDividersColor())));
        }

    }

    /**
     * Same as styleSpinnerBorder but drawn in the alerts colour; a null style keeps the current
     * background.
     */
    public static void styleSpinnerAlert(Style style, Spinner spinner) {
        if (style != null) {
            spinner.setBackground(new SpinnerBorderDrawable(spinner.getContext(), 0, style.getColorForLayout(style.getAlertsColor())));
        }

    }

    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static void sendEmail(Context context, String email) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps, and the address
            // goes in EXTRA_EMAIL. Any failure to start one is swallowed.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            context.startActivity(intent);

        } catch (Exception ex) {

        }

    }

    public static String wrapHtmlWithImageStyle(String html) {
        // The CSS is placed before the markup rather than in a head element; images shrink to at
        // most the container width and the body gets a 10px margin.
        String style = "<style>img{display: inline;height: auto;max-width: 100%;}</style> <style type=\"text/css\">body{margin:10px;}</style>";
        return style + html;
    }

    public static String wrapHtmlWithLinkStyle(String html) {
        String style = "<style>a{ word-break: break-word; }</style>";
        return style + html;
    }

    public static String wrapHtmlWithTextColor(String html, String colorHex) {
        // colorHex is inserted as written, so it must be valid CSS, e.g. "#333333" gives body{
        // color: #333333 }.
        String style = "<style>body{ color: " + colorHex + " }</style>";

        return style + html;
    }

    public static String wrapHtmlWithBackground(String html, String backgroundHex) {
        String style = "<style>body{ background: " + backgroundHex + " }</style>";

        return style + html;
    }

    public static void setGradientColor(View view, int color) {
        // Changes the fill of the existing background in place, which must already be a
        // GradientDrawable; unlike setBackgroundFillColor, nothing is created when it is missing.
        GradientDrawable layout = (GradientDrawable) view.getBackground();
        layout.setColor(color);
    }

    public static float dpToPx(float dp, Context context) {

        // Scales against the 160 dpi baseline: at 480 dpi the density is 3, so 10 dp becomes 30
        // px.
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;

        return dp * density;

    }

    public static float pxToDp(float px, Context context) {

        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;

        return px / density;

    }

    public static String getPoweredByText(Context context) {
        // Version name and code are literals here, not read from the package as getAppVersion
        // does, giving "<powered_by>, ver. 26.0.924 (924)".
        return String.format("%s, ver. %s (%s)", context.getString(R.string.powered_by), "26.0.924", 924);
    }

    public static int getThemeMode(Context context) {
        // Masks uiMode down to the night bits. Only an explicit night configuration gives
        // MODE_NIGHT_YES, while undefined and any other value count as day.
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                return AppCompatDelegate.MODE_NIGHT_NO;
            case Configuration.UI_MODE_NIGHT_YES:
                return AppCompatDelegate.MODE_NIGHT_YES;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                return AppCompatDelegate.MODE_NIGHT_NO;
            default:
                return AppCompatDelegate.MODE_NIGHT_NO;
        }
    }

    public static Drawable createBackgroundDrawable(Context context, Style style) {

        Drawable backgroundImage;
        Drawable backgroundColor;

        // A missing image GUID, or a file that createFromPath cannot decode, gives a transparent
        // layer so the colour shows through; a missing style colour gives white.
        if (style.getBackgroundImageGuid() != null) {
            backgroundImage = Drawable.createFromPath(new File(context.getFilesDir(), ExtensionsKt.prefixWithAppName(style.getBackgroundImageGuid())).getPath());
            if (backgroundImage == null) {
                backgroundImage = new ColorDrawable(Color.TRANSPARENT);
            }
        } else {
            backgroundImage = new ColorDrawable(Color.TRANSPARENT);
        }

        if (style.getBackgroundColor() != null) {
            backgroundColor = new ColorDrawable(style.getColorForLayout(style.getBackgroundColor()));
        } else {
            backgroundColor = new ColorDrawable(Color.WHITE);
        }

        // LayerDrawable draws in array order, so the colour is the bottom layer and the image sits
        // on top.
        Drawable[] layers = new Drawable[2];
        layers[0] = backgroundColor;
        layers[1] = backgroundImage;

        return new LayerDrawable(layers);

    }

    public static String buildDocumentUrl(Context context, int documentId) {
        // The root follows the current server environment: test, then preprod, otherwise
        // production.
        String root = EnvironmentUtils.isCurrentEnvironment(ServerType.TEST.getCode()) ? "https://test.documents.example/Web/NotLogged/DocumentTemplatePreview.aspx/"
                : EnvironmentUtils.isCurrentEnvironment(ServerType.PREPROD.getCode()) ? "https://preprod.documents.example/Web/NotLogged/DocumentTemplatePreview.aspx/"
                : "https://documents.example/Web/NotLogged/DocumentTemplatePreview.aspx/";

        // The account id resource gets a leading minus and is sent as userId, e.g. 42 gives
        // userId=-42.
        String accountId = "-" + context.getString(R.string.account_id);

        String documentUrl = String.format("%s?userId=%s&docTemplateId=%s", root, accountId, documentId);

        Log.v(logTag, "documentUrl:" + documentUrl);
        return documentUrl;
    }

    public static String formatEnrollmentDate(Context context, Guest guest) {
        return String.format("%s: %s",
                context.getString(R.string.enrollment_date),
                DateUtils.INSTANCE.convertServerDate(guest.enrollmentDate, "dd-MM-yyyy"));
    }

    public static String buildFilesUrl(String filesGuids, Integer maxResolution) {
        // Both values are appended unencoded, and a null maxResolution becomes the text null in
        // the query.
        return App.getErewardMeUrl() + "File/GetFiles?fileGuids=" + filesGuids + "&MaxResolution=" + maxResolution;
    }

    public static ImageView.ScaleType toScaleType(int position) {
        // Any position outside 0 to 5 falls back to CENTER_CROP, the same as 0.
        switch (position) {
            case 0:
                return ImageView.ScaleType.CENTER_CROP;
            case 1:
                return ImageView.ScaleType.FIT_XY;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_START;
            case 4:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER;
            default:
                return ImageView.ScaleType.CENTER_CROP;
        }
    }

    public static int getScreenMaxDimension(FragmentActivity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Returning the larger side makes the result the same in either orientation, e.g. 1080 x
        // 2400 gives 2400.
        return Math.max(width, height);
    }

    /**
     * The installed version name of this app, or an empty string when it cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Text marked as "##<language>:" holds translations; the part for the current language
    // is picked, then the English one, then the text before the first marker.
    public static String localizeText(String text, String defaultText) {
        // Null, empty or marker-free text is returned unchanged; defaultText only matters when
        // markers are present.
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("##")) {
                String language = Locale.getDefault().getLanguage();
                // An empty system language counts as en; on a device set to pl the prefix is
                // ##pl:.
                String prefix = "##" + (TextUtils.isEmpty(language) ? "en" : language) + ":";
                String markerOpen = "##";
                // A language with no section of its own falls back to the English section.
                if (!text.contains(prefix)) {
                    prefix = "##en:";
                }
                String localizedText = "";
                if (text.contains(prefix)) {
                    // Takes the text up to the next ## marker, e.g. "Hi##pl:Czesc##en:Hello"
                    // yields "Czesc" for pl.
                    localizedText = StringUtils.substringBetween(text, prefix, markerOpen);
                    if (TextUtils.isEmpty(localizedText)) {
                        // The last section has no closing marker, so substringBetween gives null
                        // and everything after the prefix is taken, e.g. "Hello" for en in the
                        // example above.
                        localizedText = StringUtils.substringAfter(text, prefix);
                    }
                } else {
                    // With neither section present, the text before the first marker is used, e.g.
                    // "Hi##de:Hallo" gives "Hi" on a pl device.
                    localizedText = StringUtils.substringBefore(text, markerOpen);
                }
                if (!TextUtils.isEmpty(localizedText)) {
                    return localizedText;
                }
                // An empty pick falls back to defaultText, then to an empty string, and never to
                // the raw marked text.
                if (TextUtils.isEmpty(localizedText) && !TextUtils.isEmpty(defaultText)) {
                    return defaultText;
                }
                return "";
            }
        }
        return text;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // An app counts as installed only when it has a launchable entry, so a package without a
        // launcher activity reports false.
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static Boolean isOnlineNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null capabilities and a false result. Only Wi-Fi, cellular and
        // Ethernet transports count, and whether internet access actually works is not checked.
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());

        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true;
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true;
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true;
            }
        }
        return false;
    }

    public static boolean openFacebookPage(Context context, String pageUrl) {
        try {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            facebookIntent.setData(Uri.parse("fb://facewebmodal/f?href=" + pageUrl));
            context.startActivity(facebookIntent);

        } catch (Exception ex) {
            return false;
        }

        return true;
    }

    public static void openInstagramProfile(Context context, String profileUrl) {
        String instagramUsername = Uri.parse(profileUrl).getLastPathSegment();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://instagram.com/_u/" + instagramUsername));
        context.startActivity(intent);
    }

    public static void openTwitterProfile(Context context, String profileUrl) {
        String twitterUsername = Uri.parse(profileUrl).getLastPathSegment();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("twitter://user?screen_name=" + twitterUsername));
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // When nothing can open the URL, startActivity throws ActivityNotFoundException and it
        // reaches the caller.
        context.startActivity(intent);
    }

    public static Bitmap scaleDrawableToBitmap(Drawable drawable, int width, int height) {
        // The drawable must be a BitmapDrawable. Its bitmap is resized to exactly width by height
        // with filtering off, ignoring the aspect ratio.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    public static void loadLottieAnimation(String filename, LottieAnimationView lottieAnimationView, Context context) {
        File lottieFile = new File(context.getFilesDir(), filename);
        String jsonString;

        try {
            InputStream is = Files.newInputStream(lottieFile.toPath());
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8;
            // a missing or unreadable file prints the stack trace and leaves the view untouched.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            // filename doubles as Lottie's cache key for the parsed composition, and parse or
            // playback errors are swallowed.
            lottieAnimationView.setAnimationFromJson(jsonString, filename);
            lottieAnimationView.playAnimation();
        } catch (Exception ex) {

        }
    }

    public static void loadBackgroundImage(Context context, String fileGuid, int scaleType, Style style, ImageView backgroundImageView) {
        backgroundImageView.setScaleType(toScaleType(scaleType));

        // An explicit fileGuid wins over the style's background image; with neither, only the
        // background colour below is applied.
        if (fileGuid != null) {
            ImageLoader.loadImageWithOptions(context, fileGuid, backgroundImageView, style, false);
        } else if (style.getBackgroundImageGuid() != null) {
            fileGuid = style.getBackgroundImageGuid();
            ImageLoader.loadImageWithOptions(context, fileGuid, backgroundImageView, style, false);
        }

        // The colour is set behind the image either way, so it shows wherever the image leaves
        // gaps; without a style colour the default main-page colour resource is used.
        int backgroundColor = (style.getBackgroundColor() != null) ? style.getColorForLayout(style.getBackgroundColor()) : ContextCompat.getColor(context, R.color.defaultMainPageBackgroundColor);

        backgroundImageView.setBackgroundColor(backgroundColor);
    }

    public static void setBackgroundFillColor(View view, int color) {
        // Reuses an existing GradientDrawable so that a border set earlier by applyBorder keeps
        // its stroke while the fill changes; a new one is created only when there is no
        // background.
        GradientDrawable layout = new GradientDrawable();
        if (view.getBackground() != null) {
            layout = (GradientDrawable) view.getBackground();
        }
        layout.setColor(color);

        view.setBackground(layout);
    }
}
