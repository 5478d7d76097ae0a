/*
 * Binds a RelativeLayout root holding a recycler view, and keeps pending-change bits for an
 * observed Style under this object's lock. Construction maps both views, clears the root's tag and
 * calls invalidateAll, which sets bit 2 and requests a rebind. A whole-object Style change sets
 * bit 1, and executeBindings resets the bits to zero without touching any view.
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

public class PrizeCategoriesBinding extends PrizeCategoriesBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Bit set of pending changes; -1 until the first full invalidation
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        // The recycler view takes slot 1; slot 0 of the two-element array is the root, which is
        // cast and kept as rootLayout.
        viewsWithIds.put(R.id.rvPrizeCategories, 1);
    }

    public PrizeCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private PrizeCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's own tag, then calling setRootTag, leaves the root view tagged with
        // this binding rather than its layout tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction, when the bits go from -1 to 2, until the first
        // executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
