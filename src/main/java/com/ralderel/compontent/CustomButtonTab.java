/*
 * Draws a tab-style button as three stacked children of a FrameLayout. They are a full-size
 * background layout, a 48dp-tall center-cropped rounded image and a centered label with 10dp side
 * margins. They are added in that order, so the label draws over the image and the image over the
 * background. The label text comes from android:text in XML or from setText, and setStyle colors
 * the label and fills the background. While a click listener is set, the frame intercepts every
 * touch, so taps that land on the children still reach that listener.
 */
package com.ralderel.compontent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralderel.R;
import com.ralderel.model.Style;
import com.ralderel.utils.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomButtonTab extends FrameLayout {

    private static final String TAG = "CustomButtonTab";
    private LinearLayout backgroundView;
    private RoundedImageView imageView;
    private AppCompatTextView textView;
    /**
     * Holds the listener given to setOnClickListener. Only whether it is null is used, by
     * onInterceptTouchEvent.
     */
    private OnClickListener mOnClickListener = null;

    public CustomButtonTab(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CustomButtonTab(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(@NonNull Context context, AttributeSet attrs) {
        // Create the background view
        backgroundView = new LinearLayout(getContext());
        LayoutParams backgroundParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        backgroundView.setLayoutParams(backgroundParams);
        // Create the image view
        imageView = new RoundedImageView(getContext());
        // Width fills the frame. Height is 48dp converted to pixels for the current screen
        // density.
        LayoutParams imageParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) AppUtils.convertDpToPixel(48f, getContext())
        );
        imageView.setLayoutParams(imageParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Create the text view
        textView = new AppCompatTextView(getContext());
        LayoutParams textParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // The same 10dp value, in pixels, is used for both the left and right margins. Top and
        // bottom margins are zero.
        int horizontalMargin = (int) AppUtils.convertDpToPixel(10f, getContext());
        textParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
        textParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(textParams);

        addView(backgroundView);
        addView(imageView);
        addView(textView);
        if (attrs != null) {
            // Reads only android:text. Index 0 of the TypedArray matches that single-entry
            // attribute array, and getString gives null when the attribute is absent.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            textView.setText(a.getString(0)); // string from xml
            // The TypedArray must be recycled once its values have been read.
            a.recycle();
        }
    }

    public void setStyle(Style style) {
        // A null header color falls back to the default confirm-button font color, as the branch
        // below shows.
        Integer textColor = style.getColorForLayout(style.getHeaderFontColor());
        if (textColor != null) {
            textView.setTextColor(textColor);
        }else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.defaultButtonConfirmFontColor));
        }
        setButtonBackground(style);
    }

    private void setButtonBackground(Style style) {
        if (style != null) {
            GradientDrawable bg = new GradientDrawable();
            // The fill uses the leading button colour, as CustomButton's filled background does, so
            // the header-coloured text shows on it. If that is null, an empty drawable still
            // replaces the old background.
            Integer colorForLayout = style.getColorForLayout(style.getLeadingButtonColor());
            if (colorForLayout != null) {
                // Splitting the color into channels and rebuilding it with argb yields the same
                // color, alpha included.
                bg.setColor(Color.argb(Color.alpha(colorForLayout), Color.red(colorForLayout), Color.green(colorForLayout), Color.blue(colorForLayout)));
                // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the top-right corner is rounded, by 30 pixels. Without a color the
                // drawable keeps square corners.
                bg.setCornerRadii(new float[]{0, 0, 30, 30, 0, 0, 0, 0});
            }
            backgroundView.setBackground(bg);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // The listener is recorded after the super call. Passing null turns interception off
        // again, which returns touches to the children.
        super.setOnClickListener(listener);
        this.mOnClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When there is a touch event inside the layout,
        // check if there is a mOnClickListener available.
        // If there is not a mOnClickListener we let the touch through
        return mOnClickListener != null;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(SpannableString spannableString) {
        textView.setText(spannableString);
    }

    /**
     * style is the TextView typeface style flag, such as Typeface.BOLD.
     */
    public void setTypeFace(Typeface typeFace, int style) {
        textView.setTypeface(typeFace, style);
    }


}
