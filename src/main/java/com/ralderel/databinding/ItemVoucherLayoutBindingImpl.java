/*
 * Colors the texts of a voucher row from an observable Style. The secondary font color drives the
 * date, discount and value views, and the paragraph color drives the voucher name; either one
 * falls back to the platform black when null. setStyle and the Style's change notifications set
 * bit 0x1 and request a rebind. executeBindings clears the bits under lock and adds branch bits
 * that decide which getColorForLayout lookups run. A voucher can be set through setVoucher or
 * setVariable id 33, but executeBindings reads only the style.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

public class ItemVoucherLayoutBindingImpl extends ItemVoucherLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views carry ids but no binding expressions, so this table places them at slots
        // 5 and 6.
        sViewsWithIds.put(R.id.ivActivity, 5);
        sViewsWithIds.put(R.id.rlVoucher, 6);
    }

    public ItemVoucherLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, with the root LinearLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVoucherLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved, and only the Style fills it.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.llMainVoucher.setTag(null);
        this.tvDate.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvValue.setTag(null);
        this.tvVoucherName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the 0x5 test in executeBindings includes it, so the
                // constructor's call recolors every text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33: voucher, 29: style
        if (33 == variableId) {
            setVoucher((Voucher) variable);
        }
        else if (29 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable Voucher Voucher) {
        this.mVoucher = Voucher;
    }
    @Override
    public void setStyle(@Nullable Style Style) {
        // Rebinds observer slot 0 to the new Style so its later changes mark bit 0x1.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
    private boolean onChangeStyle(Style Style, int fieldId) {
        // 0: any property of the observed object changed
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
            // Taking and clearing the flags under one lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Style style = mStyle;
        boolean styleSecondaryFontColorEqualsNullAndroidGraphColorBlack = false;
        int styleColorForLayoutSecondaryFontColor = 0;
        boolean styleParagraphFontColorEqualsNullAndroidGraphColorBlack = false;
        int styleColorForLayoutParagraphFontColor = 0;
        String styleParagraphFontColor = null;
        String styleSecondaryFontColor = null;
        int tvValueTextColor = 0;
        int tvVoucherNameTextColor = 0;
        int tvDateTextColor = 0;
        int tvDiscountTextColor = 0;

        // For example, a null style leaves both color strings null, so all four texts turn black.
        if ((dirtyFlags & 0x5L) != 0) {



                if (style != null) {
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }


                // read style.secondaryFontColor == null
                styleSecondaryFontColorEqualsNullAndroidGraphColorBlack = (styleSecondaryFontColor) == (null);
                // read style.paragraphFontColor == null
                styleParagraphFontColorEqualsNullAndroidGraphColorBlack = (styleParagraphFontColor) == (null);
            // A null secondary color adds 0x10, 0x100 and 0x400 (black). Otherwise it adds 0x8,
            // 0x80 and 0x200, which together make up the 0x288 gate below.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleSecondaryFontColorEqualsNullAndroidGraphColorBlack) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            // A null paragraph color adds 0x40 (black); otherwise 0x20 enables the paragraph
            // lookup.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleParagraphFontColorEqualsNullAndroidGraphColorBlack) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x288 is the union of the three non-null secondary bits, so one lookup feeds the value,
        // date and discount colors; safeUnbox maps null to 0.
        if ((dirtyFlags & 0x288L) != 0) {
                // read safeUnbox(style.getColorForLayout(style.secondaryFontColor))
                styleColorForLayoutSecondaryFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleSecondaryFontColor) : null);
        }
        // Runs only when the paragraph color string is non-null.
        if ((dirtyFlags & 0x20L) != 0) {
                // read safeUnbox(style.getColorForLayout(style.paragraphFontColor))
                styleColorForLayoutParagraphFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleParagraphFontColor) : null);
        }

        // For example, with the secondary color set and the paragraph color null, the date,
        // discount and value share the looked-up color while the voucher name gets black.
        if ((dirtyFlags & 0x5L) != 0) {



                // read (style.secondaryFontColor == null) ? @android:color/black : (safeUnbox(style.getColorForLayout(style.secondaryFontColor)))
                tvValueTextColor = (styleSecondaryFontColorEqualsNullAndroidGraphColorBlack) ? (getColorFromResource(tvValue, android.R.color.black)) : (styleColorForLayoutSecondaryFontColor);
                // read (style.paragraphFontColor == null) ? @android:color/black : (safeUnbox(style.getColorForLayout(style.paragraphFontColor)))
                tvVoucherNameTextColor = (styleParagraphFontColorEqualsNullAndroidGraphColorBlack) ? (getColorFromResource(tvVoucherName, android.R.color.black)) : (styleColorForLayoutParagraphFontColor);
                // read (style.secondaryFontColor == null) ? @android:color/black : (safeUnbox(style.getColorForLayout(style.secondaryFontColor)))
                tvDateTextColor = (styleSecondaryFontColorEqualsNullAndroidGraphColorBlack) ? (getColorFromResource(tvDate, android.R.color.black)) : (styleColorForLayoutSecondaryFontColor);
                // read (style.secondaryFontColor == null) ? @android:color/black : (safeUnbox(style.getColorForLayout(style.secondaryFontColor)))
                tvDiscountTextColor = (styleSecondaryFontColorEqualsNullAndroidGraphColorBlack) ? (getColorFromResource(tvDiscount, android.R.color.black)) : (styleColorForLayoutSecondaryFontColor);

                // The colors are applied inside the same block, so only style or full-rebind
                // passes touch these views.
                this.tvDate.setTextColor(tvDateTextColor);
                this.tvDiscount.setTextColor(tvDiscountTextColor);
                this.tvValue.setTextColor(tvValueTextColor);
                this.tvVoucherName.setTextColor(tvVoucherNameTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): Voucher
        flag 2 (0x4L): null
        flag 3 (0x8L): style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
        flag 4 (0x10L): style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
        flag 5 (0x20L): style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
        flag 6 (0x40L): style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
        flag 7 (0x80L): style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
        flag 8 (0x100L): style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
        flag 9 (0x200L): style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
        flag 10 (0x400L): style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
    flag mapping end*/
}
