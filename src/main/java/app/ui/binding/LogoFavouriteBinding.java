/*
 * Binds a layout holding a logo image and a favourite icon and observes a Style, but applies none
 * of its values to the views. Construction maps three slots and invalidates. executeBindings only
 * clears the pending flags, so hasPendingBindings turns false after each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.selvario.mylbpro.R;

public class LogoFavouriteBinding extends ImageCardItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in by the static block at the end of the class: ivLogo goes to slot 1 and ivFavourite
     * to slot 2. The root in slot 0 is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the style, is observed, and only its property id 0 counts as a
        // change.
        return localFieldId == 0 && this.onStyleChanged((Style)object, fieldId);
    }
    
    public LogoFavouriteBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, LogoFavouriteBinding.sIncludes, LogoFavouriteBinding.sViewsWithIds));
    }
    
    private LogoFavouriteBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The ConstraintLayout root is passed together with the two image views: slot 2 is the
        // AppCompatImageView and slot 1 the RoundedImageView.
        super(bindingComponent, view, 1, (ConstraintLayout)array[0], (AppCompatImageView)array[2], (RoundedImageView)array[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 (0x2) is the full-invalidation bit. 0x1 is the style-change bit set in
            // onStyleChanged.
            LogoFavouriteBinding.this.mDirtyFlags = 2L;
        }
        LogoFavouriteBinding.this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return LogoFavouriteBinding.this.mDirtyFlags != 0L;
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
            // Clearing the flags is the whole pass; no view changes here.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void setStyle(final Style style) {
        // Only stores the style. Unlike the setters in StyleTextBinding and ThemeOptionBinding, it
        // calls neither updateRegistration nor requestRebind.
        this.style = style;
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        LogoFavouriteBinding.sViewsWithIds.put(R.id.ivLogo, 1);
        LogoFavouriteBinding.sViewsWithIds.put(R.id.ivFavourite, 2);
    }
}
