// Stand-in for OtpView (com.github.mukeshsolanki:android-otpview-pinview, not served by any
// registry): an EditText for a fixed-length one-time code. itemCount (app:itemCount, default 4)
// caps the input length; lineColor and itemRadius draw the rounded, outlined box around it.
package com.mukesh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private int itemCount = 4;
    private int itemRadius;
    private int lineColor = Color.BLACK;
    private final GradientDrawable box = new GradientDrawable();

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only app:itemCount is read from XML here; the library's other attributes are
            // ignored, so line colour and radius change only through the setters below.
            itemCount = attrs.getAttributeIntValue(RES_AUTO, "itemCount", itemCount);
        }
        setItemCount(itemCount);
        updateBox();
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int count) {
        itemCount = count;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    public void setItemRadius(int radius) {
        itemRadius = radius;
        updateBox();
    }

    public void setLineColor(int color) {
        lineColor = color;
        updateBox();
    }

    private void updateBox() {
        box.setColor(Color.TRANSPARENT);
        box.setCornerRadius(itemRadius);
        box.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density * 2)), lineColor);
        // One outlined box is drawn around the whole field, whereas the library draws a separate
        // box or line for each digit.
        setBackground(box);
    }
}
