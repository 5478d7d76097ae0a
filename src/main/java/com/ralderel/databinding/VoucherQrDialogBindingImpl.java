/*
 * Applies the colors of a Style object to a voucher QR dialog layout and repaints them when that
 * Style changes. The constructor maps an eleven-slot view array, passes the bound views to
 * VoucherQrDialogBinding and marks everything dirty. setStyle and whole-object change
 * notifications on the observed Style set the style bit and schedule a rebind, while setDialog and
 * setVoucher only store references. executeBindings reads five color strings, resolves the
 * non-null ones through getColorForLayout, uses resource colors for the null ones, and sets the
 * scroll view background, five text colors and the cancel card color.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;
import com.ralderel.dialogs.VoucherQRDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

/**
 * Bit 0x1 of mDirtyFlags marks a style change and 0x8 marks a full invalidation. The higher bits
 * exist only in executeBindings' local copy and record per color whether it was null or present.
 */
public class VoucherQrDialogBindingImpl extends VoucherQrDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions go to indices 8 through 10. The root is at 0 and the
        // views with bindings are at 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvImage, 8);
        sViewsWithIds.put(R.id.ivImage, 9);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 10);
    }
    /**
     * The root ConstraintLayout. The colored background goes on the nested scroll view at index 1,
     * not on this root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VoucherQrDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 array slots, one for each index from 0 to the highest mapped index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VoucherQrDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the Style at id 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nsv.setTag(null);
        this.tvDate.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValue.setTag(null);
        this.tvVoucherStatus.setTag(null);
        this.viewCancel.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so the first pass applies every color, using the fallbacks while no
        // Style is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright, which discards any pending style bit, because 0x8 already
                // satisfies every 0x9 test.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings still has work; it clears the field when it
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
        // Accepts only ids 29, 14 and 33, the same ids as the PIN dialog binding, and returns
        // false for any other id.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (14 == variableId) {
            setDialog((com.ralderel.dialogs.VoucherQRDialog) variable);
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
        // Moves the observation at local field 0 to this Style before storing it, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // Schedules executeBindings rather than running it, so several setStyle calls before the
        // next pass cause only one repaint.
        super.requestRebind();
    }
    public void setDialog(@Nullable VoucherQRDialog Dialog) {
        // Stores only: no dirty bit or rebind follows, and executeBindings never reads the dialog.
        VoucherQrDialogBindingImpl.this.mDialog = Dialog;
    }
    public void setVoucher(@Nullable Voucher Voucher) {
        VoucherQrDialogBindingImpl.this.mVoucher = Voucher;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    /**
     * A single-property notification with a non-zero fieldId returns false and sets no bits, so
     * only whole-object changes trigger a repaint.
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
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a style change during
            // this pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mStyle keeps all colors in this pass consistent.
        com.ralderel.model.Style vStyle = mStyle;
        java.lang.String vStyleVoucherFontColor = null;
        java.lang.String vStyleImageTextLightColor = null;
        java.lang.String vStyleHeaderFontColor = null;
        java.lang.String vStyleBackgroundColor = null;
        java.lang.String vStyleParagraphFontColor = null;
        boolean vStyleVoucherFontColorNull = false;
        boolean vStyleImageTextLightColorNull = false;
        boolean vStyleHeaderFontColorNull = false;
        boolean vStyleBackgroundColorNull = false;
        boolean vStyleParagraphFontColorNull = false;
        int vColorForLayoutStyleImageTextLightColor = 0;
        int vColorForLayoutStyleParagraphFontColor = 0;
        int vColorForLayoutStyleBackgroundColor = 0;
        int vColorForLayoutStyleVoucherFontColor = 0;
        int vColorForLayoutStyleHeaderFontColor = 0;
        int vNsvBackgroundColor = 0;
        int vTvDateTextColor = 0;
        int vTvDescriptionTextColor = 0;
        int vTvTitleTextColor = 0;
        int vTvValueTextColor = 0;
        int vTvVoucherStatusTextColor = 0;
        int vViewCancelColor = 0;


        // With neither 0x1 nor 0x8 set, the pass ends without touching any view.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null Style leaves all five strings null, so the scroll view and cancel card
                // fall back to white and every text color to black.
                if (vStyle != null) {
                    // read style.voucherFontColor
                    vStyleVoucherFontColor = vStyle.getVoucherFontColor();
                    // read style.imageTextLightColor
                    vStyleImageTextLightColor = vStyle.getImageTextLightColor();
                    // read style.headerFontColor
                    vStyleHeaderFontColor = vStyle.getHeaderFontColor();
                    // read style.backgroundColor
                    vStyleBackgroundColor = vStyle.getBackgroundColor();
                    // read style.paragraphFontColor
                    vStyleParagraphFontColor = vStyle.getParagraphFontColor();
                }


                vStyleVoucherFontColorNull = (vStyleVoucherFontColor) == (null);
                vStyleImageTextLightColorNull = (vStyleImageTextLightColor) == (null);
                vStyleHeaderFontColorNull = (vStyleHeaderFontColor) == (null);
                vStyleBackgroundColorNull = (vStyleBackgroundColor) == (null);
                vStyleParagraphFontColorNull = (vStyleParagraphFontColor) == (null);
            // Each color records one bit for null and another for present. For the voucher color
            // these are 0x2000 and 0x1000, and only the present bit triggers resolution.
            if((dirtyFlags & 0x9L) != 0) {
                if(vStyleVoucherFontColorNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(vStyleImageTextLightColorNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // The header color drives three text views. Its present bits 0x10, 0x400 and
                // 0x10000 add up to the 0x10410 mask.
                if(vStyleHeaderFontColorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(vStyleBackgroundColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // The paragraph color drives only the description, so one bit per outcome is
                // enough.
                if(vStyleParagraphFontColorNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // resolve only the style colors that are not null
        if ((dirtyFlags & 0x100L) != 0) {
                // safeUnbox maps a null Integer from getColorForLayout to 0, a fully transparent
                // color.
                vColorForLayoutStyleImageTextLightColor = ViewDataBinding.safeUnbox(vStyle != null ? vStyle.getColorForLayout(vStyleImageTextLightColor) : null);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                vColorForLayoutStyleParagraphFontColor = ViewDataBinding.safeUnbox(vStyle != null ? vStyle.getColorForLayout(vStyleParagraphFontColor) : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                vColorForLayoutStyleBackgroundColor = ViewDataBinding.safeUnbox(vStyle != null ? vStyle.getColorForLayout(vStyleBackgroundColor) : null);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                vColorForLayoutStyleVoucherFontColor = ViewDataBinding.safeUnbox(vStyle != null ? vStyle.getColorForLayout(vStyleVoucherFontColor) : null);
        }
        // Example: a Style with a background color but a null header color sets 0x40, so the
        // background is resolved. The header sets only 0x20, 0x800 and 0x20000, which miss
        // 0x10410, so the value, date and title text become black.
        if ((dirtyFlags & 0x10410L) != 0) {
                vColorForLayoutStyleHeaderFontColor = ViewDataBinding.safeUnbox(vStyle != null ? vStyle.getColorForLayout(vStyleHeaderFontColor) : null);
        }
        // a missing style color falls back to a resource color
        if ((dirtyFlags & 0x9L) != 0) {
                // Each null flag picks the resource fallback for its views; otherwise the color
                // resolved above is used. getColorFromResource reads the fallback through that
                // view's context.
                vTvValueTextColor = ((vStyleHeaderFontColorNull) ? (getColorFromResource(tvValue, android.R.color.black)) : (vColorForLayoutStyleHeaderFontColor));
                vNsvBackgroundColor = ((vStyleBackgroundColorNull) ? (getColorFromResource(nsv, R.color.white)) : (vColorForLayoutStyleBackgroundColor));
                vViewCancelColor = ((vStyleImageTextLightColorNull) ? (getColorFromResource(viewCancel, R.color.white)) : (vColorForLayoutStyleImageTextLightColor));
                vTvDateTextColor = ((vStyleHeaderFontColorNull) ? (getColorFromResource(tvDate, android.R.color.black)) : (vColorForLayoutStyleHeaderFontColor));
                // The status text follows the voucher color, which only this layout reads from the
                // Style.
                vTvVoucherStatusTextColor = ((vStyleVoucherFontColorNull) ? (getColorFromResource(tvVoucherStatus, android.R.color.black)) : (vColorForLayoutStyleVoucherFontColor));
                vTvDescriptionTextColor = ((vStyleParagraphFontColorNull) ? (getColorFromResource(tvDescription, android.R.color.black)) : (vColorForLayoutStyleParagraphFontColor));
                vTvTitleTextColor = ((vStyleHeaderFontColorNull) ? (getColorFromResource(tvTitle, android.R.color.black)) : (vColorForLayoutStyleHeaderFontColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // The scroll view background is replaced by a ColorDrawable made from the chosen
                // int.
                ViewBindingAdapter.setBackground(this.nsv, Converters.convertColorToDrawable(vNsvBackgroundColor));
                this.tvDate.setTextColor(vTvDateTextColor);
                this.tvDescription.setTextColor(vTvDescriptionTextColor);
                this.tvTitle.setTextColor(vTvTitleTextColor);
                this.tvValue.setTextColor(vTvValueTextColor);
                this.tvVoucherStatus.setTextColor(vTvVoucherStatusTextColor);
                // All seven targets are rewritten on every style pass, including colors that did
                // not change.
                this.viewCancel.setCardBackgroundColor(vViewCancelColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
