/*
 * Holds the views of a locations list: a root and a second constraint layout, a plain view and a
 * recycler view, all found by id except the root. A style can be observed in slot 0 and its
 * changes mark the flags dirty. The rebind pass only clears the flags and leaves every view as it
 * is.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

public class LocationsBinding extends LocationsLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids and slot 0, the root, comes from its tag, which gives
        // the array size of 4 below.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clLine, 1);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.vLine, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvLocations, 3);
    }

    public LocationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so hasPendingBindings reports true until
        // the first pass runs.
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
            case 0:
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            case pl.selvario.mylbpro.BR._all: {
                synchronized(this) {
                    // Only the whole-object change id sets bit 0x1 and asks for a rebind; other
                    // ids return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all this pass does, and that is enough for hasPendingBindings
            // to turn false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
