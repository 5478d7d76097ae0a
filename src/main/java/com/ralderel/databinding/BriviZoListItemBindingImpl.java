/*
 * Concrete binding for the list item layout. Its constructor looks up the root and image views,
 * clears the root's binding tag and queues a first rebind. Dirty state lives in mDirtyFlags,
 * guarded by the instance lock. Bit 0x1 marks a change reported on the observed style and bit 0x2
 * a full invalidation. executeBindings only clears those flags, so hasPendingBindings returns
 * false after each pass.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class BriviZoListItemBindingImpl extends BriviZoListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is found by its id and lands at index 1 of the bindings array, with the
        // root at index 0.
        sViewsWithIds.put(R.id.ivItem, 1);
    }

    public BriviZoListItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                          @NonNull View view) {
        // Two slots are needed: the root and the image view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private BriviZoListItemBindingImpl(DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        super(bindingComponent,
                root,
                1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        // The root reached the bindings array through its layout tag, and that tag is cleared once
        // the view is captured.
        this.clMain.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is reported back as not set, telling the caller this layout has no
        // such variable.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        this.mStyle = Style;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only field id 0, the whole-object change, marks the style dirty and returns true so a
        // rebind follows. Changes to single properties return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
