/*
 * Implements the scan-inventory binding by placing the layout's views into slots of a bindings
 * array and passing them to the abstract base. setVariable sends variable id 29 to setStyle and
 * variable id 16 to setFontColor, and both setters only store their value. State shared with the
 * base is kept in mDirtyFlags under the instance lock. executeBindings clears that state without
 * changing any view.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class FragmentScanInventoryBindingImpl extends FragmentScanInventoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root
        // ConstraintLayout, which is why the slots here start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vMenuAnchor, 1);
        sViewsWithIds.put(R.id.csvBarcodeScanner, 2);
        sViewsWithIds.put(R.id.etBarcode, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentScanInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentScanInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, number 0, which onFieldChange
        // treats as the Style.
        super(bindingComponent, root, 1
            , (com.budiyev.android.codescanner.CodeScannerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can record this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. It replaces the all-ones starting value, so
                // hasPendingBindings reports true until executeBindings runs.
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
        // Returns false for any id it does not know, so the caller can tell that the variable does
        // not belong to this layout.
        if (29 == variableId) {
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

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested.
     */
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        this.mStyle = Style;
    }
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
        // Only field id 0 on the observed Style sets dirty bit 0x1. Any other field id is reported
        // as no change.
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
            // Clears every pending flag under the lock; after this, hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
