/*
 * Builds the binding for the voucher list layout. The public constructor has mapBindings collect
 * three views into an array: the root ConstraintLayout, a background image and a RecyclerView. The
 * private constructor then hands them to the base class by index. Dirty flags use bit 0x1 for the
 * style and 0x2 for invalidate-all. setStyle only stores the Style, and executeBindings only
 * clears the flags, so no view is changed from the style here.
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

public class VoucherListBinding3 extends FragmentVoucherListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array built by mapBindings; the private constructor
        // casts slots 1 and 2 to the image and the RecyclerView, so these numbers must stay in
        // step with those casts.
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.rvVoucherList, 2);
    }

    public VoucherListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size, one more than the highest slot used, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VoucherListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root layout's tag is reset before setRootTag stores this binding on the root view,
        // and invalidateAll then queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones initial value with just the invalidate-all bit.
                mDirtyFlags = 0x2L;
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
    public void setStyle(@Nullable Style Style) {
        // The Style is stored without registering it under local field 0 and without setting a
        // dirty bit, so onChangeStyle only sees a Style registered in some other way.
        this.style = Style;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style object, int fieldId) {
        // fieldId 0 stands for a change of the whole object; any other property id returns false.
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
        synchronized(this) {
            // The pass reads no flags and binds nothing; it only clears the flags so that
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
