/*
 * Binds a brand list layout holding a RecyclerView, with a Style registered as its one observable
 * local field. Dirty bits follow the same scheme as the other bindings: 0x1 when the style reports
 * field id 0, and 0x2 from invalidateAll. executeBindings only clears the bits and writes nothing
 * to the views, so a style change triggers a rebind pass with no visible effect.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class BrandsListBinding extends ListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id at index 1. Index 0 is the root layout, located through
        // its binding tag and cleared in the constructor.
        sViewsWithIds.put(R.id.rvBrands, 1);
    }

    // views
    private final RelativeLayout mRootView;
    private long mDirtyFlags = -1L;

    public BrandsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BrandsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                // rvBrands
                , (RecyclerView) bindings[1]
        );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces rather than ORs the flags, so hasPendingBindings stays true until
            // executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
