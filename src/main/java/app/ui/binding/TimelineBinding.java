/*
 * Binds a timeline layout: the RecyclerView goes to the SingleListStyleBinding parent, and the
 * root ConstraintLayout's background follows the inherited style field. The class has no setStyle
 * of its own. It watches local field 0 as a Style, where a whole-object change sets bit 0x1, and
 * invalidateAll sets 0x4. executeBindings reads the style's background color, converts it with
 * getColorForLayout when present or uses R.color.transparent when absent, and sets the result on
 * the root.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import pl.selvario.mylbpro.R;

public class TimelineBinding extends SingleListStyleBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvTimeline, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces that with 0x4
     * before executeBindings can run.
     */
    private long mDirtyFlags = -1L;
    public TimelineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        long dirtyFlags = 0;
        // The snapshot under the lock keeps a concurrent change from being lost: its bit lands in
        // mDirtyFlags after the reset and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = this.style;
        java.lang.String styleBackgroundColor = null;
        int stylecolorForLayoutStyleBackgroundColor = 0;
        boolean styleBackgroundColorNull = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // With no style the color stays null, so the transparent branch is taken.
                if (style != null) {
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }


                // is style.backgroundColor null
                styleBackgroundColorNull = styleBackgroundColor == null;
            // Bit 0x8 means convert the style color and 0x10 means use transparent; these bits
            // exist only in the local copy.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBackgroundColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
                if (style != null) {
                    // read style.colorForLayout()
                    stylecolorForLayoutStyleBackgroundColor = style.getColorForLayout(styleBackgroundColor);
                }
        }

        // Example: a full rebind with a style that has a background color gives 0x4, then 0x4 plus
        // 0x8, so getColorForLayout runs and its result becomes the drawable. A null color gives
        // 0x4 plus 0x10 and a transparent drawable.
        int styleBackgroundColorColorTransparentStylecolorForLayoutStyleBackgroundColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (styleBackgroundColorNull) {
                styleBackgroundColorColorTransparentStylecolorForLayoutStyleBackgroundColor = getColorFromResource(this.mboundView0, R.color.transparent);
            } else {
                styleBackgroundColorColorTransparentStylecolorForLayoutStyleBackgroundColor = stylecolorForLayoutStyleBackgroundColor;
            }
        }
        // Converters.convertColorToDrawable wraps the int in a ColorDrawable before it is set as
        // the background.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(styleBackgroundColorColorTransparentStylecolorForLayoutStyleBackgroundColor));
        }
    }
}
