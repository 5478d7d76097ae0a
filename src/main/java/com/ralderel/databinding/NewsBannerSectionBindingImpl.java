/*
 * Concrete news banner binding that maps the root ConstraintLayout, the ViewPager and the
 * clickable ConstraintLayout into the base class fields. It tracks a single Style variable through
 * a dirty-bit mask. setVariable and onFieldChange feed changes in, invalidateAll marks a full
 * refresh and requests a rebind, and executeBindings only clears the mask, leaving the views
 * untouched. Every change to the mask after construction takes the object's lock, as does
 * hasPendingBindings when it reads it.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.banerViewPager.ViewPagerCustomDuration;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class NewsBannerSectionBindingImpl extends NewsBannerSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids take fixed slots: the pager goes at 1 and the clickable layout at 2,
        // while slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.clClickableBanner, 2);
    }

    public NewsBannerSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewsBannerSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the clickable layout, the container and the pager in that
        // order, so slots 2, 0 and 1 are passed out of numeric order. The 1 is the observable
        // field count, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ViewPagerCustomDuration) bindings[1]
            );
        // The container is the root view (slot 0); its tag is cleared before setRootTag links the
        // root and this binding.
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, the full-refresh bit in the flag mapping, which
                // drops any pending style bit.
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
        // Only variable id 29 is recognised. A non-Style value makes the cast throw
        // ClassCastException, and other ids return false.
        if (29 == variableId) {
            setStyle((Style) variable);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 marks the style dirty through bit 0x1; other field ids report no change.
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
            // Resetting the mask to zero is the entire rebind, after which hasPendingBindings
            // returns false.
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
