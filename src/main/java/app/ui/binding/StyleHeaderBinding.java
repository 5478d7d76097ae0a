/*
 * Binding for a single label row that colors its text from the Style's header font color. setStyle
 * registers the style under local id 0, marks bit 0x1 and asks for a rebind, and the style's own
 * change events mark the same bit. executeBindings reads the header color, converts it with
 * getColorForLayout when it is present or uses the white resource when it is absent, and sets it
 * as the label's text color.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class StyleHeaderBinding extends ItemRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed: both views are found by their tags, in slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0x1: style, bit 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public StyleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, for the container at 0 and the label at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StyleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the label gets the white fallback even if no style is ever
        // set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; invalidate-all alone forces a full recompute.
                mDirtyFlags = 0x8L;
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
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) variable, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStyle(Style style) {
        updateRegistration(0, style);
        this.mStyle = style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.mStyle;
        int labelTextColor = 0;
        String styleHeaderFontColor = null;
        boolean styleHeaderFontColorIsNull;

        // Mask 0x9 is the style bit or the invalidate-all bit; without either, the label color is
        // left untouched.
        if ((dirtyFlags & 0x9L) != 0) {

                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                }

                // read (style.headerFontColor) == (null)
                styleHeaderFontColorIsNull = styleHeaderFontColor == null;
            if((dirtyFlags & 0x9L) != 0) {
                if(styleHeaderFontColorIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            // styleHeaderFontColor keeps its null initializer, and the label color stays 0 but is
            // never applied.
            styleHeaderFontColorIsNull = false;
        }
        // read style.getColorForLayout(style.headerFontColor)
        int styleColorForLayoutHeaderFontColor = (dirtyFlags & 0x10L) != 0 && style != null
                ? style.getColorForLayout(styleHeaderFontColor)
                : 0;
        if ((dirtyFlags & 0x9L) != 0) {
                // The fallback here is white, whereas the card item's header-colored text falls
                // back to black.
                labelTextColor = styleHeaderFontColorIsNull ?
                        getColorFromResource(labelText, android.R.color.white)
                        :     styleColorForLayoutHeaderFontColor;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.labelText.setTextColor(labelTextColor);
        }
    }
}
