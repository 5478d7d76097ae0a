/*
 * Binds a layout with a container and an image, observing one Style slot. The public constructor
 * maps three views through mapBindings and passes the image and container to the parent. Style
 * changes and invalidateAll() set bits in pendingFlags and request a rebind, and executeBindings()
 * resets them to zero under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralderel.model.Style;

/**
 * Binding for a layout that maps only a container and an image. Its executeBindings() applies no view changes;
 * it only clears the pending flags, so hasPendingBindings() reports false afterwards.
 */
public class SingleItemBinding extends ImageBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts emptyMapping;

    /**
     * Slot 0, the root, is found by its binding tag, and the two ids fill slots 1 and 2, so
     * mapBindings needs an array of size 3.
     */
    @NonNull
    private static final SparseIntArray itemIdToViewId;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long pendingFlags;

    static {
        emptyMapping = null;
        itemIdToViewId = new SparseIntArray();
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.rlContainer, 1);
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.ivSingleItem, 2);
    }

    public SingleItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                3,
                emptyMapping,
                itemIdToViewId));
    }

    private SingleItemBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                              final View root,
                              final Object[] bindings) {
        // One observed field slot, matching onFieldChange(), which accepts only local id 0.
        super(bindingComponent,
                root,
                1,
                (AppCompatImageView) bindings[2],
                (ConstraintLayout) bindings[1]);
        // invalidateAll() replaces this with 2 a few lines further down.
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    private boolean onChangeStyle(final Style style, final int fieldId) {
        // fieldId 0 marks a change to the whole object; any other field id leaves the flags alone
        // and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings() true until the next executeBindings() clears it.
            pendingFlags |= 1L;
        }
        return true;
    }
}
