/*
 * Turns an inflated wide row into a binding. mapBindings gathers four views, the private
 * constructor casts them into the base fields, and the dirty flag records whether executeBindings
 * still has to run.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.selvario.mylbpro.R;

/**
 * Binding of udf_list_wide_item_section as its adapter reads it: the row (root, slot 0), icon, name and favourite mark,
 * found by id. The layout binds no variables, so a pass only clears the pending flag.
 */
public class UdfListWideItemSectionBindingImpl extends UdfListWideItemSectionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each entry ties a view id to its slot in the bindings array. The three ids fill slots 1 to
     * 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.udf3Icon, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivFavourite, 3);
    }

    /**
     * Any non-zero value makes hasPendingBindings report true. The -1 covers the time before
     * invalidateAll sets the single bit.
     */
    private long mDirtyFlags = -1L;

    public UdfListWideItemSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UdfListWideItemSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 3 is ivFavourite, slot 0 is the
        // root passed as rvUdf3, slot 2 is tvName and slot 1 is udf3Icon.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rvUdf3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before requestRebind asks for a pass, so that pass sees
        // the pending bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
