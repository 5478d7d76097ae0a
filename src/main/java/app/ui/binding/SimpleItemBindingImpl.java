/*
 * Concrete binding for a layout whose root constraint layout holds a background image, a content
 * container and a name text, all found by id and handed to the base class. It follows the usual
 * dirty-flag cycle: invalidateAll and style notifications set bits, hasPendingBindings reports
 * them, and executeBindings clears them. The binding pass sets no view properties, and setStyle
 * only stores the style.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class SimpleItemBindingImpl extends NewsPagerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBg, 1);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clContent, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvName, 3);
    }

    private long mDirtyFlags;
    private final ConstraintLayout rootContainer;

    public SimpleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in slot 0 and the three id-mapped views in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SimpleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.rootContainer = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag before setRootTag links the root to this binding.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. executeBindings does not read it, so it only keeps
            // hasPendingBindings true until the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    private boolean onStyleChanged(Style style, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Marks bit 1 so hasPendingBindings reports a pending pass.
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setStyle(Style style) {
        // Stores the style in the base-class field mStyle without registering a listener or
        // requesting a rebind.
        this.mStyle = style;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags ends the pending state, and no view is updated from the style.
            this.mDirtyFlags = 0;
        }
    }
}
