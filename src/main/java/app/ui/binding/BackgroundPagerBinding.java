/*
 * Binds a layout whose root ConstraintLayout, image view and ViewPager2 are passed to the
 * NewsPagerBinding parent, and keeps a style reference without writing any values to those views.
 * The constructor maps the view tree, clears the root's tag and calls invalidateAll, which marks
 * the binding dirty and schedules a rebind. executeBindings then only clears the dirty bits.
 * onFieldChange treats local field 0 as a Style and sets bit 0x1 on a whole-object change, while
 * invalidateAll sets bit 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.selvario.mylbpro.R;

public class BackgroundPagerBinding extends NewsPagerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // ivBackground and viewPager have no binding expressions, so mapBindings finds them by id
        // and puts them in slots 1 and 2 of its three-slot array; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    /**
     * Bit 0x1 marks a style change and 0x2 a full rebind; hasPendingBindings reports true for any
     * nonzero value.
     */
    private long mDirtyFlags = -1L;
    public BackgroundPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BackgroundPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only stores the reference: there is no updateRegistration or requestRebind call here, so no
     * dirty bit is set and no pass is scheduled.
     */
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        this.style = Style;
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
        // 0 means every property changed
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
            mDirtyFlags = 0;
        }
    }
}
