/*
 * Data binding for the assigned project item. The public constructor maps the inflated tree into a
 * two-slot array, keeps the ConstraintLayout root and passes the RoundedImageView up to the
 * superclass. Style and font color come in through setVariable or the typed setters and are only
 * stored in fields. onFieldChange sets a dirty bit when the observed style reports field 0, and
 * executeBindings clears the flags without updating any view. After construction, each read and
 * write of mDirtyFlags holds the lock on this.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

public class AssignedProjectItemBindingImpl extends AssignedProjectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivProjectLogo is placed in slot 1 of the bindings array and the root takes slot 0, which
        // is why mapBindings is given a size of 2.
        sViewsWithIds.put(R.id.ivProjectLogo, 1);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 4, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public AssignedProjectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AssignedProjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields; onFieldChange handles only local field
        // 0.
        super(bindingComponent, root, 1, (RoundedImageView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and schedules a rebind through requestRebind, so hasPendingBindings
        // is true right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, so this stays true from invalidateAll or a style change
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Dispatches on the variable ID: 29 stores a Style and 16 a font color. Any other ID
        // returns false to tell the caller the variable was not accepted. A value of the wrong
        // type throws ClassCastException.
        if (29 == variableId) {
            setStyle((Style) variable);
            variableSet = true;
        } else if (16 == variableId) {
            setFontColor((Integer) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStyle(@Nullable Style Style) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mStyle = Style;
    }

    public void setFontColor(@Nullable Integer FontColor) {
        this.mFontColor = FontColor;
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
        // Only field ID 0 ORs bit 1 into the flags and reports a change; every other field ID
        // returns false.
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
            // Resetting to 0 under the lock makes hasPendingBindings return false; no view is
            // touched.
            mDirtyFlags = 0L;
        }
    }
}
