/*
 * Binding for an item layout that has no bound variables. It passes 0 local fields to its parent,
 * registers no observables, and its executeBindings only clears the pending flags. Slot 0 of the
 * five-slot array is the root, and slots 1 to 4 are resolved through the id map.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import pl.selvario.mylbpro.R;

public class ItemUdf3Binding extends ItemHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.udf3Icon, 1);
        sViewsWithIds.put(R.id.rv2Udf3, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.ivFavourite, 4);
    }

    /**
     * -1L keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ItemUdf3Binding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private ItemUdf3Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[1]
               );
        // This is the only view whose tag is cleared.
        headerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value only marks a rebind as pending; no individual bit is ever read
                // back.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout, only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
