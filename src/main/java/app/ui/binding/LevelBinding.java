/*
 * Concrete binding for a level layout with a container and two text views. It observes a style at
 * local field 0 and a guest at local field 1. Change callbacks only set dirty bits, and
 * executeBindings clears them without touching any view, so this binding changes no view content.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Guest;
import com.ralderel.model.Style;

public class LevelBinding extends ItemTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // The two text views are found by id and placed in slots 1 and 2, while slot 0 is the
        // tagged container.
        viewsById.put(pl.selvario.mylbpro.R.id.tvCurrentLevel, 1);
        viewsById.put(pl.selvario.mylbpro.R.id.tvNextLevel, 2);
    }

    /**
     * Value 1 marks a style change, 2 a guest change and 4 a full rebind. Every access locks on
     * this binding.
     */
    private long dirtyFlags = -1L;

    public LevelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsById));
    }

    private LevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the style and guest slots that onFieldChange
        // dispatches.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Initialize Views
        this.container.setTag(null);
        // Register View
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 marks the guest dirty; any other id returns false.
     */
    private boolean onChangeGuest(Guest guest, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) variable, fieldId);
            case 1:
                return onChangeGuest((Guest) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets every flag, so hasPendingBindings turns false after one pass even though no view
        // is updated.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
