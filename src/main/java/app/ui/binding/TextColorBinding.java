package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralderel.model.Style;

/**
 * Sets a single TextView's color from a Style's header font color, resolved through
 * getColorForLayout, and falls back to black when the Style or its header color is missing. The
 * TextView is the layout root, found by tag in slot 0. A whole-object change reported for local
 * field 0 sets bit 0x1 through onChangeStyle, and invalidateAll sets 0x2. executeBindings takes
 * and clears the bits under the lock and recolors the text when either is set.
 */
public class TextColorBinding extends StyledTextBinding2  {

    /**
     * Both tables are null because the only view, the root TextView, is found by its binding tag.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextColorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        // Clears the binding tag once mapping is done, leaving the TextView's tag free.
        this.textView.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run. With no Style yet, the text becomes black.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the Style, is tracked. Other ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) variable, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notification, sets bit 0x1 and returns true. A
     * single-property change is ignored.
     */
    private boolean onChangeStyle(Style Style, int fieldId) {
        // field id 0 stands for all properties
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
        // Takes and clears the bits in one locked step, so changes during the pass set new bits
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = mStyle;
        int genericResColorTransparentStyleColorForLayoutStyleHeaderFontColorGenericResColorBlack = 0;
        java.lang.String styleHeaderFontColor = null;
        boolean stylesetHeaderFontColorAsNull = false;

        // The mask 0x3 joins the style bit 0x1 and the full-refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Style leaves the color string null and is handled like a Style without a
                // header font color.
                if (style != null) {
                    // read style.getHeaderFontColor()
                    styleHeaderFontColor = style.getHeaderFontColor();
                }

                // read style.getHeaderFontColor() == null
                stylesetHeaderFontColorAsNull = (styleHeaderFontColor) == (null);
                // The bit recorded here on the local copy decides below whether getColorForLayout
                // runs: 0x4 for a present color, 0x8 for a missing one.
                if((dirtyFlags & 0x3L) != 0) {
                    if(stylesetHeaderFontColorAsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


            // Example: the flags are 0x1 after a style change with a header color set. 0x1 & 0x3
            // is nonzero, bit 0x4 gets set, and the text takes getColorForLayout of that color
            // string.
            if ((dirtyFlags & 0x4L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.getHeaderFontColor())
                    genericResColorTransparentStyleColorForLayoutStyleHeaderFontColorGenericResColorBlack = style.getColorForLayout(styleHeaderFontColor);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // without a header font color the text falls back to black
            this.textView.setTextColor(stylesetHeaderFontColorAsNull ? getColorFromResource(this.textView, android.R.color.black) : genericResColorTransparentStyleColorForLayoutStyleHeaderFontColorGenericResColorBlack);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
        flag 2 (0x4L): style.getHeaderFontColor() != null, color from style.getColorForLayout
        flag 3 (0x8L): style.getHeaderFontColor() == null, black
    flag mapping end*/
}
