/*
 * Connects a layout holding a code scanner view, a text field and an anchor view to the fields of
 * CodeScanBinding, and tracks whether a rebind is pending. The public constructor collects the
 * inflated views into an array. The private constructor hands them to the superclass and calls
 * invalidateAll, which marks the binding dirty and schedules a rebind. Style change notifications
 * pass through onFieldChange and onChangeStyle, which set a flag bit. executeBindings only clears
 * the flags, so no view property is written from the style here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.ralderel.model.Style;

public class BarcodeScannerBinding extends CodeScanBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the array that mapBindings fills; slot 0 is the root,
        // so these ids start at 1.
        viewsWithIds.put(pl.selvario.mylbpro.R.id.vMenuAnchor, 1);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.csvBarcodeScanner, 2);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.etBarcode, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public BarcodeScannerBinding(DataBindingComponent bindingComponent, View view) {
        // The count 4 sizes that array: the root plus the three ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 4, includes, viewsWithIds));
    }

    private BarcodeScannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (CodeScannerView) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (View) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // the flags to zero.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the observed Style, is handled; notifications from any other local
        // field never request a rebind.
        return localFieldId != 0 ? false : onChangeStyle((Style) object, fieldId);
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        // field id 0 means every property of the style changed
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
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void setStyle(Style style) {
        this.mStyle = style;
    }
}
