/*
 * Maps the views of a card layout into the fields of CardPairBinding and watches a Style object as
 * observed field 0. Changes only move bits in mDirtyFlags. invalidateAll sets 0x2, and a
 * whole-object Style change sets 0x1. executeBindings then clears every bit without writing any
 * view property.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class ItemCardBinding extends CardPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id take binding slots 1 to 5; slot 0, which becomes the second
        // ConstraintLayout argument, is not listed here, and mapBindings fills it.
        sViewsWithIds.put(R.id.clContainer, 1);
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
    }

    /**
     * Starts with every bit set, so work counts as pending until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the Style that onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
        );

        this.layout2.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full refresh and stays apart from the 0x1 that onChangeStyle sets;
            // executeBindings clears both alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int Id) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) variable, Id);
        }
        return false;
    }

    /**
     * Only an all-properties notification (Id 0) marks the binding dirty; any other property id
     * returns false and schedules nothing.
     */
    private boolean onChangeStyle(Style Style, int Id) {
        // 0 is the id for "all properties changed"
        if (Id == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    protected void executeBindings() {
        // Only resets the flags; no view property is written, so a rebind ends with no visible
        // change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
