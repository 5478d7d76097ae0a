/*
 * Drives the voucher dialog's data binding: it maps the layout's views into the base class's typed
 * fields and recolors them whenever the bound Style object changes. setStyle registers the style
 * for change notifications, sets a dirty bit and requests a rebind. A style change reported
 * through onFieldChange sets the same bit. executeBindings later takes and clears the dirty bits
 * under a lock, decides per color whether the style supplies a value or the resource default
 * applies, and then writes text, card and background colors. The dialog and voucher variables are
 * only stored by their setters.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;

public class VoucherDialogBindingImpl extends VoucherDialogBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids that carry no binding tag to fixed slots 6, 7 and 8 of the bindings array; slots 0
     * to 5 are filled from the tagged views, giving the nine slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btRedeem, 8);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VoucherDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a nine-element array whose indexes the
        // private constructor below relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VoucherDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, the one setStyle registers as local field 0;
        // each array slot is cast to the view type the base class field expects.
        super(bindingComponent, root, 1
            , (com.ralderel.compontent.CustomButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags mapBindings used to locate views, so these views no longer carry binding
        // tags after setup.
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValue.setTag(null);
        this.tvVoucherStatus.setTag(null);
        this.viewCancel.setTag(null);
        // Tags the root with this binding so it can later be recovered from the view.
        setRootTag(root);
        // Forces a first full binding pass so the initial colors are applied even if setStyle is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, which executeBindings' 0x9 mask treats like a style
                // change, so every color is recomputed from whatever mStyle currently holds.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones and is zeroed only by executeBindings, so before the
            // first pass this reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 14 goes to setDialog, 33 to setVoucher and 29 to setStyle;
        // any other id returns false to tell the caller this layout has no such variable.
        if (14 == variableId) {
            setDialog((com.ralderel.dialogs.VoucherDialog) variable);
        }
        else if (33 == variableId) {
            setVoucher((com.ralderel.model.Voucher) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.ralderel.dialogs.VoucherDialog Dialog) {
        this.mDialog = Dialog;
    }
    @Override
    public void setVoucher(@Nullable com.ralderel.model.Voucher Voucher) {
        this.mVoucher = Voucher;
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers Style as observable local field 0, replacing any earlier style's registration,
        // so its change events arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x1 is the style bit that executeBindings checks through its 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only fieldId 0 marks the style dirty and returns true; a change reported under any other
        // property id returns false and triggers no rebind.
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
            // Taking the flags and resetting them in one locked step means a setStyle arriving
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleVoucherFontColor = null;
        java.lang.String styleImageTextLightColor = null;
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleParagraphFontColor = null;
        boolean styleVoucherFontColorIsNull = false;
        boolean styleImageTextLightColorIsNull = false;
        boolean styleHeaderFontColorIsNull = false;
        boolean styleBackgroundColorIsNull = false;
        boolean styleParagraphFontColorIsNull = false;
        int paragraphLayoutColor = 0;
        int backgroundLayoutColor = 0;
        int voucherLayoutColor = 0;
        int imageTextLightLayoutColor = 0;
        int headerLayoutColor = 0;
        int voucherStatusColor = 0;
        int descriptionColor = 0;
        int valueColor = 0;
        int titleColor = 0;
        int rootBackgroundColor = 0;
        int cancelBackgroundColor = 0;

        // 0x9 combines the style bit 0x1 from setStyle and onChangeStyle with 0x8 from
        // invalidateAll, so either one refreshes all colors; with a null style every color string
        // stays null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (style != null) {
                    // read style.voucherFontColor
                    styleVoucherFontColor = style.getVoucherFontColor();
                    // read style.imageTextLightColor
                    styleImageTextLightColor = style.getImageTextLightColor();
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }

                // read style.voucherFontColor == null
                styleVoucherFontColorIsNull = (styleVoucherFontColor) == (null);
                // read style.imageTextLightColor == null
                styleImageTextLightColorIsNull = (styleImageTextLightColor) == (null);
                // read style.headerFontColor == null
                styleHeaderFontColorIsNull = (styleHeaderFontColor) == (null);
                // read style.backgroundColor == null
                styleBackgroundColorIsNull = (styleBackgroundColor) == (null);
                // read style.paragraphFontColor == null
                styleParagraphFontColorIsNull = (styleParagraphFontColor) == (null);
            // Each color adds one of two bits to the local flags: the higher one when the value is
            // null, the lower one when it is set. Example: a null voucherFontColor adds 0x20,
            // while a non-null one adds 0x10 and so enables the voucher getColorForLayout call
            // below.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleVoucherFontColorIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleImageTextLightColorIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // The header color drives two views, title and value, so it sets a pair of bits
                // either way: 0x200 and 0x800 when null, 0x100 and 0x400 when present.
                if(styleHeaderFontColorIsNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleBackgroundColorIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleParagraphFontColorIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Layout colors are only resolved for the style values that are set.
        if ((dirtyFlags & 0x40L) != 0) {
            // safeUnbox turns a null Integer into 0; since mStyle is read once into style, the
            // null check guards against a pass run with no style set.
            paragraphLayoutColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleParagraphFontColor) : null);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            backgroundLayoutColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleBackgroundColor) : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            voucherLayoutColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleVoucherFontColor) : null);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            imageTextLightLayoutColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleImageTextLightColor) : null);
        }
        // 0x500 is 0x100 or 0x400, both of which are set together when headerFontColor is
        // non-null, so the header color is resolved once and shared by title and value.
        if ((dirtyFlags & 0x500L) != 0) {
            headerLayoutColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleHeaderFontColor) : null);
        }

        // Applies all colors in the same pass; example: a style with backgroundColor null and
        // headerFontColor set paints the root from R.color.white and colors title and value with
        // getColorForLayout of the header string.
        if ((dirtyFlags & 0x9L) != 0) {
            // missing style colors fall back to the resource defaults
            voucherStatusColor = styleVoucherFontColorIsNull ? getColorFromResource(tvVoucherStatus, android.R.color.black) : voucherLayoutColor;
            descriptionColor = styleParagraphFontColorIsNull ? getColorFromResource(tvDescription, android.R.color.black) : paragraphLayoutColor;
            valueColor = styleHeaderFontColorIsNull ? getColorFromResource(tvValue, android.R.color.black) : headerLayoutColor;
            titleColor = styleHeaderFontColorIsNull ? getColorFromResource(tvTitle, android.R.color.black) : headerLayoutColor;
            rootBackgroundColor = styleBackgroundColorIsNull ? getColorFromResource(mboundView0, R.color.white) : backgroundLayoutColor;
            cancelBackgroundColor = styleImageTextLightColorIsNull ? getColorFromResource(viewCancel, R.color.white) : imageTextLightLayoutColor;

            // convertColorToDrawable wraps the int color in a drawable, because setBackground
            // needs a Drawable rather than a color value.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            this.tvDescription.setTextColor(descriptionColor);
            this.tvTitle.setTextColor(titleColor);
            this.tvValue.setTextColor(valueColor);
            this.tvVoucherStatus.setTextColor(voucherStatusColor);
            this.viewCancel.setCardBackgroundColor(cancelBackgroundColor);
        }
    }

}
