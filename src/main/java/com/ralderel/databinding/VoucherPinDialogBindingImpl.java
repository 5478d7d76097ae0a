/*
 * Applies the colors of a Style object to a voucher PIN dialog layout and keeps them current. The
 * constructor maps the inflated view tree into a sixteen-slot array and passes the bound views to
 * the parent class. It then marks everything dirty so the first pass runs. setStyle registers the
 * Style as observed local field 0, sets the style bit and asks for a rebind, and a whole-object
 * change notification from that Style sets the same bit through onFieldChange. executeBindings
 * reads five color strings from the Style, resolves each non-null one through getColorForLayout,
 * uses a resource color for each null one, and writes the results to text, hint, background and
 * card colors; the dialog and voucher variables are only stored.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;
import com.ralderel.dialogs.VoucherPinDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

/**
 * In mDirtyFlags, bit 0x1 marks a style change and 0x8 marks a full invalidation. executeBindings
 * adds higher bits only to its local copy, recording for each color whether the string was null or
 * present.
 */
public class VoucherPinDialogBindingImpl extends VoucherPinDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Views without a binding expression are found by resource id and placed at the array
        // indices given here, 9 through 15. Index 0 holds the root and indices 1 to 8 hold the
        // views that have bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clViews, 9);
        sViewsWithIds.put(R.id.clPin, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 11);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.otpPin, 12);
        sViewsWithIds.put(R.id.clRedeemed, 13);
        sViewsWithIds.put(R.id.ivRedeemVoucher, 14);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btRedeem, 15);
    }
    /**
     * The root scroll view at index 0; only this class sets its background color.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public VoucherPinDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, which matches the highest index used, 15, plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VoucherPinDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only the Style, at id 0, is ever registered.
        // The casts throw ClassCastException if the layout puts a different view type at an index.
        super(bindingComponent, root, 1
            , (com.ralderel.compontent.CustomButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.mukesh.OtpView) bindings[12]
            , (com.skydoves.powerspinner.PowerSpinnerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Each view that carries a binding has its tag reset once it is mapped, and setRootTag
        // then ties the root view to this binding object.
        this.etValue.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerLocation.setTag(null);
        this.tvCurrency.setTag(null);
        this.tvDescription.setTag(null);
        this.tvInfo.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserPin.setTag(null);
        this.viewCancel.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so the first executeBindings runs every branch. With no Style yet,
        // every color takes its resource fallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier style bit is dropped; 0x8 alone already
                // passes every 0x9 test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. executeBindings zeroes the field as soon as it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29, 14 and 33 are the variable ids this layout accepts. Any other id returns false so
        // the caller knows the value was not taken here.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (14 == variableId) {
            setDialog((com.ralderel.dialogs.VoucherPinDialog) variable);
        }
        else if (33 == variableId) {
            setVoucher((Voucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable Style Style) {
        // Moves the property-change listener at local field 0 to this Style, so later
        // notifications from it reach onFieldChange.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 29 changed, then schedules
        // executeBindings instead of updating the views immediately.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setDialog(@Nullable VoucherPinDialog Dialog) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads this field.
        VoucherPinDialogBindingImpl.this.mDialog = Dialog;
    }
    public void setVoucher(@Nullable Voucher Voucher) {
        // Stored the same way as the dialog: no rebind follows and no view reads it here.
        VoucherPinDialogBindingImpl.this.mVoucher = Voucher;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the Style, is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    /**
     * A notification for a single property with a non-zero id returns false and leaves the dirty
     * bits alone, so only a whole-object change repaints the colors.
     */
    private boolean onChangeStyle(Style Style, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a setStyle that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every color in this pass comes from the same Style object.
        com.ralderel.model.Style vStyle = mStyle;
        java.lang.String vStyleImageTextLightColor = null;
        java.lang.String vStyleHeaderFontColor = null;
        java.lang.String vStyleBackgroundColor = null;
        java.lang.String vStyleSecondaryFontColor = null;
        java.lang.String vStyleParagraphFontColor = null;
        boolean vStyleImageTextLightColorNull = false;
        boolean vStyleHeaderFontColorNull = false;
        boolean vStyleBackgroundColorNull = false;
        boolean vStyleSecondaryFontColorNull = false;
        boolean vStyleParagraphFontColorNull = false;
        int vColorForLayoutStyleImageTextLightColor = 0;
        int vColorForLayoutStyleSecondaryFontColor = 0;
        int vColorForLayoutStyleParagraphFontColor = 0;
        int vColorForLayoutStyleBackgroundColor = 0;
        int vColorForLayoutStyleHeaderFontColor = 0;
        int vEtValueTextColor = 0;
        int vEtValueHintTextColor = 0;
        int vBackgroundColor = 0;
        int vSpinnerLocationHintTextColor = 0;
        int vSpinnerLocationTextColor = 0;
        int vTvCurrencyTextColor = 0;
        int vTvDescriptionTextColor = 0;
        int vTvInfoTextColor = 0;
        int vTvTitleTextColor = 0;
        int vTvUserPinTextColor = 0;
        int vViewCancelColor = 0;


        // 0x9 combines the style bit 0x1 and the invalidation bit 0x8. With neither bit set,
        // nothing is recomputed or written.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null Style leaves all five strings null, so every view below takes its
                // fallback: white for the root background and the cancel card, and black for all
                // text.
                if (vStyle != null) {
                    // read style.imageTextLightColor
                    vStyleImageTextLightColor = vStyle.getImageTextLightColor();
                    // read style.headerFontColor
                    vStyleHeaderFontColor = vStyle.getHeaderFontColor();
                    // read style.backgroundColor
                    vStyleBackgroundColor = vStyle.getBackgroundColor();
                    // read style.secondaryFontColor
                    vStyleSecondaryFontColor = vStyle.getSecondaryFontColor();
                    // read style.paragraphFontColor
                    vStyleParagraphFontColor = vStyle.getParagraphFontColor();
                }


                vStyleImageTextLightColorNull = (vStyleImageTextLightColor) == (null);
                vStyleHeaderFontColorNull = (vStyleHeaderFontColor) == (null);
                vStyleBackgroundColorNull = (vStyleBackgroundColor) == (null);
                vStyleSecondaryFontColorNull = (vStyleSecondaryFontColor) == (null);
                vStyleParagraphFontColorNull = (vStyleParagraphFontColor) == (null);
            // Each color gets one bit for null and another for present. For the image text light
            // color these are 0x2000 and 0x1000, and the resolve step below only tests the present
            // bits.
            if((dirtyFlags & 0x9L) != 0) {
                if(vStyleImageTextLightColorNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // The header color feeds two views, so each outcome sets two bits. 0x40 plus
                // 0x100000 makes the 0x100040 mask used to resolve it.
                if(vStyleHeaderFontColorNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(vStyleBackgroundColorNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // The secondary color feeds two hint colors. Its present bits 0x10 and 0x400000
                // make the 0x400010 mask.
                if(vStyleSecondaryFontColorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // The paragraph color feeds five views, so each outcome sets five bits. The
                // present bits 0x400, 0x4000, 0x10000, 0x40000 and 0x1000000 add up to the
                // 0x1054400 mask.
                if(vStyleParagraphFontColorNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // resolve only the style colors that are not null
        if ((dirtyFlags & 0x1000L) != 0) {
                // safeUnbox turns a null Integer from getColorForLayout into 0, which is a fully
                // transparent color int.
                vColorForLayoutStyleImageTextLightColor = ViewDataBinding.safeUnbox(vStyle != null ? vStyle.getColorForLayout(vStyleImageTextLightColor) : null);
        }
        if ((dirtyFlags & 0x400010L) != 0) {
                vColorForLayoutStyleSecondaryFontColor = ViewDataBinding.safeUnbox(vStyle != null ? vStyle.getColorForLayout(vStyleSecondaryFontColor) : null);
        }
        // Example: a Style with a null paragraph color sets only that color's null bits. This mask
        // then misses, the int stays 0 and is never used, because the null flag selects black
        // below.
        if ((dirtyFlags & 0x1054400L) != 0) {
                vColorForLayoutStyleParagraphFontColor = ViewDataBinding.safeUnbox(vStyle != null ? vStyle.getColorForLayout(vStyleParagraphFontColor) : null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                vColorForLayoutStyleBackgroundColor = ViewDataBinding.safeUnbox(vStyle != null ? vStyle.getColorForLayout(vStyleBackgroundColor) : null);
        }
        // Example: a non-null header color sets 0x40 and 0x100000, which hit this mask, so the
        // header string is resolved once and used for both the title and the info text.
        if ((dirtyFlags & 0x100040L) != 0) {
                vColorForLayoutStyleHeaderFontColor = ViewDataBinding.safeUnbox(vStyle != null ? vStyle.getColorForLayout(vStyleHeaderFontColor) : null);
        }
        // a missing style color falls back to a resource color
        if ((dirtyFlags & 0x9L) != 0) {
                // Each view uses its null flag to choose between the resource fallback and the
                // resolved int. For example, a null secondary color gives black hints on both the
                // spinner and the edit text.
                vSpinnerLocationHintTextColor = ((vStyleSecondaryFontColorNull) ? (getColorFromResource(spinnerLocation, android.R.color.black)) : (vColorForLayoutStyleSecondaryFontColor));
                vTvInfoTextColor = ((vStyleHeaderFontColorNull) ? (getColorFromResource(tvInfo, android.R.color.black)) : (vColorForLayoutStyleHeaderFontColor));
                // The background falls back to the app's white resource, while text falls back to
                // the platform's black. getColorFromResource resolves each one through the given
                // view's context.
                vBackgroundColor = ((vStyleBackgroundColorNull) ? (getColorFromResource(mboundView0, R.color.white)) : (vColorForLayoutStyleBackgroundColor));
                vEtValueTextColor = ((vStyleParagraphFontColorNull) ? (getColorFromResource(etValue, android.R.color.black)) : (vColorForLayoutStyleParagraphFontColor));
                vViewCancelColor = ((vStyleImageTextLightColorNull) ? (getColorFromResource(viewCancel, R.color.white)) : (vColorForLayoutStyleImageTextLightColor));
                vTvDescriptionTextColor = ((vStyleParagraphFontColorNull) ? (getColorFromResource(tvDescription, android.R.color.black)) : (vColorForLayoutStyleParagraphFontColor));
                vSpinnerLocationTextColor = ((vStyleParagraphFontColorNull) ? (getColorFromResource(spinnerLocation, android.R.color.black)) : (vColorForLayoutStyleParagraphFontColor));
                vTvCurrencyTextColor = ((vStyleParagraphFontColorNull) ? (getColorFromResource(tvCurrency, android.R.color.black)) : (vColorForLayoutStyleParagraphFontColor));
                vTvTitleTextColor = ((vStyleHeaderFontColorNull) ? (getColorFromResource(tvTitle, android.R.color.black)) : (vColorForLayoutStyleHeaderFontColor));
                vEtValueHintTextColor = ((vStyleSecondaryFontColorNull) ? (getColorFromResource(etValue, android.R.color.black)) : (vColorForLayoutStyleSecondaryFontColor));
                vTvUserPinTextColor = ((vStyleParagraphFontColorNull) ? (getColorFromResource(tvUserPin, android.R.color.black)) : (vColorForLayoutStyleParagraphFontColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // All views are written whenever 0x1 or 0x8 is set, so any Style change repaints
                // every color, not only the one that changed.
                this.etValue.setTextColor(vEtValueTextColor);
                this.etValue.setHintTextColor(vEtValueHintTextColor);
                // The background becomes a ColorDrawable built from the int, which replaces
                // whatever background the layout gave the root.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(vBackgroundColor));
                this.spinnerLocation.setHintTextColor(vSpinnerLocationHintTextColor);
                this.spinnerLocation.setTextColor(vSpinnerLocationTextColor);
                this.tvCurrency.setTextColor(vTvCurrencyTextColor);
                this.tvDescription.setTextColor(vTvDescriptionTextColor);
                this.tvInfo.setTextColor(vTvInfoTextColor);
                this.tvTitle.setTextColor(vTvTitleTextColor);
                this.tvUserPin.setTextColor(vTvUserPinTextColor);
                // The cancel card takes the image text light color, or white when that color is
                // missing.
                this.viewCancel.setCardBackgroundColor(vViewCancelColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
