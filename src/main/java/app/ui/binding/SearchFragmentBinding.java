/*
 * Wires a search layout made of a relative-layout container and a text field, and tracks a Style
 * in observed slot 0. A style change or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings, however, only clears the bits, so no view is altered by a style here; the flags
 * only drive hasPendingBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Style;

public class SearchFragmentBinding extends EditTextLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The text field has no binding tag, so its id maps to slot 1; the container in slot 0 is
        // found through its tag.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.etSearch, 1);
    }

    private long mDirtyFlags = -1L;

    public SearchFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
        );

        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * As in the other style bindings, only field id 0 marks the style dirty and asks for a rebind.
     */
    private boolean onChangeStyle(Style Style, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of the whole style object
            case 0:
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
            default:
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object data, int fieldId) {
        switch (index) {
            case 0 :
            return onChangeStyle((Style) data, fieldId);
        }
        return false;
    }

    /**
     * Clearing the flags under the lock is all this pass does; afterwards hasPendingBindings
     * reports false until the next change.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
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
}
