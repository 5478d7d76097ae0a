/*
 * Binds a transfer form of three text inputs, a country spinner, title and hint texts, a divider
 * and a submit button, coloring them from an observable Style and wiring click handlers to a
 * ClaimPointsFragment. setStyle and setCountryCode record dirty bits 0x1 and 0x2 and request a
 * rebind, while invalidateAll sets 0x4. executeBindings then snapshots and clears the bits,
 * resolves each style color or its resource default, and pushes colors and listeners only to the
 * view groups whose bits changed. Style property changes reach onFieldChange because setStyle
 * registers the style as local field 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;
import com.skydoves.powerspinner.PowerSpinnerView;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.base.ClaimPointsFragment;
import pl.selvario.mylbpro.R;

public class TransferFormBinding extends PhoneEntryFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 9 to 13; slots 1 to 8 are the views whose tags the constructor
        // clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.llForm, 9);
        sViewsWithIds.put(R.id.ivLocation, 10);
        sViewsWithIds.put(R.id.ivAccountNumber, 11);
        sViewsWithIds.put(R.id.ivDate, 12);
        sViewsWithIds.put(R.id.ivValue, 13);
    }

    /**
     * The root RelativeLayout from slot 0; the binding only clears its tag.
     */
    private final RelativeLayout root;

    /**
     * Bit 0x1 means style changed, 0x2 countryCode changed and 0x4 everything invalid; higher bits
     * are set inside executeBindings to choose color sources. The -1 start is replaced by 0x4 in
     * the constructor.
     */
    private long dirtyFlags = -1L;

    /**
     * The listener stubs are created on the first rebind that has a countryCode and are then
     * reused, each rebind only swapping the fragment they call.
     */
    private ActionClickListener actionListener;
    private SecondaryClickListener secondaryListener;

    public TransferFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TransferFormBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 1, (CustomButton) bindings[8],
                (EditText) bindings[6], (EditText) bindings[5],
                (EditText) bindings[7], (ImageView) bindings[11],
                (ImageView) bindings[12], (ImageView) bindings[10],
                (ImageView) bindings[13], (LinearLayout) bindings[9],
                (PowerSpinnerView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[1], (View) bindings[2]);
        this.submitButton.setTag(null);
        this.numberInput.setTag(null);
        this.nameInput.setTag(null);
        this.countryInput.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.countrySpinner.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view gets its colors or listeners until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4 ;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCountryCode(@Nullable ClaimPointsFragment CountryCode) {
        // Only stores the fragment and marks bit 0x2; the fragment is not registered for
        // observation, so changes inside it do not trigger a rebind.
        this.countryCode = CountryCode;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable Style Style) {
        // Registering as local field 0 moves observation to the new style, so its later property
        // changes arrive through onFieldChange; passing null simply stops observation.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style style, int fieldId) {
        // Only fieldId 0 counts as a change, marking the style bit and returning true so the
        // library schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter running during this pass
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style style = this.style;
        ClaimPointsFragment countryCode = this.countryCode;
        ActionClickListener countryCodeShowDatePicker = null;
        SecondaryClickListener countryCodeSubmitClaim = null;
        String styleHeaderFontColor = null;
        String styleSecondaryFontColor = null;
        String styleBordersAndDividersColor = null;
        String styleParagraphFontColor = null;
        boolean paragraphFontColorNull = false;
        boolean headerFontColorNull = false;
        boolean secondaryFontColorNull = false;
        boolean bordersAndDividersColorNull = false;

        // Mask 0x5 is style changed or full invalidate, and only then are the style strings read.
        // With a null style all four strings stay null and every view falls back to its resource
        // default.
        if ((dirtyFlags & 0x5L) != 0) {
            if (style != null) {
                styleHeaderFontColor = style.getHeaderFontColor();
                styleSecondaryFontColor = style.getSecondaryFontColor();
                styleBordersAndDividersColor = style.getBordersAndDividersColor();
                styleParagraphFontColor = style.getParagraphFontColor();
            }
            headerFontColorNull = styleHeaderFontColor == null;
            secondaryFontColorNull = styleSecondaryFontColor == null;
            bordersAndDividersColorNull = styleBordersAndDividersColor == null;
            paragraphFontColorNull = styleParagraphFontColor == null;
            // each null check picks either the default resource color or the style's color
            if ((dirtyFlags & 0x5L) != 0) {
                // Each color gets one bit group for its null case and another for its non-null
                // case, and the color lookups below test exactly the non-null group.
                if (headerFontColorNull) {
                    dirtyFlags |= 0x4000L | 0x400000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (secondaryFontColorNull) {
                    dirtyFlags |= 0x40L | 0x400L | 0x4000000L | 0x40000000L;
                } else {
                    dirtyFlags |= 0x20L | 0x200L | 0x2000000L | 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (bordersAndDividersColorNull) {
                    dirtyFlags |= 0x10L | 0x10000L | 0x1000000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x8L | 0x8000L | 0x800000L | 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (paragraphFontColorNull) {
                    dirtyFlags |= 0x100L | 0x1000L | 0x40000L | 0x100000L;
                } else {
                    dirtyFlags |= 0x80L | 0x800L | 0x20000L | 0x80000L;
                }
            }
        }
        // Listeners are refreshed when countryCode changed or everything is invalid, and only for
        // a non-null fragment; with a null countryCode both stay null and the click handlers are
        // removed below.
        if ((dirtyFlags & 0x6L) != 0 && countryCode != null) {
            if (actionListener == null) {
                actionListener = new ActionClickListener();
            }
            // setValue returns the stub itself for a non-null fragment, so the same instance
            // serves every rebind.
            countryCodeShowDatePicker = actionListener.setValue(countryCode);
            if (secondaryListener == null) {
                secondaryListener = new SecondaryClickListener();
            }
            countryCodeSubmitClaim = secondaryListener.setValue(countryCode);
        }
        // Each lookup runs only when its color's non-null bits were set above and a style exists;
        // 0x8808008 is exactly the four non-null border bits. Otherwise the value stays 0 and goes
        // unused, because the null case takes a resource color instead.
        int styleBordersColorValue = (dirtyFlags & 0x8808008L) != 0 && style != null
                ? style.getColorForLayout(styleBordersAndDividersColor) : 0;
        int styleSecondaryColorValue = (dirtyFlags & 0x22000220L) != 0 && style != null
                ? style.getColorForLayout(styleSecondaryFontColor) : 0;
        int styleParagraphColorValue = (dirtyFlags & 0xa0880L) != 0 && style != null
                ? style.getColorForLayout(styleParagraphFontColor) : 0;
        // Example: a null header color sets 0x4000 and 0x400000, neither of which is in 0x202000,
        // so getColorForLayout is not called with the null string and titleText and hintText fall
        // back to black.
        int styleHeaderColorValue = (dirtyFlags & 0x202000L) != 0 && style != null
                ? style.getColorForLayout(styleHeaderFontColor) : 0;
        int numberInputHintColor = 0;
        int numberInputTextColor = 0;
        int numberInputTintColor = 0;
        int nameInputHintColor = 0;
        int nameInputTextColor = 0;
        int nameInputTintColor = 0;
        int countryInputHintColor = 0;
        int countryInputTextColor = 0;
        int countryInputTintColor = 0;
        int countrySpinnerHintColor = 0;
        int countrySpinnerTextColor = 0;
        int titleTextTextColor = 0;
        int hintTextTextColor = 0;
        int dividerBackgroundColor = 0;

        // Each field chooses its fallback by its own color's null flag: input tints and the
        // divider follow the border color, hints the secondary color, input and spinner text the
        // paragraph color, and title and hint text the header color.
        if ((dirtyFlags & 0x5L) != 0) {
            // The divider and the three input hints default to app color resources; every other
            // fallback, the spinner hint included, is black.
            dividerBackgroundColor = bordersAndDividersColorNull
                    ? ViewDataBinding.getColorFromResource(this.divider, R.color.defaultMainPageTextFieldsFontColor)
                    : styleBordersColorValue;
            countrySpinnerHintColor = secondaryFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.countrySpinner, android.R.color.black) : styleSecondaryColorValue;
            nameInputTextColor = paragraphFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.nameInput, android.R.color.black) : styleParagraphColorValue;
            numberInputHintColor = secondaryFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.numberInput, R.color.defaultMainPageEditableFieldsFontColor)
                    : styleSecondaryColorValue;
            countryInputTextColor = paragraphFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.countryInput, android.R.color.black) : styleParagraphColorValue;
            titleTextTextColor = headerFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.titleText, android.R.color.black) : styleHeaderColorValue;
            numberInputTintColor = bordersAndDividersColorNull
                    ? ViewDataBinding.getColorFromResource(this.numberInput, android.R.color.black) : styleBordersColorValue;
            countrySpinnerTextColor = paragraphFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.countrySpinner, android.R.color.black) : styleParagraphColorValue;
            numberInputTextColor = paragraphFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.numberInput, android.R.color.black) : styleParagraphColorValue;
            hintTextTextColor = headerFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.hintText, android.R.color.black) : styleHeaderColorValue;
            countryInputTintColor = bordersAndDividersColorNull
                    ? ViewDataBinding.getColorFromResource(this.countryInput, android.R.color.black) : styleBordersColorValue;
            countryInputHintColor = secondaryFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.countryInput, R.color.defaultMainPageEditableFieldsFontColor)
                    : styleSecondaryColorValue;
            nameInputTintColor = bordersAndDividersColorNull
                    ? ViewDataBinding.getColorFromResource(this.nameInput, android.R.color.black) : styleBordersColorValue;
            nameInputHintColor = secondaryFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.nameInput, R.color.defaultMainPageEditableFieldsFontColor)
                    : styleSecondaryColorValue;
        }
        // submitButton calls sendClaim and numberInput calls showDatePicker, both on the same
        // fragment.
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing null clears the listener, which happens when countryCode is null.
            this.submitButton.setOnClickListener(countryCodeSubmitClaim);
            this.numberInput.setOnClickListener(countryCodeShowDatePicker);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Background tint lists exist on View only from API 21, so older devices keep their
            // existing background tint; the text and hint colors below apply on every API level.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.numberInput.setBackgroundTintList(Converters.convertColorToColorStateList(numberInputTintColor));
                this.nameInput.setBackgroundTintList(Converters.convertColorToColorStateList(nameInputTintColor));
                this.countryInput.setBackgroundTintList(Converters.convertColorToColorStateList(countryInputTintColor));
            }
            this.numberInput.setHintTextColor(numberInputHintColor);
            this.numberInput.setTextColor(numberInputTextColor);
            this.nameInput.setHintTextColor(nameInputHintColor);
            this.nameInput.setTextColor(nameInputTextColor);
            this.countryInput.setHintTextColor(countryInputHintColor);
            this.countryInput.setTextColor(countryInputTextColor);
            this.countrySpinner.setHintTextColor(countrySpinnerHintColor);
            this.countrySpinner.setTextColor(countrySpinnerTextColor);
            this.titleText.setTextColor(titleTextTextColor);
            this.hintText.setTextColor(hintTextTextColor);
            // The divider color is applied as a ColorDrawable background rather than as a tint.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerBackgroundColor));
        }
    }
    // Listener Stub Implementations
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private ClaimPointsFragment value;
        /**
         * Returns null for a null fragment, so the caller attaches no listener instead of one that
         * would fail on click.
         */
        public SecondaryClickListener setValue(ClaimPointsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the fragment stored by the last setValue; because the stub is reused,
            // every view holding it follows the latest fragment.
            this.value.sendClaim(arg0);
        }
    }
    /**
     * This behaves like SecondaryClickListener but calls showDatePicker instead of sendClaim.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private ClaimPointsFragment value;
        public ActionClickListener setValue(ClaimPointsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls showDatePicker on the same fragment the submit stub targets after each rebind,
            // passing the clicked input view.
            this.value.showDatePicker(arg0);
        }
    }
}
