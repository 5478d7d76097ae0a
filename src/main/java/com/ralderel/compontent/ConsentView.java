/*
 * Builds a checkbox row for one consent. It inflates the consent_view layout into itself and shows
 * the consent text as plain text. The box is tinted from the style's active-elements color and the
 * text is painted in the paragraph font color. A required consent gets a red star prefix, is
 * dimmed to 60% opacity and is locked on. Callers read the result through isChecked and map it
 * back to the consent with getConsent.
 */
package com.ralderel.compontent;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.databinding.DataBindingUtil;

import com.ralderel.R;
import com.ralderel.databinding.ConsentViewBinding;
import com.ralderel.model.Consent;
import com.ralderel.model.Style;
import app.util.TextFormatter;

public class ConsentView extends LinearLayout {
    private final Consent consent;
    private ConsentViewBinding binding;
    /**
     * This is the initial state the caller asked for. It is overridden to checked whenever the box
     * ends up disabled.
     */
    private final boolean checked;
    /**
     * Not final because init clears it for required consents, so the value passed in is ignored
     * for those.
     */
    private boolean isEnabled;
    private final Context context;
    private final Style style;

    public ConsentView(Context context, Consent consent, Style style, boolean checked, boolean isEnabled) {
       super(context);
        this.consent = consent;
        this.context = context;
        this.style = style;
        this.checked = checked;
        this.isEnabled = isEnabled;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent true puts the inflated layout inside this LinearLayout. binding is only
        // set here, so every later use needs init to have run.
        binding = DataBindingUtil.inflate(inflater, R.layout.consent_view, this, true);
        if (consent.isRequired()) {
            isEnabled = false;
            SpannableString ss = new SpannableString("* " + TextFormatter.Companion.htmlToPlainText(consent.getText()));
            // The span covers only index 0, the star. The rest of the text keeps the paragraph
            // color set below, because the span wins over setTextColor only inside its range.
            ss.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.cbConsent.setText(ss);
            binding.cbConsent.setAlpha(0.6f);
        } else {
            binding.cbConsent.setText(TextFormatter.Companion.htmlToPlainText(consent.getText()));
        }
        // The order pairs with colors: entry 0 matches any unchecked state, entry 1 a checked one.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}  // checked
        };
        int[] colors;
        // Unchecked color is the default resource when the style has no active color, otherwise
        // the active color. In both branches the checked color is the active color resolved
        // through the style, falling back to the default resource when it resolves to fully
        // transparent.
        if (style.getActiveElementsColor() == null) {
            colors = new int[]{
                    ContextCompat.getColor(context, R.color.defaultMainPageTextFieldsFontColor),
                    style.getColorForLayout(style.getActiveElementsColor()) == Color.TRANSPARENT ? ContextCompat.getColor(context, R.color.defaultMainPageTextFieldsFontColor) : style.getColorForLayout(style.getActiveElementsColor())
            };
        } else {
            colors = new int[]{
                    style.getColorForLayout(style.getActiveElementsColor()),
                    style.getColorForLayout(style.getActiveElementsColor()) == Color.TRANSPARENT ? ContextCompat.getColor(context, R.color.defaultMainPageTextFieldsFontColor) : style.getColorForLayout(style.getActiveElementsColor())
            };
        }
        CompoundButtonCompat.setButtonTintList(binding.cbConsent,
                new ColorStateList(states, colors));
        binding.cbConsent.setTextSize(16f);
        binding.cbConsent.setTextColor(style.getColorForLayout(style.getParagraphFontColor()));
        // Order matters: the caller's checked value is applied first, then a disabled box is
        // forced to checked. So required=true with checked=false still shows ticked.
        binding.cbConsent.setChecked(checked);
        binding.cbConsent.setEnabled(isEnabled);
        if (!isEnabled) {
            binding.cbConsent.setChecked(true);
        }
    }

    /**
     * Reads the live checkbox, so the result reflects user taps made after construction, not the
     * constructor's checked argument.
     */
    public boolean isChecked() {
        return binding.cbConsent.isChecked();
    }

    public Consent getConsent() {
        return consent;
    }
}
