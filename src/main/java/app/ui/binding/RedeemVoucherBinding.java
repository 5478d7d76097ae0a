/*
 * Binds a voucher redemption dialog's views and recolors them from an observable Style. The
 * constructor gathers the views into a 16-slot array, passes them to the superclass and schedules
 * a first binding. setStyle, and whole-object changes reported by the registered Style, set dirty
 * bits. executeBindings then reads and clears those bits under a lock, resolves each color from
 * the Style or a fallback resource, and applies all of them. Setting the voucher or the dialog
 * only stores the value and schedules nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.VoucherPinDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;
import com.mukesh.OtpView;
import com.skydoves.powerspinner.PowerSpinnerView;

import pl.selvario.mylbpro.R;
import androidx.databinding.adapters.Converters;

public class RedeemVoucherBinding extends VoucherDialogBinding2 {

    /**
     * There are no included layouts, so mapBindings has nothing nested to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to array slots 9 to 15. Slots 0 to 8 are not listed here, so mapBindings
        // finds those views by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clViews, 9);
        sViewsWithIds.put(R.id.clPin, 10);
        sViewsWithIds.put(R.id.ivCancel, 11);
        sViewsWithIds.put(R.id.otpPin, 12);
        sViewsWithIds.put(R.id.clRedeemed, 13);
        sViewsWithIds.put(R.id.ivRedeemVoucher, 14);
        sViewsWithIds.put(R.id.btRedeem, 15);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1;
    private final NestedScrollView rootScroll;

    public RedeemVoucherBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size, one more than the highest slot index, 15, that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RedeemVoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one the Style uses at local id 0. Each cast
        // takes a view by slot index, so the indices must match the slots mapBindings fills.
        super(bindingComponent, root, 1,
                (CustomButton) bindings[15],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[9],
                (AppCompatEditText) bindings[5],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[14],
                (OtpView) bindings[12],
                (PowerSpinnerView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (CardView) bindings[1]);

        // Slots 0 to 8 are the nine views whose binding tags are cleared here after mapping.
        this.pinInput.setTag(null);
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.spinner.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.cardContainer.setTag(null);
        // setRootTag links this binding to the root view so it can be found from that view;
        // invalidateAll then forces the first full color pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 requests a full rebind. It is assigned rather than or-ed, so it replaces
            // pending bits, but executeBindings treats bit 3 like bit 0, so every color is redrawn
            // anyway.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the Style registered in setStyle, is observed; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return setStyleDirty((Style) object, fieldId);
        }
        return false;
    }

    private boolean setStyleDirty(Style object, int fieldId) {
        // fieldId 0 is the whole-object change id. A change reported for a single property returns
        // false, so the runtime schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(VoucherPinDialog dialog) {
        // Only stored: no dirty bit is set and executeBindings never reads the dialog, so this
        // causes no rebind.
        this.dialog = dialog;
    }

    @Override
    public void setStyle(Style style) {
        // Moves the observer from the previous Style to this one, so later whole-object changes
        // reach onFieldChange.
        updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            // Bit 0 feeds flags9 in executeBindings, which is what makes every color recompute.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setVoucher(Voucher voucher) {
        // Like setDialog, this only stores the value; executeBindings does not read the voucher.
        this.voucher = voucher;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock means a change that arrives during binding
        // sets new bits and is bound on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once into a local, so the whole pass uses one Style even if setStyle runs
        // meanwhile.
        Style style = this.style;

        // Bits 0 and 3 mark a style change or a full rebind; the higher bits select which colors get resolved.
        final long flags9 = (dirtyFlags & 9);

        String imageTextLightColor = null;
        String headerFontColor = null;
        String backgroundColor = null;
        String secondaryFontColor = null;
        String paragraphFontColor = null;

        int colorForLayout1 = 0;
        int colorForLayout3 = 0;
        int colorForLayout5 = 0;
        int colorForLayout7 = 0;
        int colorForLayout0 = 0;

        boolean imageTextLightColorNull = false;
        boolean headerFontColorNull = false;
        boolean backgroundColorNull = false;
        boolean secondaryFontColorNull = false;
        boolean paragraphFontColorNull = false;

        int pinInputTextColor = 0;
        int spinnerHintColor = 0;
        int backgroundTintColor = 0;
        int spinnerTextColor = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int amountTextColor = 0;
        int dateTextColor = 0;
        int statusTextColor = 0;
        int cardBackgroundColor = 0;

        // If style is null, all five strings stay null, so every view below takes its fallback
        // resource color.
        if (flags9 != 0) {
            if (style != null) {
                imageTextLightColor = style.getImageTextLightColor();
                headerFontColor = style.getHeaderFontColor();
                backgroundColor = style.getBackgroundColor();
                secondaryFontColor = style.getSecondaryFontColor();
                paragraphFontColor = style.getParagraphFontColor();
            }

            imageTextLightColorNull = (imageTextLightColor == null);
            headerFontColorNull = (headerFontColor == null);
            backgroundColorNull = (backgroundColor == null);
            secondaryFontColorNull = (secondaryFontColor == null);
            paragraphFontColorNull = (paragraphFontColor == null);

            // These inner checks repeat the outer condition, which bits 0 and 3 still satisfy, so
            // each one always runs. The higher bits only record which color strings are non-null.
            if (flags9 != 0) {
                if (imageTextLightColorNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (headerFontColorNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (backgroundColorNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (secondaryFontColorNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (paragraphFontColorNull) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
        }

        // Each lookup runs only when its string was non-null. For example, a non-null paragraph
        // color sets 0x400, 0x4000, 0x10000, 0x40000 and 0x1000000, and the mask 0x1054400 is
        // exactly those five bits. 0x400010 and 0x100040 likewise join the two bits set by a
        // non-null secondary or header color.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (style != null) {
                colorForLayout3 = style.getColorForLayout(imageTextLightColor);
            }
        }
        if (((dirtyFlags & 0x400010L)) != 0) {
            if (style != null) {
                colorForLayout7 = style.getColorForLayout(secondaryFontColor);
            }
        }
        if (((dirtyFlags & 0x1054400L)) != 0) {
            if (style != null) {
                colorForLayout1 = style.getColorForLayout(paragraphFontColor);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (style != null) {
                colorForLayout0 = style.getColorForLayout(backgroundColor);
            }
        }
        if (((dirtyFlags & 0x100040L)) != 0) {
            if (style != null) {
                colorForLayout5 = style.getColorForLayout(headerFontColor);
            }
        }

        // Each view takes its Style color when the string was non-null. Otherwise it takes a
        // resource color resolved from that view's own context: black for texts and hints, white
        // for the root tint and the card.
        if (flags9 != 0) {
            spinnerHintColor = secondaryFontColorNull
                    ? getColorFromResource(this.spinner, android.R.color.black) : colorForLayout7;
            amountTextColor = headerFontColorNull
                    ? getColorFromResource(this.amountText, android.R.color.black) : colorForLayout5;
            backgroundTintColor = backgroundColorNull
                    ? getColorFromResource(this.rootScroll, R.color.white) : colorForLayout0;
            pinInputTextColor = paragraphFontColorNull
                    ? getColorFromResource(this.pinInput, android.R.color.black) : colorForLayout1;
            cardBackgroundColor = imageTextLightColorNull
                    ? getColorFromResource(this.cardContainer, R.color.white) : colorForLayout3;
            subtitleTextColor = paragraphFontColorNull
                    ? getColorFromResource(this.subtitleText, android.R.color.black) : colorForLayout1;
            spinnerTextColor = paragraphFontColorNull
                    ? getColorFromResource(this.spinner, android.R.color.black) : colorForLayout1;
            titleTextColor = paragraphFontColorNull
                    ? getColorFromResource(this.titleText, android.R.color.black) : colorForLayout1;
            dateTextColor = headerFontColorNull
                    ? getColorFromResource(this.dateText, android.R.color.black) : colorForLayout5;
            // colorForLayout7 also serves as the pin hint color. With no secondary color it is
            // overwritten here with black; when that color is present, it keeps the Style value
            // that the spinner hint also uses.
            if (secondaryFontColorNull) {
                colorForLayout7 = getColorFromResource(this.pinInput, android.R.color.black);
            }
            statusTextColor = paragraphFontColorNull
                    ? getColorFromResource(this.statusText, android.R.color.black) : colorForLayout1;
        }

        // Every color is reapplied on each pass that has bit 0 or 3 set, even when only one Style
        // string changed.
        if (flags9 != 0) {
            this.pinInput.setTextColor(pinInputTextColor);
            this.pinInput.setHintTextColor(colorForLayout7);
            // A tint needs a ColorStateList, so the single color is wrapped in one that uses it
            // for every state.
            this.rootScroll.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundTintColor)
            );

            this.spinner.setHintTextColor(spinnerHintColor);
            this.spinner.setTextColor(spinnerTextColor);

            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.amountText.setTextColor(amountTextColor);
            this.dateText.setTextColor(dateTextColor);
            this.statusText.setTextColor(statusTextColor);
            this.cardContainer.setCardBackgroundColor(cardBackgroundColor);
        }
    }
}
