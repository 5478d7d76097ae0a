/*
 * Colors the info text of a transaction-time row from an observable Style. setStyle, or a property
 * change reported by the observed Style, sets a dirty bit and asks for a rebind. executeBindings
 * then takes and clears the bits under the object lock. It picks either the Style's secondary font
 * color, resolved through getColorForLayout, or the platform black, and applies it to tvInfo. The
 * constructor pulls both views out of the inflated root and ends with a full invalidation, so the
 * first pass always runs.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class ItemTransactionTimeLayoutBindingImpl extends ItemTransactionTimeLayoutBinding  {

    /**
     * Both tables are null because both views are found through their binding tags, so mapBindings
     * needs no id lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTransactionTimeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root RelativeLayout and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTransactionTimeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the Style that setStyle
        // registers.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clearing the tags removes the markers the layout used to flag these views for binding.
        this.rlTransactionTime.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed, with bit 0x2. executeBindings tests 0x3, so this bit
        // makes it recompute everything just as a style change would.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 29 (style) is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        // 29: style
        if (29 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // Moves the observer in local slot 0 to the new Style, so later changes on it reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass is sure to see it.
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
        // The flags are copied and reset under the same lock, so a change that arrives during the
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Style style = mStyle;
        String styleSecondaryFontColor = null;
        boolean styleSecondaryFontColorEqualsNullAndroidGraphColorBlack = false;
        int styleColorForLayoutSecondaryFontColor = 0;
        int tvInfoTextColor = 0;

        // For example, the first pass after invalidateAll holds 0x2, and 0x2 & 0x3 is nonzero, so
        // the color is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                }


                // read style.secondaryFontColor == null
                styleSecondaryFontColorEqualsNullAndroidGraphColorBlack = (styleSecondaryFontColor) == (null);
            // These branch bits are local to this pass: 0x8 selects black, and 0x4 selects the
            // Style color and is the only case that calls getColorForLayout.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleSecondaryFontColorEqualsNullAndroidGraphColorBlack) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // safeUnbox turns a null Integer from getColorForLayout into 0.
        if ((dirtyFlags & 0x4L) != 0) {
                // read safeUnbox(style.getColorForLayout(style.secondaryFontColor))
                styleColorForLayoutSecondaryFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleSecondaryFontColor) : null);
        }

        if ((dirtyFlags & 0x3L) != 0) {



                // read (style.secondaryFontColor == null) ? @android:color/black : (safeUnbox(style.getColorForLayout(style.secondaryFontColor)))
                tvInfoTextColor = (styleSecondaryFontColorEqualsNullAndroidGraphColorBlack) ? (getColorFromResource(tvInfo, android.R.color.black)) : (styleColorForLayoutSecondaryFontColor);
                // For example, a null secondaryFontColor, or a null style, gives black. Otherwise
                // the view gets the int from getColorForLayout, or 0 if that returned null.
                this.tvInfo.setTextColor(tvInfoTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
        flag 2 (0x4L): style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
        flag 3 (0x8L): style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
    flag mapping end*/
}
