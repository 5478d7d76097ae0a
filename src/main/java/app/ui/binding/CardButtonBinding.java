/*
 * Binds a card layout holding a card view and a name text view, and tracks pending Style changes
 * in a bit set guarded by this object's lock. The constructor maps the views and calls
 * invalidateAll, which sets bit 2 and requests a rebind. A whole-object Style change sets bit 1.
 * executeBindings later clears every bit, and only then does hasPendingBindings report false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class CardButtonBinding extends CardItemBinding7 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, so the two ids take slots
     * 1 and 2 of the three.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Bit set of pending changes; -1 until the first full invalidation
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.cvButton, 1);
        viewsWithIds.put(R.id.tvName, 2);
    }

    public CardButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CardButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the count of observable local fields, matching the single Style slot 0
        // handled in onFieldChange.
        super(bindingComponent, root, 1, (CardView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        // Only fieldId 0, the library's whole-object change, marks bit 1; any other property is
        // reported as unhandled.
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
            this.dirtyFlags = 0;
        }
    }
}
