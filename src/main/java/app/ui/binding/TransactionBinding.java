/*
 * Colors the two text views of a transaction row from a Style. titleText takes the secondary font
 * color and subtitleText the header font color, and each falls back to the black resource when its
 * string is null. A whole-object change notification for observed field 0 sets bit 0x1, and
 * invalidateAll() sets 0x2. executeBindings() snapshots and clears the flags, adds branch bits
 * 0x4/0x8 for the header color and 0x10/0x20 for the secondary color, converts only the non-null
 * strings, and sets both colors when 0x1 or 0x2 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class TransactionBinding extends ListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 6 are views reached only by id, slots 1 and 2 are the two text views, and
        // slot 0 is the root.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivActivity, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rlTransaction, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rlPointsValue, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvValue, 6);
    }
    /**
     * All bits start set, so hasPendingBindings() reports pending work until the first executeBindings() pass.
     */
    private long mDirtyFlags = -1L;

    public TransactionBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size, covering slots 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order, so slot 6 is passed
        // last.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Only the root and the two colored text views are bound, so only their tags are cleared.
        this.listLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind. executeBindings() tests 0x3, so this bit and a style change (0x1)
                // both repaint.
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
        // Only local field 0 exists, and other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // fieldId 0 is the whole-object notification. A change under any other property id leaves
        // the row unchanged.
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
            // Copying and clearing under the lock stops a concurrent change from being dropped,
            // because its bit lands in the field for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        String styleHeaderFontColor = null;
        int styleTextColor = 0;
        boolean styleTextColorNull = false;
        int styleTextColorcolorForLayout = 0;
        String styleSecondaryFontColor = null;
        boolean styleSecondaryFontColorNull = false;
        int styleSecondaryFontColorcolorForLayout = 0;
        int styleIsDarkColorcolorForLayout = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                }

                // read style.headerFontColor == null
                styleTextColorNull = (styleHeaderFontColor) == (null);
                // read style.secondaryFontColor == null
                styleSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
            // The header and secondary colors branch independently. Example: a non-null header
            // with a null secondary sets 0x4 and 0x20, so only the header layout color is computed
            // and the title falls back to black.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleTextColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleSecondaryFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (style != null) {
                    // read style.colorForLayout(style.headerFontColor)
                    styleTextColorcolorForLayout = style.getColorForLayout(styleHeaderFontColor);
                }
        }
        // 0x10 is set only for a non-null secondary color, so the conversion is skipped whenever
        // the fallback will be used.
        if ((dirtyFlags & 0x10L) != 0) {

                if (style != null) {
                    // read style.colorForLayout(style.secondaryFontColor)
                    styleSecondaryFontColorcolorForLayout = style.getColorForLayout(styleSecondaryFontColor);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read style.headerFontColor == null ? @android:color/black : style.colorForLayout(style.headerFontColor)
                styleIsDarkColorcolorForLayout = ((styleTextColorNull) ? (ViewDataBinding.getColorFromResource(subtitleText, android.R.color.black)) : (styleTextColorcolorForLayout));

                // read style.secondaryFontColor == null ? @android:color/black : style.colorForLayout(style.secondaryFontColor)
                styleTextColor = ((styleSecondaryFontColorNull) ? (ViewDataBinding.getColorFromResource(titleText, android.R.color.black)) : (styleSecondaryFontColorcolorForLayout));
        }
        // With neither 0x1 nor 0x2 set, both text colors stay as they were.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(styleTextColor);
            this.subtitleText.setTextColor(styleIsDarkColorcolorForLayout);
        }
    }
}
