/*
 * Binds a layout whose root ConstraintLayout holds one logo image view, with the root in slot 0
 * and the image in slot 1, both handed to the parent binding. mDirtyFlags records pending work:
 * invalidateAll sets bit 1 and a whole-object change of an observed style sets bit 0.
 * executeBindings clears both without updating any view. setStyle only stores the style; it
 * neither registers it for change callbacks nor marks anything dirty, so no rebind follows from
 * it.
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

public class LogoBinding extends StyledImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivLogo, 1);
    }

    public LogoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1]);
        // Clears the plain tag the inflated layout put on the root; setRootTag then links this
        // binding to the root view.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) variable, fieldId);
    }

    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0, a change of the whole style object, counts; a change reported for a
        // single property returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void setStyle(Style Style) {
        this.Style = Style;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, when invalidateAll leaves 2, until executeBindings
            // resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
