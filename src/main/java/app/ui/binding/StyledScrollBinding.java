/*
 * Tints the backgrounds of a project-details screen from a Style: the root NestedScrollView, an
 * icon view and a LinearLayout container all receive the same color. setStyle or a field-0 style
 * notification sets bit 0x1 and schedules a rebind; invalidateAll sets 0x4. executeBindings
 * converts the background color once through getColorForLayout, or uses the transparent color
 * resource when that color or the style is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;
import pl.selvario.mylbpro.R;

public class StyledScrollBinding extends ProjectDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view here is found by id alone; all three slots are located through layout
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final NestedScrollView scrollView;

    private long mDirtyFlags = -1L;

    public StyledScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root into three slots: 0 the scroll view, 1 the icon and 2 the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StyledScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the style at index 0; slots 1 and 2 become the parent's
        // iconView and containerLayout.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[2]
        );
        // The tags are cleared once each view has been captured.
        this.iconView.setTag(null);
        this.containerLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();        
    }

    private boolean onStyleChanged(Style obj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaced with 0x4 rather than OR-ed; because the bind tests 0x5, a full invalidation
            // recomputes the tint just like a style change.
            mDirtyFlags = 0x4L;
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
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so a change during the bind triggers a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.mStyle;
        String styleBackgroundColor = null;
        boolean styleBackgroundColorJavaLangObjectNull = false;
        int styleColorForLayoutAndroidWidgetButtonColor = 0;
        int styleColorForLayoutAndroidColorTransparent = 0;
        int styleColorForLayoutAndroidWidgetScrollViewAndroidRConstantsWild1 = 0;
        int styleColorForLayoutAndroidWidgetLinearLayoutAndroidRConstantsWild2 = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null style leaves styleBackgroundColor null, so it follows the same
                // transparent fallback as a style without a background color.
                if (style != null) {
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }


                // read style.backgroundColor == null
                styleBackgroundColorJavaLangObjectNull = (styleBackgroundColor) == (null);
            // Null sets 0x10, 0x40 and 0x100; set gives 0x8, 0x20 and 0x80, which form the 0xa8
            // mask next.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBackgroundColorJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // getColorForLayout runs once, only for a non-null color, and its result is shared by all
        // three views.
        if ((dirtyFlags & 0xa8L) != 0) {



                if (style != null) {
                    // read style.getColorForLayout(style.backgroundColor)
                    styleColorForLayoutAndroidWidgetButtonColor = style.getColorForLayout(styleBackgroundColor);
                }
        }
        // Example: backgroundColor null means 0xa8 is never set, the conversion is skipped and
        // each view gets R.color.transparent from its own context.
        if ((dirtyFlags & 0x5L) != 0) {



                // read style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
                styleColorForLayoutAndroidColorTransparent = ((styleBackgroundColorJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(iconView, R.color.transparent)) : (styleColorForLayoutAndroidWidgetButtonColor));
                // read style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
                styleColorForLayoutAndroidWidgetScrollViewAndroidRConstantsWild1 = ((styleBackgroundColorJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(scrollView, R.color.transparent)) : (styleColorForLayoutAndroidWidgetButtonColor));
                // read style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
                styleColorForLayoutAndroidWidgetLinearLayoutAndroidRConstantsWild2 = ((styleBackgroundColorJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(containerLayout, R.color.transparent)) : (styleColorForLayoutAndroidWidgetButtonColor));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

                // Applied as tint lists built from a single color via Converters, not as
                // replacement drawables.
                this.iconView.setBackgroundTintList(Converters.convertColorToColorStateList(styleColorForLayoutAndroidColorTransparent));
                this.containerLayout.setBackgroundTintList(Converters.convertColorToColorStateList(styleColorForLayoutAndroidWidgetLinearLayoutAndroidRConstantsWild2));
                this.scrollView.setBackgroundTintList(Converters.convertColorToColorStateList(styleColorForLayoutAndroidWidgetScrollViewAndroidRConstantsWild1));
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

    @Override
    public void setStyle(@Nullable Style style) {
        // Re-registers local field 0 on the new style so its notifications reach onFieldChange.
        updateRegistration(0, style);
        this.mStyle = style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

}
