/*
 * Concrete binding for bottom_sheet_locations. The public constructor maps the inflated tree into
 * four slots, namely the root, clLine, vLine and rvLocations, and hands them to the base class.
 * setVariable accepts only the style variable, which is stored without any view update. A style
 * change on observed field 0 sets a dirty bit, invalidateAll sets another, and executeBindings
 * clears them all. Each access to mDirtyFlags after construction holds the lock on this.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class BottomSheetLocationsBindingImpl extends BottomSheetLocationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold clLine, vLine and rvLocations; slot 0 is the root, which makes the
        // array size 4.
        sViewsWithIds.put(R.id.clLine, 1);
        sViewsWithIds.put(com.ralderel.R.id.vLine, 2);
        sViewsWithIds.put(R.id.rvLocations, 3);
    }

    private long mDirtyFlags = -1L;

    public BottomSheetLocationsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BottomSheetLocationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not the slot order: rvLocations comes from slot 3 and vLine from
        // slot 2. The casts must follow the slot numbers in sViewsWithIds, not the parameter list.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (RecyclerView) bindings[3], (View) bindings[2]);
        // clBottomSheetLocations is the root taken from slot 0; its tag is cleared once mapping is
        // done.
        this.clBottomSheetLocations.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with 2, so hasPendingBindings stays true until
            // executeBindings runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable ID 29 is accepted and cast to Style; any other ID returns false. A value
        // of the wrong type throws ClassCastException.
        if (29 == variableId) {
            setStyle((Style) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStyle(@Nullable Style Style) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mStyle = Style;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(Style targetObject, int fieldId) {
        // Field ID 0 ORs bit 1 into the flags and reports a change; other field IDs return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets every flag under the lock, which makes hasPendingBindings false; no view is
            // updated here.
            mDirtyFlags = 0L;
        }
    }
}
