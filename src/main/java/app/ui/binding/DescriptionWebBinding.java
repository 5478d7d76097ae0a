/*
 * Binds a layout whose ConstraintLayout root holds a description TextView and a WebView. The
 * constructor maps the inflated views into a three-slot array, passes the text and web views to
 * WebContentBinding and keeps the root itself. Style notifications and invalidateAll only raise
 * bits in dirtyFlags and schedule a rebind; executeBindings clears those bits without touching any
 * view, and hasPendingBindings just reports whether bits remain.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class DescriptionWebBinding extends WebContentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Slot 0 of the mapped array is the root, so these two ids take slots 1 and 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvDescription, 1);
        viewIdMap.put(R.id.wv, 2);
    }

    public DescriptionWebBinding(DataBindingComponent parentLayout, View root) {
        this(parentLayout, root, mapBindings(parentLayout, root, 3, includedLayouts, viewIdMap));
    }

    private DescriptionWebBinding(DataBindingComponent parentLayout, View root, Object[] result) {
        super(parentLayout, root, 1, (TextView) result[1], (WebView) result[2]);
        this.rootLayout = (ConstraintLayout) result[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean invalidateStyle(Style value, int objectKey) {
        // Only field id 0 marks the style dirty; any other id returns false and requests no
        // rebind.
        if (objectKey != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return invalidateStyle((Style) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }
}
