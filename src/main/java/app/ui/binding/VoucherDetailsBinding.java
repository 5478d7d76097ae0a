/*
 * Applies the colors of an observable style to the texts, inputs, divider, card and footer of a
 * voucher detail screen. setStyle registers the style as local field 0, sets dirty bit 0 and
 * requests a rebind; invalidateAll sets bit 1 instead. executeBindings snapshots and clears the
 * flags, then reads eight color strings from the style. For each view it uses the style's
 * converted color when the string is present, or a resource default when it is missing. Views are
 * only written when bit 0 or bit 1 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class VoucherDetailsBinding extends FormScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views that carry no binding expression are looked up by id, in slots 15 to 21; slots 0
     * to 14 hold the root and the views whose tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivCancel, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.ivImage, 17);
        sViewsWithIds.put(R.id.llComment, 18);
        sViewsWithIds.put(R.id.imageComments, 19);
        sViewsWithIds.put(R.id.clChangePoints, 20);
        sViewsWithIds.put(R.id.btRedeem, 21);
    }

    public VoucherDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private VoucherDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot in the layout; a mismatch fails
        // with ClassCastException while the binding is constructed.
        super(bindingComponent, root, 1, (CustomButton) bindings[21], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[5], (AppCompatEditText) bindings[9], (ImageView) bindings[19], (ImageView) bindings[15], (AppCompatImageView) bindings[17], (LinearLayout) bindings[18], (ScrollView) bindings[16], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[8], (View) bindings[6], (CardView) bindings[1]);
        footerLayout.setTag(null);
        nameInput.setTag(null);
        secondInput.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        labelText.setTag(null);
        hintText.setTag(null);
        priceText.setTag(null);
        amountText.setTag(null);
        totalText.setTag(null);
        noteText.setTag(null);
        statusText.setTag(null);
        divider.setTag(null);
        cardView.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll schedules the first
        // pass that colors every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces a full pass: executeBindings masks with 3, so every view is recolored
            // even when no style has been set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) variable, fieldId);
    }

    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0, the whole style object, marks bit 0; a change to a single property of
        // the style is ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setStyle arriving during this pass sets
            // a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Style style = this.style;
        // Bits 0 and 1 are the only triggers; with neither set, every computed color stays 0 and
        // no view is written.
        long styleDirtyFlags = dirtyFlags & 3L;
        String imageTextLightColor = null;
        int footerLayoutBackground = 0;
        boolean paragraphFontColorMissing;
        boolean imageTextLightColorMissing;
        boolean headerFontColorMissing;
        boolean backgroundColorMissing;
        boolean secondaryFontColorMissing;
        boolean buttonFontColorMissing;
        boolean voucherInactiveColorMissing;
        boolean bordersAndDividersColorMissing;
        String headerFontColor;
        String backgroundColor;
        String secondaryFontColor;
        String buttonFontColor;
        String voucherInactiveColor;
        String bordersAndDividersColor;
        String paragraphFontColor;
        if (styleDirtyFlags != 0L) {
            // With a null style every color string stays null, every missing flag becomes true,
            // and every view falls back to its resource default.
            if (style != null) {
                imageTextLightColor = style.getImageTextLightColor();
                headerFontColor = style.getHeaderFontColor();
                backgroundColor = style.getBackgroundColor();
                secondaryFontColor = style.getSecondaryFontColor();
                buttonFontColor = style.getButtonFontColor();
                voucherInactiveColor = style.getVoucherInactiveColor();
                bordersAndDividersColor = style.getBordersAndDividersColor();
                paragraphFontColor = style.getParagraphFontColor();
            } else {
                headerFontColor = null;
                backgroundColor = null;
                secondaryFontColor = null;
                buttonFontColor = null;
                voucherInactiveColor = null;
                bordersAndDividersColor = null;
                paragraphFontColor = null;
            }
            paragraphFontColorMissing = paragraphFontColor == null;
            imageTextLightColorMissing = imageTextLightColor == null;
            headerFontColorMissing = headerFontColor == null;
            backgroundColorMissing = backgroundColor == null;
            secondaryFontColorMissing = secondaryFontColor == null;
            buttonFontColorMissing = buttonFontColor == null;
            voucherInactiveColorMissing = voucherInactiveColor == null;
            bordersAndDividersColorMissing = bordersAndDividersColor == null;
            // Each flag bit set here selects whether a style color or a default resource color is used below.
            if (styleDirtyFlags != 0L) {
                dirtyFlags |= imageTextLightColorMissing ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // The header color drives nine views, so nine bits are set together; the present
                // bits sum to 0x551500104, the mask tested when the header color is converted
                // below.
                dirtyFlags |= headerFontColorMissing
                        ? 8L | 0x200L | 0x200000L | 0x800000L | 0x2000000L | 0x20000000L | 0x80000000L
                                | 0x200000000L | 34359738368L
                        : 4L | 0x100L | 0x100000L | 0x400000L | 0x1000000L | 0x10000000L | 0x40000000L
                                | 0x100000000L | 17179869184L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= backgroundColorMissing ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= secondaryFontColorMissing ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= buttonFontColorMissing ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= voucherInactiveColorMissing ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= bordersAndDividersColorMissing ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // Two bits per case because the paragraph color feeds both the input text and the
                // subtitle; the present bits form the 0x50000 mask used below.
                dirtyFlags |= paragraphFontColorMissing ? 0x20000L | 524288L : 0x10000L | 262144L;
            }
        } else {
            // Nothing is pending: these values only satisfy definite assignment, and the write
            // block below is skipped.
            voucherInactiveColor = null;
            imageTextLightColor = null;
            buttonFontColor = null;
            bordersAndDividersColor = null;
            secondaryFontColor = null;
            paragraphFontColor = null;
            backgroundColor = null;
            headerFontColor = null;
            paragraphFontColorMissing = false;
            imageTextLightColorMissing = false;
            headerFontColorMissing = false;
            backgroundColorMissing = false;
            secondaryFontColorMissing = false;
            buttonFontColorMissing = false;
            voucherInactiveColorMissing = false;
            bordersAndDividersColorMissing = false;
        }
        // A style color is converted only when its present bit was set and a style exists;
        // otherwise the value stays 0 until a resource fallback replaces it.
        int buttonFontColorValue = (dirtyFlags & 0x400L) != 0L && style != null ? style.getColorForLayout(buttonFontColor) : 0;
        int voucherInactiveColorValue = (dirtyFlags & 0x10L) != 0L && style != null ? style.getColorForLayout(voucherInactiveColor) : 0;
        int imageTextLightColorValue = (0x4000L & dirtyFlags) != 0L && style != null ? style.getColorForLayout(imageTextLightColor) : 0;
        int bordersAndDividersColorValue = (0x1000L & dirtyFlags) != 0L && style != null ? style.getColorForLayout(bordersAndDividersColor) : 0;
        int secondaryFontColorValue = (0x40L & dirtyFlags) != 0L && style != null ? style.getColorForLayout(secondaryFontColor) : 0;
        int paragraphFontColorValue;
        if ((0x50000L & dirtyFlags) != 0L && style != null) {
            paragraphFontColorValue = style.getColorForLayout(paragraphFontColor);
        } else {
            paragraphFontColorValue = 0;
        }
        int backgroundColorValue = (0x4000000L & dirtyFlags) != 0L && style != null ? style.getColorForLayout(backgroundColor) : 0;
        int headerFontColorValue;
        // The header color is converted once and shared by all nine header-colored views.
        if ((0x551500104L & dirtyFlags) != 0L && style != null) {
            headerFontColorValue = style.getColorForLayout(headerFontColor);
        } else {
            headerFontColorValue = 0;
        }
        long rebindFlags = dirtyFlags & 3L;
        int nameInputHintColor;
        int nameInputTextColor;
        int leftIconTextColor;
        int hintTextColor;
        int noteTextColor;
        int priceTextColor;
        int valueTextColor;
        int titleTextColor;
        int statusTextColor;
        int amountTextColor;
        int amountTextTint;
        int labelTextColor;
        if (rebindFlags != 0L) {
            // Example: with a null style, headerFontColorMissing is true, so labelText gets black
            // from the platform resource rather than 0.
            labelTextColor = headerFontColorMissing ? ViewDataBinding.getColorFromResource(labelText, android.R.color.black) : headerFontColorValue;
            amountTextTint = voucherInactiveColorMissing ? ViewDataBinding.getColorFromResource(amountText, android.R.color.white) : voucherInactiveColorValue;
            nameInputHintColor = secondaryFontColorMissing ? ViewDataBinding.getColorFromResource(nameInput, android.R.color.black) : secondaryFontColorValue;
            statusTextColor = headerFontColorMissing ? ViewDataBinding.getColorFromResource(statusText, android.R.color.black) : headerFontColorValue;
            if (buttonFontColorMissing) {
                // A missing button color replaces the 0 computed above with black, resolved
                // through totalText's context.
                buttonFontColorValue = ViewDataBinding.getColorFromResource(totalText, android.R.color.black);
            }
            if (bordersAndDividersColorMissing) {
                bordersAndDividersColorValue = ViewDataBinding.getColorFromResource(divider, android.R.color.black);
            }
            if (imageTextLightColorMissing) {
                // The card default comes from the app's own white resource, not the platform white
                // used for the amount tint.
                imageTextLightColorValue = ViewDataBinding.getColorFromResource(cardView, R.color.white);
            }
            // The paragraph color feeds two views: nameInput's text takes it or black here, and
            // subtitleText reuses paragraphFontColorValue after the same fallback just below.
            nameInputTextColor = paragraphFontColorMissing ? ViewDataBinding.getColorFromResource(nameInput, android.R.color.black) : paragraphFontColorValue;
            if (paragraphFontColorMissing) {
                paragraphFontColorValue = ViewDataBinding.getColorFromResource(subtitleText, android.R.color.black);
            }
            leftIconTextColor = headerFontColorMissing ? ViewDataBinding.getColorFromResource(secondInput, android.R.color.black) : headerFontColorValue;
            hintTextColor = headerFontColorMissing ? ViewDataBinding.getColorFromResource(hintText, android.R.color.black) : headerFontColorValue;
            noteTextColor = headerFontColorMissing ? ViewDataBinding.getColorFromResource(noteText, android.R.color.black) : headerFontColorValue;
            // The footer defaults to the transparent resource, so with no background color
            // whatever lies underneath shows through.
            footerLayoutBackground = backgroundColorMissing ? ViewDataBinding.getColorFromResource(footerLayout, R.color.transparent) : backgroundColorValue;
            if (headerFontColorMissing) {
                priceTextColor = ViewDataBinding.getColorFromResource(priceText, android.R.color.black);
            } else {
                priceTextColor = headerFontColorValue;
            }
            titleTextColor = headerFontColorMissing ? ViewDataBinding.getColorFromResource(titleText, android.R.color.black) : headerFontColorValue;
            amountTextColor = headerFontColorMissing ? ViewDataBinding.getColorFromResource(amountText, android.R.color.black) : headerFontColorValue;
            valueTextColor = headerFontColorMissing ? ViewDataBinding.getColorFromResource(valueText, android.R.color.black) : headerFontColorValue;
        } else {
            // These zeros are never applied, because the write block below checks the same flags.
            titleTextColor = 0;
            valueTextColor = 0;
            labelTextColor = 0;
            nameInputHintColor = 0;
            amountTextColor = 0;
            statusTextColor = 0;
            buttonFontColorValue = 0;
            bordersAndDividersColorValue = 0;
            nameInputTextColor = 0;
            paragraphFontColorValue = 0;
            priceTextColor = 0;
            leftIconTextColor = 0;
            hintTextColor = 0;
            noteTextColor = 0;
            amountTextTint = 0;
            imageTextLightColorValue = 0;
        }
        if (rebindFlags != 0L) {
            // Background colors are wrapped as drawables, while text colors are set directly as
            // ints.
            ViewBindingAdapter.setBackground(footerLayout, Converters.convertColorToDrawable(footerLayoutBackground));
            nameInput.setHintTextColor(nameInputHintColor);
            nameInput.setTextColor(nameInputTextColor);
            secondInput.setTextColor(leftIconTextColor);
            titleText.setTextColor(titleTextColor);
            subtitleText.setTextColor(paragraphFontColorValue);
            valueText.setTextColor(valueTextColor);
            labelText.setTextColor(labelTextColor);
            hintText.setTextColor(hintTextColor);
            priceText.setTextColor(priceTextColor);
            amountText.setTextColor(amountTextColor);
            totalText.setTextColor(buttonFontColorValue);
            noteText.setTextColor(noteTextColor);
            statusText.setTextColor(statusTextColor);
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(bordersAndDividersColorValue));
            cardView.setCardBackgroundColor(imageTextLightColorValue);
            // setBackgroundTintList exists from API 21, so on older builds the amount text keeps
            // its default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                amountText.setBackgroundTintList(Converters.convertColorToColorStateList(amountTextTint));
            }
        }
    }

    @Override
    public void setStyle(Style Style) {
        // Registering the style as local field 0 routes its change callbacks to onFieldChange,
        // which only accepts that slot.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        // Schedules executeBindings rather than running it here, so the views update on a later
        // pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from setStyle, a style change or invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
