/*
 * Holds the views of a favourite card, all found by id except the constraint-layout root. The
 * rebind pass only clears the dirty flags and setStyle only stores the style, so no view is
 * updated from the style here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class FavouriteItemBinding extends StyledCardBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from this map and slot 0, the root, comes from its tag, so the array
        // below has 8 entries.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavourite, 1);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cv, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvImage, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavouriteBrand, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clContent, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvName, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvDescription, 7);
    }

    public FavouriteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FavouriteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: for example, clContent is slot 5
        // yet is passed first. Each cast index must therefore follow the map above.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (CardView) bindings[2]
            , (CardView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags with 0x8, which keeps hasPendingBindings
                // true until the first pass.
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
            case 0:
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            case pl.selvario.mylbpro.BR._all: {
                synchronized(this) {
                    // Only the whole-object change id sets bit 0x1; other ids return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass, and it turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // No change listener is registered, and no dirty bit or rebind request follows the
        // assignment.
        this.style = Style;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
