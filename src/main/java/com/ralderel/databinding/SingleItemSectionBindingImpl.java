/*
 * Implements the section binding with a Style variable, using three view slots: the root
 * ConstraintLayout, an inner ConstraintLayout and an ImageView. The constructor maps the slots,
 * hands the inner two to the superclass, keeps the root in boundRootLayout, then invalidates
 * everything. mDirtyFlags tracks pending work between invalidateAll, style field changes and
 * executeBindings.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.selvario.mylbpro.R;

public class SingleItemSectionBindingImpl extends SingleItemSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 1);
        // Slot 1 is the inner container and slot 2 is the image. Slot 0 is left for the root,
        // which the constructor stores in boundRootLayout.
        sViewsWithIds.put(R.id.ivSingleItem, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootLayout;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SingleItemSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SingleItemSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The root is not passed to the superclass, so this class keeps it and clears its tag
        // itself.
        this.boundRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRootLayout.setTag(null);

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
        this.mStyle = Style;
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
        // 0 is BR._all: any property of the style changed
        if (fieldId == 0) {
            // ORs in bit 0x1, so a pending 0x2 from invalidateAll is kept. Returning true lets the
            // base class go on to request a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit at once, and no view is updated from mStyle here. After this,
        // hasPendingBindings returns false until the next invalidation or style change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
