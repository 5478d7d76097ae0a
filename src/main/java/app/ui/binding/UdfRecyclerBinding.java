/*
 * Binds a layout whose RelativeLayout root holds a RecyclerView. The constructor maps two view
 * slots, passes the RecyclerView to RecyclerBindingBase, keeps the root privately and requests a
 * first rebind. Style notifications and invalidateAll only set bits in dirtyFlags; executeBindings
 * clears them without updating a view, so hasPendingBindings turns false after each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class UdfRecyclerBinding extends RecyclerBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    private final RelativeLayout rootLayout;

    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rvUdf3, 1);
    }

    public UdfRecyclerBinding(DataBindingComponent parentLayout, View root) {
        // Two slots: the root at 0 and the RecyclerView mapped by id at 1.
        this(parentLayout, root, mapBindings(parentLayout, root, 2, includedLayouts, viewIdMap));
    }

    private UdfRecyclerBinding(DataBindingComponent parentLayout, View root, Object[] result) {
        super(parentLayout, root, 1, (RecyclerView) result[1]);
        this.rootLayout = (RelativeLayout) result[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean invalidateStyle(Style value, int objectKey) {
        // Only field id 0 marks the style dirty; other ids return false and request no rebind.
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
