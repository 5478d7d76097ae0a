/*
 * Binds a layout made of a root ConstraintLayout, a fragment container and a text view. It records
 * style changes and invalidation in mDirtyFlags, but executeBindings only clears those flags, so
 * no view is updated from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class LocationMapBinding extends ContainerBinding {

    private long mDirtyFlags;

    public LocationMapBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root in slot 0 comes from its binding tag, and slots 1 and 2 come from the
        // ids below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private LocationMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[1], (TextView) bindings[2]);

        // Replaced by 2 when invalidateAll runs at the end of the constructor.
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full invalidate, while onChangeStyle sets 1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(Style Style, int fieldId) {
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
        // Clearing the flags is the whole pass, which makes hasPendingBindings return false until
        // the next change.
        synchronized (this) {
            mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationMap, 1);
        sViewsWithIds.put(R.id.tvLocationAddress, 2);
    }

}
