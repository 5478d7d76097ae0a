/*
 * Colors a prize category tile's caption from the Style's header font color. A whole-object change
 * notification for observed field 0 sets bit 0x1, and invalidateAll() sets 0x2. executeBindings()
 * runs when either bit is set, uses getColorForLayout for a non-null color or the black resource
 * for a null one, and sets the caption's text color. The logo, favourite icon, progress bar and
 * content layout are mapped and exposed but not colored here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

public class PrizeCategoryBinding extends ProgressImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 5 are views reached only by id, slot 1 is the caption, and slot 0 is the
        // root.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvPrizeCategoryContent, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.progressBar, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivLogo, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavourite, 5);
    }
    /**
     * All bits start set, so hasPendingBindings() reports pending work until the first executeBindings() pass.
     */
    private long mDirtyFlags = -1L;

    public PrizeCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size, covering slots 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PrizeCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout in slot 0 is passed fourth, after the three id-only views taken
        // from slots 5, 4 and 3.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[5]
            , (RoundedImageView) bindings[4]
            , (ProgressBar) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags are cleared only on the two bound views, and the id-only views are left as found.
        this.contentLayout.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind. executeBindings() tests 0x3, so this bit and a style change (0x1)
                // both reach the caption.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0 exists, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // fieldId 0 is the whole-object notification. Other property ids of the Style return false
        // and leave the caption unchanged.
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a change made during the pass mark
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        String styleHeaderFontColor = null;
        int styleTextColor = 0;
        boolean styleTextColorNull = false;
        int styleTextColorcolorForLayout = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                }

                // read style.headerFontColor == null
                styleTextColorNull = (styleHeaderFontColor) == (null);
            // 0x4 means the header color is set and needs conversion, and 0x8 means it is null.
            // For example, a null header color sets 0x8, skips the getColorForLayout block, and
            // the caption turns black.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleTextColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // 0x4 is set only when the header string was read as non-null, which also requires
                // a non-null style, so this guard does not skip the call in that case.
                if (style != null) {
                    // read style.colorForLayout(style.headerFontColor)
                    styleTextColorcolorForLayout = style.getColorForLayout(styleHeaderFontColor);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read style.headerFontColor == null ? @android:color/black : style.colorForLayout(style.headerFontColor)
                styleTextColor = ((styleTextColorNull) ? (ViewDataBinding.getColorFromResource(caption, android.R.color.black)) : (styleTextColorcolorForLayout));
        }
        // With neither 0x1 nor 0x2 set, the caption keeps its current color.
        if ((dirtyFlags & 0x3L) != 0) {

            this.caption.setTextColor(styleTextColor);
        }
    }
}
