/*
 * Binds the navigation header layout by mapping a root LinearLayout and two TextViews into the
 * parent binding's fields, and it holds Style and Guest variables. A bit mask records what needs
 * rebinding: observed-field changes go through onFieldChange to per-variable handlers that set
 * dirty bits, and invalidateAll sets its own bit and requests a rebind. executeBindings only
 * clears the mask and writes nothing to the views. Every change to the mask after construction is
 * made under the object's lock.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.R;
import com.ralderel.model.Style;

public class NavHeaderMainBindingImpl extends NavHeaderMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids get fixed slots in the bindings array: the current-level text goes at 1
        // and the next-level text at 2, while slot 0 is the root layout, as the private
        // constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCurrentLevel, 1);
        sViewsWithIds.put(R.id.tvNextLevel, 2);
    }

    public NavHeaderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NavHeaderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the case 0 (style) and case 1
        // (guest) branches of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root layout's tag is cleared before setRootTag links the root view and this binding.
        this.llNavHeader.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the single refresh bit, so a rebind is pending
        // from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so bit 0x4 alone marks a full refresh
                // and any pending style or guest bits are dropped.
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
        // Variable ids are compared as plain integers: 29 routes to setStyle and 19 to setGuest. A
        // value of the wrong type makes the cast throw ClassCastException, and any other id
        // returns false.
        if (29 == variableId) {
            setStyle((Style) variable);
        }
        else if (19 == variableId) {
            setGuest((com.ralderel.model.Guest) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        this.mStyle = Style;
    }
    @Override
    public void setGuest(@Nullable com.ralderel.model.Guest Guest) {
        this.mGuest = Guest;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
            case 1 :
                return onChangeGuest((com.ralderel.model.Guest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 counts as a change; it sets bit 0x1 and returns true, and any other
        // field id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuest(com.ralderel.model.Guest Guest, int fieldId) {
        // The same rule applies for the guest: field id 0 sets bit 0x2, and anything else returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole rebind, so hasPendingBindings reports false until the
            // next invalidateAll or field change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): guest
        flag 2 (0x4L): null
    flag mapping end*/
}
