/*
 * Binds a banner layout: the constructor maps the viewPager and clClickableBanner views by id into
 * the superclass, tags the root and schedules a first pass. A Style observed as local field 0
 * reports changes through onFieldChange, which sets dirty bit 0x1, while invalidateAll sets bit
 * 0x2. executeBindings only clears the flags, so a pass changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralderel.compontent.banerViewPager.ViewPagerCustomDuration;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class BannerBinding extends BannerSectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings puts the view with each id at the given index of the array it returns, so the
     * size 3 passed below must be greater than the largest index, 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.clClickableBanner, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0x2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ViewPagerCustomDuration) bindings[1]
            );
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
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
            mDirtyFlags = 0;
        }
    }

}
