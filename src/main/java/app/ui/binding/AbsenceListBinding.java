/*
 * Binds a layout made of a LinearLayout root and one RecyclerView to a Style, tracking pending
 * work in a long of dirty bits guarded by the object's lock. The constructor maps the two views,
 * clears the root layout's tag, and calls invalidateAll(), which sets a pending bit and requests a
 * rebind. A whole-object change notification from an observed Style sets bit 0x1.
 * executeBindings() applies nothing to the views and only clears the flags, so
 * hasPendingBindings() returns false after each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

public class AbsenceListBinding extends BaseRecyclerStyleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView id maps to slot 1 of the two-slot array built by mapBindings, and slot
        // 0 holds the root.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvAbsence, 1);
    }
    /**
     * All bits start set, so hasPendingBindings() reports pending work until executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;

    public AbsenceListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AbsenceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.linearLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value, so only 0x8 is pending
                // once the constructor finishes.
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the only observed field, and any other id returns false without marking
        // anything.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStyle(Style Style) {
        // Only the reference is stored: no observer is registered, no bit is set and no rebind is
        // requested here.
        this.style = Style;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
