/*
 * Binds the link tile layout: the root ConstraintLayout and the ivLogo image are resolved once
 * when the binding is built and handed to the base class. The style variable arrives through
 * setVariable or setStyle, and onFieldChange reacts to change notices on local slot 0 by setting
 * bit 0x1 in mDirtyFlags, while invalidateAll sets bit 0x2. No view property reads the style, so
 * executeBindings only clears the pending flags.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class LinkTileItemBindingImpl extends LinkTileItemBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the ivLogo id to slot 1 of the bindings array. Slot 0 is the root, which gives the
        // array size of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.ivLogo, 1);
    }

    // state
    private long mDirtyFlags = -1L;
    public LinkTileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LinkTileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields that the base class tracks. onFieldChange
        // handles slot 0 only.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            );
        // Clears the tag that the layout put on the root so the view is not taken for an unbound
        // one. setRootTag then links the root back to this binding.
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 29 is the generated id for the style variable. Any other id returns false, meaning the
        // variable does not belong to this layout.
        if (29 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable Style Style) {
        this.mStyle = Style;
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
        // Only field id 0 sets the dirty bit and returns true. Other property ids return false and
        // leave the flags as they are.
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
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
