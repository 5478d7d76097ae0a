/*
 * Binds the consent row layout: the public constructor lets the data binding library walk the
 * inflated root and collect three views into an array, slot 0 being the root LinearLayout and
 * slots 1 and 2 the checkbox and its text. The private constructor passes the checkbox and text to
 * the superclass. No observed variables exist, so the dirty state is a single bit that
 * invalidateAll sets and executeBindings clears, and hasPendingBindings stays true only until that
 * pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public class ConsentCheckboxBinding extends CheckableItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table read by mapBindings; the static block below fills it once, so the checkbox
     * lands in slot 1 and its label in slot 2.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
                    }
        return false;
    }

    static {
        viewsWithIds.put(pl.selvario.mylbpro.R.id.cbConsent, 1);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.tvConsent, 2);
    }
    private final android.widget.LinearLayout rootLayout;

    public ConsentCheckboxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ConsentCheckboxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules a rebind, so a fresh binding reports pending
        // bindings until executeBindings has run once.
        invalidateAll();
    }

}
