/*
 * Fetches typefaces from the downloadable-fonts provider for the font names in a Style and applies
 * them by name to text views, edit texts and custom buttons. Each request runs on one shared
 * background handler thread, and its callback appends an entry to the static usedFontsList, which
 * the setters and getTypeface scan later. downloadFonts clears that list first, so it must run
 * before downloadSpinningWheelFonts or downloadBriviZoFonts, or it drops their entries. Results
 * arrive asynchronously, so a setter finds a font only after its callback has run and until then
 * leaves the view unchanged.
 */
package com.ralderel.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import com.ralderel.R;
import com.ralderel.compontent.CustomButton;
import com.ralderel.compontent.CustomButtonTab;
import com.ralderel.model.Style;

import java.util.ArrayList;
import java.util.List;

public class DownloadableFontsUtils {

    /**
     * Created on the first request by getHandlerThreadHandler and reused for every later one.
     */
    private static Handler mHandler;
    /**
     * Written by the request callbacks and read by the setters. A name can appear more than once
     * when it is requested again without a clear in between.
     */
    private static final List<UsedFonts> usedFontsList = new ArrayList<>();

    /**
     * A null context skips both the clear and the requests, so the current list stays as it is.
     */
    public static void downloadFonts(Context context, Style style) {
        if (context != null) {
            // Clearing first drops the fonts of an earlier style, so lookups see only this style's
            // names.
            usedFontsList.clear();
            downloadAndAddFont(context, style.getHugeFontName());
            downloadAndAddFont(context, style.getHeader1FontName());
            downloadAndAddFont(context, style.getHeader2FontName());
            downloadAndAddFont(context, style.getHeader3FontName());
            downloadAndAddFont(context, style.getParagraphFontName());
            downloadAndAddFont(context, style.getSecondaryTextFontName());
            downloadAndAddFont(context, style.getMiniFontName());
            downloadAndAddFont(context, style.getCalendarFontName());
        }
    }


    /**
     * Appends without clearing, so these entries join whatever downloadFonts left in the list.
     */
    public static void downloadSpinningWheelFonts(Context context, Style style) {
        if (context != null) {
            downloadAndAddFont(context, style.getFinalScreenMainFontName());
            downloadAndAddFont(context, style.getFinalScreenSecondaryFontName());
            downloadAndAddFont(context, style.getSelectionScreenFontName());
            downloadAndAddFont(context, style.getSelectionScreenDropDownFontName());
        }
    }

    public static void downloadBriviZoFonts(Context context, Style style) {
        if (context != null) {
            downloadAndAddFont(context, style.getBriviZoEndFontName());
            downloadAndAddFont(context, style.getBriviZoPercentageFontName());
            downloadAndAddFont(context, style.getBriviZoButtonFontName());
            downloadAndAddFont(context, style.getBriviZoTimeFontName());
            downloadAndAddFont(context, style.getBriviZoButtonFontName());
            downloadAndAddFont(context, style.getBriviZoDescriptionFontName());
        }
    }

    /**
     * A null name or "Default" keeps the view's current font. Every matching entry is applied in
     * turn, so with duplicates the last one added decides. A null textSize keeps the current size,
     * and any other value goes to setTextSize, which reads it as scaled pixels.
     */
    public static void setTextViewFont(String fontName, Integer textSize, TextView textView) {
        if(fontName == null){
            return;
        }
        if(fontName.equals("Default")){
            return;
        }
        for (UsedFonts usedFonts : usedFontsList) {
            if(usedFonts.getFontName().equals(fontName)){
                textView.setTypeface(usedFonts.getTypeface(),usedFonts.getFontType());
                if (textSize != null) {
                    textView.setTextSize(textSize);
                }
                textView.invalidate();
            }
        }
    }

    /**
     * Same lookup as the TextView overload, applied to an EditText.
     */
    public static void setTextViewFont(String fontName, Integer textSize, EditText editText) {
        if(fontName == null){
            return;
        }
        if(fontName.equals("Default")){
            return;
        }
        for (UsedFonts usedFonts : usedFontsList) {
            if(usedFonts.getFontName().equals(fontName)){
                editText.setTypeface(usedFonts.getTypeface(),usedFonts.getFontType());
                if (textSize != null) {
                    editText.setTextSize(textSize);
                }
                editText.invalidate();
            }
        }
    }

    /**
     * Same lookup for a CustomButton, and the text size is left alone.
     */
    public static void setTextViewFont(String fontName, CustomButton button) {
        if(fontName == null){
            return;
        }
        if(fontName.equals("Default")){
            return;
        }
        for (UsedFonts usedFonts : usedFontsList) {
            if(usedFonts.getFontName().equals(fontName)){
                button.setTypeFace(usedFonts.getTypeface(),usedFonts.getFontType());
                button.invalidate();
            }
        }
    }

    /**
     * Returns the typeface of the last matching entry, or null when the name is unknown or its
     * callback has not run yet. Unlike the setters, it gives "Default" no special meaning.
     */
    public static Typeface getTypeface(String font) {
        Typeface typeface = null;
        for (UsedFonts usedFonts : usedFontsList) {
            if(usedFonts.getFontName().equals(font)){
                 typeface = usedFonts.typeface;
            }
        }
        return typeface;
    }


