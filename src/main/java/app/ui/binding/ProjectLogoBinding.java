/*
 * Binds a layout with a rounded project logo image inside a ConstraintLayout root, and holds a
 * Style and an Integer colour value. Construction maps two slots and invalidates. executeBindings
 * only clears the pending flags, so neither the style nor the colour value reaches any view here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.selvario.mylbpro.R;

public class ProjectLogoBinding extends RoundedItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;
    
    static {
        // Only the logo is reached by id, as slot 1. The root in slot 0 is found by its tag.
        ProjectLogoBinding.sViewsWithIds.put(R.id.ivProjectLogo, 1);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return localFieldId == 0 && this.onStyleChanged((Style)object, fieldId);
    }
    
    public ProjectLogoBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, ProjectLogoBinding.sIncludes, ProjectLogoBinding.sViewsWithIds));
    }
    
    private ProjectLogoBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 1 declares one observable field, the style in local field 0.
        super(bindingComponent, view, 1, (RoundedImageView)array[1]);
        this.mDirtyFlags = -1L;
        (this.mRootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 (0x4) is the full-invalidation bit. 0x1 marks a style change from onStyleChanged.
            ProjectLogoBinding.this.mDirtyFlags = 4L;
        }
        ProjectLogoBinding.this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return ProjectLogoBinding.this.mDirtyFlags != 0L;
        }
    }
    
    private boolean onStyleChanged(final Style style, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void setColorValue(final Integer colorValue) {
        // Stores the value without setting any flag or requesting a rebind.
        this.colorValue = colorValue;
    }
    
    @Override
    public void setStyle(final Style style) {
        // Stores the style without calling updateRegistration, so this call does not make the
        // binding observe it.
        this.style = style;
    }
}
