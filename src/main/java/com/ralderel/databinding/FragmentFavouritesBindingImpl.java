/*
 * Builds the favourites binding from an inflated root. mapBindings fills a four-slot array, the
 * constructor passes the empty-list text up and clears binding tags, and then invalidateAll marks
 * the binding dirty. executeBindings only clears the dirty flags, so the stored style never
 * reaches a view.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

/** FragmentFavouritesBinding over layout fragment_favourites: the root, the tagged title, the list and the empty-list text. */
public class FragmentFavouritesBindingImpl extends FragmentFavouritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers index the mapBindings array: 0 is the root, 1 the tagged view, 2 the list
        // and 3 the empty-list text.
        sViewsWithIds.put(R.id.rvFavourites, 2);
        sViewsWithIds.put(R.id.tvFavouritesEmpty, 3);
    }

    public FragmentFavouritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFavouritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Slot 1 holds null when mapBindings finds no tagged view there, so its tag is cleared
        // only if the view is present.
        if (bindings[1] != null) ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with the single bit 0x2. This nonzero state
            // keeps hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 29 is the id of the "style" variable
        if (29 == variableId) {
            setStyle((Style) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mStyle = style;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