    /**
     * Same lookup for a CustomButtonTab, without the invalidate call.
     */
    public static void setTextViewFont(String fontName, CustomButtonTab button) {
        if(fontName == null){
            return;
        }
        if(fontName.equals("Default")){
            return;
        }
        for (UsedFonts usedFonts : usedFontsList) {
            if(usedFonts.getFontName().equals(fontName)){
                button.setTypeFace(usedFonts.getTypeface(),usedFonts.getFontType());
            }
        }
    }


    /**
     * Takes a Typeface style from the "-Bold" and "-Italic" markers and a family name from
     * removeStylesFromFontName, then requests that family asynchronously. The entry is stored
     * under the full original name, so the setters must pass the same string: "Roboto-Bold" is
     * stored with style BOLD, while family "Roboto" is what is requested.
     */
    public static void downloadAndAddFont(Context context, String fontName) {
        if(fontName==null){
            return;
        }
        // A one-element array holds the style, and the callback reads it later on the handler
        // thread.
        final int[] typefaceStyle = new int[1];
        // Both markers together give BOLD_ITALIC. Other suffixes such as "-SemiBold" or "-Light"
        // count as NORMAL.
        if (fontName.contains("-Bold") && !fontName.contains("-Italic")) {
            typefaceStyle[0] = Typeface.BOLD;
        } else if (fontName.contains("-Italic") && !fontName.contains("-Bold")) {
            typefaceStyle[0] = Typeface.ITALIC;
        } else if (fontName.contains("-Italic") && fontName.contains("-Bold")) {
            typefaceStyle[0] = Typeface.BOLD_ITALIC;
        } else {
            typefaceStyle[0] = Typeface.NORMAL;
        }
        String familyName = removeStylesFromFontName(fontName);

        // The query names the provider authority and package shown here and the certificate array
        // resource used to verify that package.
        FontRequest fontRequest = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                familyName,
                R.array.com_google_android_gms_fonts_certs);

        FontsContractCompat.requestFont(context, fontRequest, new FontsContractCompat.FontRequestCallback() {

            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                super.onTypefaceRetrieved(typeface);
                // Runs on the "fonts" handler thread, not on the main thread.
                usedFontsList.add(new UsedFonts(typeface, "", fontName, typefaceStyle[0]));
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                super.onTypefaceRequestFailed(reason);
                // On failure the bundled asset fonts/Arial-Regular.ttf is stored under the
                // requested name, so lookups by that name still succeed. If the asset is absent,
                // createFromAsset throws.
                usedFontsList.add(new UsedFonts(getLocalTypeFace("Arial-Regular", context), "", fontName, typefaceStyle[0]));
            }

        }, getHandlerThreadHandler());

    }


    private static Typeface getLocalTypeFace(String font, Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + font + ".ttf");
    }

    /**
     * Removes the style suffixes and digits, then splits camel case into words.
     * "OpenSans-SemiBold" loses "-SemiBold" and becomes "OpenSans". The regex puts a space before
     * each capital that starts a word, giving " Open Sans", and the leading space is then trimmed
     * to "Open Sans".
     */
    private static String removeStylesFromFontName(String fontName) {
        String currentfont = fontName;
        if (currentfont.contains("-Bold")) {
            currentfont = currentfont.replace("-Bold", "");
        }
        if (currentfont.contains("-Italic")) {
            currentfont = currentfont.replace("-Italic", "");
        }
        if (currentfont.contains("-Normal")) {
            currentfont = currentfont.replace("-Normal", "");
        }
        if (currentfont.contains("-Light")) {
            currentfont = currentfont.replace("-Light", "");
        }
        if (currentfont.contains("-Medium")) {
            currentfont = currentfont.replace("-Medium", "");
        }
        if (currentfont.contains("-Regular")) {
            currentfont = currentfont.replace("-Regular", "");
        }
        if (currentfont.contains("-SemiBold")) {
            currentfont = currentfont.replace("-SemiBold", "");
        }

        // Digits are removed before splitting, so "Oswald200" becomes "Oswald".
        currentfont = currentfont.replaceAll("\\d+","");
        currentfont = currentfont.replaceAll("((?<=[a-z])[A-Z]|[A-Z](?=[a-z]))", " $1");
        currentfont = currentfont.replaceFirst("^ *", "");

        return currentfont;
    }

    /**
     * The thread is started once and never quit, so all font callbacks run one after another on
     * it.
     */
    private static Handler getHandlerThreadHandler() {
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    /**
     * One loaded font: its typeface, the name it was requested under, and the Typeface style
     * constant passed to setTypeface.
     */
    static class UsedFonts{
        Typeface typeface;
        String fontPlace;
        String fontName;
        int fontType;

        public UsedFonts(Typeface typeface, String fontPlace, String fontName,int type) {
            this.typeface = typeface;
            this.fontPlace = fontPlace;
            this.fontName = fontName;
            this.fontType = type;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public String getFontPlace() {
            return fontPlace;
        }

        public String getFontName() {
            return fontName;
        }

        public int getFontType() {
            return fontType;
        }
    }
}
