/*
 * Concrete binding for a locations list layout holding a nested scroll view, a RecyclerView and a
 * text view, with no observed variables. Only invalidateAll sets its dirty flag, and
 * executeBindings clears the flag without applying anything to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LocationsListBinding2 extends RecyclerScrollBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // Slots 1 to 3 are found by id, while slot 0 is the tagged root ConstraintLayout kept in
        // rootLayout.
        viewsById.put(pl.selvario.mylbpro.R.id.tvNoLocations, 1);
        viewsById.put(pl.selvario.mylbpro.R.id.nestedScroll, 2);
        viewsById.put(pl.selvario.mylbpro.R.id.rvLocations, 3);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public LocationsListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsById));
    }

    private LocationsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for change callbacks, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        // Initialize Views
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Register View
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because a full rebind is the only state this binding tracks.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
