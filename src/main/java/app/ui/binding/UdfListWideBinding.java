/*
 * Binds a layout whose root RelativeLayout holds one RecyclerView. Style changes and invalidation
 * set mDirtyFlags, but executeBindings only clears them, so the binding updates no view from data.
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

public class UdfListWideBinding extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id mapping; slot 0, the root, is found through its binding tag.
        sViewsWithIds.put(R.id.rvUdfListWide , 1);
    }

    public UdfListWideBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the size of the bindings array, covering slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UdfListWideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, the single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (RecyclerView)bindings[1]
            );
        // invalidateAll at the end of the constructor replaces this value with 0x2.
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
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
        // Only fieldId 0 sets bit 0x1 and reports the change as handled.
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
            // Clearing the flags makes hasPendingBindings return false until the next invalidate
            // or style change.
            mDirtyFlags = 0;
        }
    }
}
