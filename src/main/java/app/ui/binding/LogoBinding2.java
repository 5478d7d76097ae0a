/*
 * Binds a logo layout, a ConstraintLayout root holding a container and an image, with a Style as
 * its one observable local field. The constructor maps three views, clears the root's tag and
 * calls invalidateAll to set bit 0x2 and schedule a rebind. A style change with field id 0 adds
 * bit 0x1 through onFieldChange. executeBindings clears every bit without touching the views, so
 * neither path changes what is shown.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class LogoBinding2 extends ImageCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 and 2 are filled by id; index 0 is the root, found through its binding tag.
        sViewsWithIds.put(R.id.rlContainer, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
    }

    // views
    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1L;

    public LogoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LogoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                // ivLogo
                , (AppCompatImageView) bindings[2]
                // rlContainer
                , (ConstraintLayout) bindings[1]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings false until the next invalidateAll or
        // style change.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
