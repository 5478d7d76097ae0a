/*
 * Concrete binding for a layout whose root RelativeLayout and one image view (id ivQrCode) are
 * handed to BaseImageLayoutBinding. invalidateAll sets bit 1 and requests a rebind, and a
 * whole-object Style change sets bit 0. executeBindings then clears the flags without updating any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class QrCodeImageBinding extends BaseImageLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    public QrCodeImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private QrCodeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image at bindings[1] is passed before the root at bindings[0], reversing the array
        // order to match the superclass constructor.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0]);
        layout.setTag(null);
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

    /**
     * Only fieldId 0, the whole-object notification, marks the style bit. Property-level changes
     * return false, so no rebind is scheduled for them.
     */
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
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivQrCode, 1);
    }
}
