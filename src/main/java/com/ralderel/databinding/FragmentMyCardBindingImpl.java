/*
 * Concrete binding for a card layout with four view slots: the tagged root RelativeLayout in slot
 * 0, and the background image, QR tip text and QR code image found by id. It accepts a Style
 * through variable id 29 but only stores it. setStyle neither watches the object nor requests a
 * rebind, and executeBindings only clears the flags. As a result, no view property here is derived
 * from the style.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class FragmentMyCardBindingImpl extends FragmentMyCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for these three slots come from two different R classes, as written.
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(com.ralderel.R.id.tvQrTip, 2);
        sViewsWithIds.put(R.id.ivQrCode, 3);
    }

    public FragmentMyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the root tag that mapBindings used to place it in slot 0.
        this.rlVoucherListRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2, so hasPendingBindings reports true until the requested
                // rebind runs.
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
        boolean variableSet = true;
        if (29 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // Only the field changes here. Setting a style creates no pending binding and no change
        // notification.
        this.mStyle = style;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style style, int fieldId) {
        // Sets 0x1 for a whole-object change. The next executeBindings clears it without touching
        // any view.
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
        synchronized(this) {
            // Clearing is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
