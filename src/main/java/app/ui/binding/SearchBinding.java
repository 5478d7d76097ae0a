/*
 * Concrete binding for a search bar whose RelativeLayout root, EditText (etSearch) and
 * LinearLayout (llMain) are passed to BaseSearchBarBinding. Its dirty-flag word is set to 2 by
 * invalidateAll and gets bit 0 on a whole-object style change. executeBindings only clears that
 * word, so no view is updated from the style.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class SearchBinding extends BaseSearchBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots: the root at index 0, and the two id-mapped views at 1 and 2
        // from the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the array the root is at 0, but the superclass wants the EditText first, then the
        // LinearLayout, then the root.
        super(bindingComponent, root, 1, (EditText) bindings[1], (LinearLayout) bindings[2], (RelativeLayout) bindings[0]);
        // Only the root was located by tag, so it is the only view whose tag is cleared.
        searchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onStyleChanged((Style) variable, fieldId);
    }

    private boolean onStyleChanged(Style Style, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.etSearch, 1);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llMain, 2);
    }
}
