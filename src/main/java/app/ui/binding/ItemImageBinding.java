/*
 * Concrete binding for a layout whose root ConstraintLayout and one image view (id ivItem) are
 * handed to ChoiceQuestionComponent. Pending work is tracked in a dirty-flag word: the constructor
 * calls invalidateAll, and a whole-object change on the observed Style marks bit 0.
 * executeBindings only clears the flags and writes nothing to the views. setStyle only stores the
 * value, without registering an observer or requesting a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class ItemImageBinding extends ChoiceQuestionComponent {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. The static block puts ivItem at index 1, which
     * matches the cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding reports pending work even before
     * invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1;

    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1]);
        rootLayout.setTag(null);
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

    @Override
    public void setStyle(Style style) {
        this.style = style;
    }

    static {
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivItem, 1);
    }
}
