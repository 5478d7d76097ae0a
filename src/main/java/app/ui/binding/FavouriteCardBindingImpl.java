/*
 * Binds a favourite card made of a card view, an item image and a favourite icon inside a
 * LinearLayout. It has one observable slot, which onFieldChange treats as a Style. A whole-object
 * change there sets bit 0x1, and invalidateAll sets 0x8. executeBindings writes nothing to the
 * views and only clears the pending bits, so any such change just schedules an empty pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FavouriteCardBindingImpl extends CardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three inner views take slots 1 to 3; slot 0 holds the LinearLayout the constructor
        // receives as the content layout.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cv, 1);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivItem, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavourite, 3);
    }

    public FavouriteCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavouriteCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two image views go to the parent in the order slot 3 then slot 2, favourite icon
        // before item image.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // invalidateAll replaces all pending bits with the rebind-all bit 0x8 instead of
            // OR-ing it in.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only a whole-object change (field id 0) on the slot-0 object sets bit 0x1; other
        // property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written here, so a pass only resets the flags that hasPendingBindings checks.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 style, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
