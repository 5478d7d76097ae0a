/*
 * A data binding for a list item with a root ConstraintLayout and one image. The public
 * constructor asks mapBindings for two slots, using sViewsWithIds to place the image in slot 1,
 * and passes them to the base class. Dirty flags track whether a rebind is pending: invalidateAll
 * sets them and asks for a rebind, and executeBindings clears them. The style can be set but
 * updates no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

/**
 * Concrete binding for collect_game_list_item as the collect game's GameAdapter uses it: slot 0 is
 * the root (rootLayout), slot 1 is ivItem (imageView). No view reads the style.
 */
public class BriviZoListItemBindingImpl extends BriviZoListItemBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts non-zero so the binding counts as having pending bindings before its first execution.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the image's view id to slot 1, which the private constructor casts to
        // AppCompatImageView.
        sViewsWithIds.put(R.id.ivItem, 1);
    }

    public BriviZoListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private BriviZoListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1]);
        // Clears the root's own tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 29 is accepted, as the style. Any other id returns false to tell the
        // caller nothing was set.
        if (29 == variableId) {
            setStyle((Style) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // Only the field is stored; no rebind is requested, because no view uses the style.
        this.style = style;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
