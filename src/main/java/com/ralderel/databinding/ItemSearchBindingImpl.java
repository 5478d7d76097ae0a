/*
 * Holds a search row made of a root layout and a last-search text view, and accepts three
 * variables without drawing any of them. setVariable dispatches ids 4, 29 and 16 to setters that
 * only store the value. executeBindings just clears the dirty flags, so setting a variable changes
 * nothing in the views. setStyle stores the reference without calling updateRegistration.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class ItemSearchBindingImpl extends ItemSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 1, the text view, is located by id; slot 0 is the root layout.
        sViewsWithIds.put(R.id.tvLastSearch, 1);
    }

    public ItemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots: 0 for the root layout and 1 for the last-search text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root's mapping tag is cleared; the text view was found by id.
        this.llBase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which no code here tests; its effect is that hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x8L;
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
        // Unknown ids fall through to the last branch and return false.
        if (4 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (16 == variableId) {
            setFontColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        // Stores the value without setting a dirty bit or requesting a rebind, as do the two
        // setters below.
        this.mBackgroundColor = BackgroundColor;
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        this.mStyle = Style;
    }
    @Override
    public void setFontColor(@Nullable java.lang.Integer FontColor) {
        this.mFontColor = FontColor;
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
        // Only field id 0 sets bit 0x1; any other property id returns false.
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
            // Clears every bit so hasPendingBindings then reports false; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 3 (0x8L): null
    flag mapping end*/
}
