/*
 * Concrete binding for find_us_view_old. mapBindings collects the ConstraintLayout root and the
 * two children with ids into a three-entry array; the children go up to FindUsViewOldBinding and
 * the root is kept privately. State is one dirty-flag long guarded by synchronized(this).
 * invalidateAll and onChangeStyle set bits, hasPendingBindings tests them, and executeBindings,
 * which updates no view, zeroes them. The style variable is accepted and stored but drives no
 * view.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

public class FindUsViewOldBindingImpl extends FindUsViewOldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These values are the indices read in the private constructor: 1 for locationMap and 2
        // for tvLocationAddress, with 0 kept for the root.
        sViewsWithIds.put(R.id.locationMap, 1);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvLocationAddress, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FindUsViewOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FindUsViewOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with flag 1 set and a rebind requested, so a first binding pass is scheduled even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, flags of 0x1L become 0x2L, not 0x3L. Any nonzero value is enough
                // for hasPendingBindings.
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
        // 29 is the id of the "style" variable
        if (29 == variableId) {
            // A non-null value that is not a Style throws ClassCastException here.
            setStyle((Style) variable);
        }
        else {
            // Any id other than 29 returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // No flag is raised here, so setting a new style leaves hasPendingBindings unchanged.
        this.mStyle = Style;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only one, matching the count of 1 passed to the superclass.
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, this turns 0 into 0x1L and 0x2L into 0x3L.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing here updates a view from style, so a pass only zeroes the flags, under the
            // same lock the other methods use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): {@code null}
    flag mapping end*/
}
