/*
 * Binding for a layout with a RelativeLayout root and four views mapped by id: an ImageView, an
 * AppCompatImageView, a ConstraintLayout and a RecyclerView. onFieldChange handles two observed
 * objects, a Style at local id 0 and a Location at local id 1. A whole-object change in either one
 * sets bit 0x1 or 0x2 and asks for a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LocationButtonsBinding extends BaseRecyclerBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground, 1);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvButtons, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llSocialButtons, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivSend, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout root;

    /**
     * Starts at -1, so the binding counts as pending until invalidateAll sets 0x8. Style changes
     * add 0x1 and location changes add 0x2.
     */
    private long dirtyFlags = -1L;

    public LocationButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots: slot 0 is the root RelativeLayout, and slots 1 to 4 are filled
        // by id from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LocationButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two local ids that onFieldChange handles. Each cast
        // must match the view type at its slot.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is this binding's full-rebind bit. The assignment clears any other pending bits.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The local id picks which handler runs. A Style change marks 0x1 and a Location
            // change marks 0x2, and ids other than 0 and 1 return false.
            case 0 :
                return onStyleChanged((com.ralderel.model.Style) object, fieldId);
            case 1 :
                return onDataChanged((com.ralderel.model.Location) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(com.ralderel.model.Style Style, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the style dirty. A change to a single
        // property returns false and requests no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDataChanged(com.ralderel.model.Location Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout, only the pending flags are cleared
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
