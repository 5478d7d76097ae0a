/*
 * Binds the header layout, a linear layout that holds a header text view. The constructor maps two
 * slots, passes them to the superclass with one observed local field, and queues a first rebind.
 * executeBindings only clears mDirtyFlags and updates no view, so the Style that setStyle stores
 * is kept for getStyle but is never applied here.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.R;

public class ActivityHeaderBindingImpl extends ActivityHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header text sits at slot 1; slot 0, the root linear layout, is not in this table.
        sViewsWithIds.put(R.id.tvHeader, 1);
    }

    public ActivityHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x2, so hasPendingBindings reports true until the
                // next executeBindings.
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
        // 29 is the only accepted id; any other returns false.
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
        // Stores the reference without registering it as local field 0, so no style change reaches
        // onChangeStyle through this setter.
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
        // Field id 0 is the whole-object change; it sets bit 0x1, which executeBindings clears
        // without reading.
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
            // Clearing every bit is the whole pass: nothing here reads style, so no value is
            // pushed to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
