/*
 * Concrete binding for a ConstraintLayout root that holds one image view found by id. It tracks a
 * long of dirty flags under its own lock. invalidateAll and whole-object Style changes set bits,
 * and hasPendingBindings reports whether any bit is set. executeBindings only clears the flags and
 * writes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class ItemImageBinding2 extends StickerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the image view's id to slot 1 of the bindings array, while slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivItem, 1);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemImageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
        );
        // Clears the root's tag, then tags root with this binding so the binding can later be
        // looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 1 and returns true. Any other id returns false, so no rebind is
     * requested.
     */
    private boolean onChangeStyle(Style object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object
                        , fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing in this layout is bound, only the dirty state is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Only stores the style. No observer is registered and no dirty bit is set, so a new style
     * does not schedule a rebind by itself.
     */
    @Override
    public void setStyle(@Nullable Style Style) {
        this.mStyle = Style;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
