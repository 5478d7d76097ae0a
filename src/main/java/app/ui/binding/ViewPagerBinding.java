/*
 * Binds a banner layout: the root RelativeLayout in slot 0, a custom-duration view pager in slot 1
 * and a clickable ConstraintLayout in slot 2, passed to the parent binding in its constructor
 * order. Dirty tracking uses bit 1 for invalidateAll and bit 0 for a whole-object change of the
 * observed style. executeBindings clears both without touching the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.banerViewPager.ViewPagerCustomDuration;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class ViewPagerBinding extends BannerPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.clClickableRegister, 2);
    }

    public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the root plus the two views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the clickable layout first, then the root, then the pager, which is
        // why the slots are passed out of order.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[2], (RelativeLayout) bindings[0], (ViewPagerCustomDuration) bindings[1]);
        toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) variable, fieldId);
    }

    private boolean onChangeStyle(Style Style, int fieldId) {
        // Field id 0 means the whole style changed; other field ids are ignored and return false.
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
