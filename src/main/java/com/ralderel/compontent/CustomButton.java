/*
 * Builds its look from one child label and a rounded background. init creates the label, pads the
 * frame and reads text and textColor from XML. setStyle, setPrimary and setShowBackground each
 * store their value and call applyStyle, which recomputes the background and text colour from all
 * three. Until a Style is set, applyStyle does nothing, so the XML text colour stays. Clicks are
 * taken by the frame itself, and performClick adds an optional spin of the label.
 */
package com.ralderel.compontent;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralderel.model.Style;
import com.ralderel.utils.AppUtils;

/**
 * Program-styled button: a rounded background with a centred label. A primary button is filled
 * with the leading button colour and uses the button font colour; a secondary one is outlined in
 * the leading button colour and uses it for the text.
 */
public class CustomButton extends FrameLayout {

    /**
     * The label is the only child. Text, typeface and colour calls are forwarded to it.
     */
    private AppCompatTextView label;
    /**
     * The style is null until setStyle is called. While it is null, applyStyle returns at once.
     */
    private Style style;
    /**
     * With primary and showBackground both true by default, the first setStyle gives a filled
     * button.
     */
    private boolean primary = true;
    private boolean toggleRotationOnClick = true;
    private boolean showBackground = true;

    public CustomButton(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CustomButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors call this. attrs is null for the code-only constructor, in which case
     * XML reading is skipped.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        label = new AppCompatTextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        label.setLayoutParams(params);
        label.setGravity(Gravity.CENTER);
        // 12 dp of padding on every side of the frame surrounds the label and widens the area that
        // can be tapped.
        int padding = (int) AppUtils.convertDpToPixel(12f, context);
        setPadding(padding, padding, padding, padding);
        // The frame, not the label, is clickable, so touches end in this class's performClick.
        setClickable(true);
        setFocusable(true);
        addView(label);
        if (attrs != null) {
            // Indices 0 and 1 below follow this array's order: textColor first, then text.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
            // a string resource goes through the context's Resources (Restring's translations)
            int textId = a.getResourceId(1, 0);
            // When the text is literal rather than a resource, getText returns it directly, or
            // null if the attribute is absent.
            label.setText(textId != 0 ? context.getResources().getText(textId) : a.getText(1));
            // This is null when the attribute is missing, and the label then keeps its default
            // colour.
            ColorStateList textColor = a.getColorStateList(0);
            if (textColor != null) {
                label.setTextColor(textColor);
            }
            a.recycle();
        }
    }

    public AppCompatTextView getLabel() {
        return label;
    }

    public CharSequence getText() {
        return label.getText();
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }

    public Style getStyle() {
        return style;
    }

    /**
     * The setters may be called in any order, because applyStyle always rebuilds from the current
     * style, primary and showBackground together.
     */
    public void setStyle(Style style) {
        this.style = style;
        applyStyle();
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
        applyStyle();
    }

    public boolean getShowBackground() {
        return showBackground;
    }

    /** When false the button is drawn as text only, in the leading button colour. */
    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
        applyStyle();
    }

    public boolean getToggleRotationOnClick() {
        return toggleRotationOnClick;
    }

    /** When true, each click spins the label one full turn as click feedback. */
    public void setToggleRotationOnClick(boolean toggleRotationOnClick) {
        this.toggleRotationOnClick = toggleRotationOnClick;
    }

    @Override
    public boolean performClick() {
        if (toggleRotationOnClick) {
            // The label turns 360° around its horizontal axis over 300 ms. The angle is added to
            // its current rotationX.
            label.animate().rotationXBy(360f).setDuration(300).start();
        }
        // The parent handles the OnClickListener and returns whether a listener was called.
        return super.performClick();
    }

    public void setTypeFace(Typeface typeface, int textStyle) {
        label.setTypeface(typeface, textStyle);
    }

    /**
     * This simply calls setTypeFace.
     */
    public void applyTypeface(Typeface typeface, int textStyle) {
        setTypeFace(typeface, textStyle);
    }

    private void applyStyle() {
        if (style == null) {
            return;
        }
        // The leading button colour, passed through getColorForLayout, is used as the fill, the
        // outline or the text colour, depending on the branch below.
        int buttonColor = style.getColorForLayout(style.getLeadingButtonColor());
        // With no background, the primary setting is ignored and the button shows only coloured
        // text.
        if (!showBackground) {
            setBackground(null);
            label.setTextColor(buttonColor);
            return;
        }
        // A new drawable is built on each call, so a stroke from an earlier secondary state does
        // not carry over into a primary one.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(Style.DEFAULT_RADIUS);
        if (primary) {
            bg.setColor(buttonColor);
            label.setTextColor(style.getColorForLayout(style.getButtonFontColor()));
        } else {
            bg.setColor(Color.TRANSPARENT);
            // A secondary button has a 1 dp outline around a transparent fill.
            bg.setStroke((int) AppUtils.convertDpToPixel(1f, getContext()), buttonColor);
            label.setTextColor(buttonColor);
        }
        setBackground(bg);
    }
}
