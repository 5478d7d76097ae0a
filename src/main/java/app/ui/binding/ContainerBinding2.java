/*
 * Binds a root view that holds two ConstraintLayout sections and an optional included summary
 * layout. It registers one observable Style slot but applies nothing from it. The constructor maps
 * the views, clears their tags and requests a first bind. Style change notifications only set a
 * dirty bit, and executeBindings just clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralderel.model.Style;

public class ContainerBinding2 extends TwoLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1;
    private final CommissionsSummaryBinding includedLayout;

    public ContainerBinding2(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a three-slot array filled from view tags only, because both includes
        // and viewIdMap are null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ContainerBinding2(final androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The 1 reserves one observable slot in the base class; onFieldChange receives it as local
        // field 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.topLayout.setTag(null);
        // Slot 2 is null when the layout has no include, so includedLayout can be null and any
        // code that uses it must check first.
        this.includedLayout = bindings[2] != null ? CommissionsSummaryBinding.bind((View) bindings[2]) : null;
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags instead of OR-ing them loses nothing, because bit 0x2 already
            // marks everything for a full pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
