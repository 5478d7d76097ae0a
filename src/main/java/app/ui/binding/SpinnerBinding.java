/*
 * Binds a spinner layout whose root is a ConstraintLayout holding a container and a spinning-wheel
 * image, both passed up to the parent class. A style is tracked as local field 0 with dirty flags
 * like the other bindings. However, executeBindings only clears those flags, so no style value
 * ever reaches a view.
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

public class SpinnerBinding extends ItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rlContainer and ivSpinningWheel fill slots 1 and 2 of the three-slot bindings array;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.rlContainer, 1);
        sViewsWithIds.put(R.id.ivSpinningWheel, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container2;

    private long mDirtyFlags = -1L;

    public SpinnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root hierarchy into a three-element array matching slots 0 to 2 used by the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; the image in slot 2 is passed before the container in slot 1,
        // matching the parent's parameter order.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.container2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container2.setTag(null);
        setRootTag(root);
        // The first call to invalidateAll replaces the initial all-ones flags with 0x2 and
        // schedules a bind.
        invalidateAll();        
    }

    private boolean onStyleChanged(Style obj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1, which differs from the 0x2 used by invalidateAll; either one
                    // keeps hasPendingBindings true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is read from the style; clearing the flags is the whole bind, so
                // hasPendingBindings turns false afterwards.
                mDirtyFlags = 0;
        }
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

}
