/*
 * Sets the background of a locations screen's root RelativeLayout from the style's background
 * color. When the style or that color is null, it falls back to the transparent color resource.
 * The only observed input is the style, in slot 0, with dirty bit 0x1 and invalidate-all bit 0x2,
 * and all its work runs on mask 0x3. The background image view and the recycler view are passed to
 * the superclass, but nothing is bound to them here.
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

public class StyledLocationsBinding extends StyledListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.rvLocations, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public StyledLocationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected in total: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StyledLocationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observable slot, which holds the style.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and together with the style bit 0x1 it forms mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 on the style sets bit 0x1 and asks for a rebind.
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
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a change made mid-pass triggers a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        int styleColor_1 = 0;
        int styleColor = 0;
        boolean styleGetBackgroundColorNull = false;
        String styleGetBackgroundColor = null;

        // For example, a null style leaves the color string null, which marks 0x8 and gives the
        // transparent resource. A set color marks 0x4 and is resolved with getColorForLayout.
        if ((dirtyFlags & 0x3L) != 0) {
                if (style != null) {
                    // read style.getBackgroundColor()
                    styleGetBackgroundColor = style.getBackgroundColor();
                }
                // read styleGetBackgroundColor == null
                styleGetBackgroundColorNull = (styleGetBackgroundColor) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(styleGetBackgroundColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Only the 0x4 branch calls getColorForLayout, so it is never given a null background
        // color from here.
        if ((dirtyFlags & 0x4L) != 0 && style != null) {
            // read style.getColorForLayout(styleGetBackgroundColor)
            styleColor = style.getColorForLayout(styleGetBackgroundColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The transparent fallback is read through the root layout's own context.
            styleColor_1 = styleGetBackgroundColorNull ? ViewDataBinding.getColorFromResource(this.mboundView0, R.color.transparent) : styleColor;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Replaces the root's whole background with a drawable made from the color int.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(styleColor_1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
