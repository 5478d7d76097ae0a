/*
 * Keeps the QR screen's tip text colour in step with a Style object. setStyle, and later property
 * notifications from that style, set bit 0x1 in a shared dirty mask and request a rebind.
 * executeBindings takes and clears the mask under the lock, reads secondaryFontColor and sets
 * tvQrTip's text colour. A null colour string, or no style, gives the
 * defaultMainPageTextFieldsFontColor resource; otherwise the value from getColorForLayout is used.
 * The constructor calls invalidateAll, so the colour is set on the first pass.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.selvario.mylbpro.R;

public class FragmentTransactionQrBindingImpl extends FragmentTransactionQrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two image views have ids but no bound expressions, so they are found by id at slots
        // 2 and 3; slots 0 and 1 are the tagged root and tip text.
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.ivQrCode, 3);
    }

    public FragmentTransactionQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: two tagged views and two found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field, the style; the casts follow slot indices, not layout order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings located these views through their tags; the tags are cleared once the views
        // are held in fields.
        this.rlVoucherListRoot.setTag(null);
        this.tvQrTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and lies inside the 0x3 mask (0x2 & 0x3 = 0x2), so
                // the first pass sets the tip colour even with no style.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id but 29, telling the caller this layout does not use that
        // variable.
        boolean variableSet = true;
        // 29: style variable id
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers a listener on the new style as local field 0, which is the index onFieldChange
        // switches on.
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
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // 0: any property changed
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
        // Copies and resets the mask in one locked step, so a change arriving during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer styleColorForLayoutQrTipSecondaryFontColor = null;
        com.ralderel.model.Style style = mStyle;
        int androidxDatabindingViewDataBindingSafeUnboxStyleColorForLayoutQrTipSecondaryFontColor = 0;
        java.lang.String styleSecondaryFontColor = null;
        int tvQrTipAndroidColorDefaultMainPageTextFieldsFontColorStyleColorForLayoutQrTipSecondaryFontColor = 0;
        boolean stringSecondaryFontColorNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (style != null) {
                // read style.secondaryFontColor
                styleSecondaryFontColor = style.getSecondaryFontColor();
            }


            // read style.secondaryFontColor == null
            stringSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
            // Marks the chosen branch locally: 0x8 for the default colour resource, 0x4 for the
            // style colour, so getColorForLayout runs only when needed.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringSecondaryFontColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished


        if ((dirtyFlags & 0x4L) != 0) {
            // read styleColorForLayoutQrTipSecondaryFontColor = ((style == null) ? (null) : (style.getColorForLayout(style.getSecondaryFontColor())))
            if (style != null) {
                // read style.getColorForLayout(style.getSecondaryFontColor())
                styleColorForLayoutQrTipSecondaryFontColor = style.getColorForLayout(styleSecondaryFontColor);
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutQrTipSecondaryFontColor)
            androidxDatabindingViewDataBindingSafeUnboxStyleColorForLayoutQrTipSecondaryFontColor = androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutQrTipSecondaryFontColor);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // read style.secondaryFontColor == null ? @color/defaultMainPageTextFieldsFontColor : styleColorForLayoutQrTipSecondaryFontColor
            tvQrTipAndroidColorDefaultMainPageTextFieldsFontColorStyleColorForLayoutQrTipSecondaryFontColor = (stringSecondaryFontColorNull) ? (getColorFromResource(tvQrTip, com.ralderel.R.color.defaultMainPageTextFieldsFontColor)) : (androidxDatabindingViewDataBindingSafeUnboxStyleColorForLayoutQrTipSecondaryFontColor);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with no style, secondaryFontColor stays null and the tip uses
            // defaultMainPageTextFieldsFontColor; with a string whose getColorForLayout result is
            // null, safeUnbox yields 0.
            this.tvQrTip.setTextColor(tvQrTipAndroidColorDefaultMainPageTextFieldsFontColorStyleColorForLayoutQrTipSecondaryFontColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
        flag 2 (0x4L): com.ralderel.model.Style.getColorForLayout(com.ralderel.model.Style.getSecondaryFontColor())
        flag 3 (0x8L): @color/defaultMainPageTextFieldsFontColor
    flag mapping end*/
}
