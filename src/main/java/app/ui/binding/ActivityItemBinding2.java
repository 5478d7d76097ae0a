/*
 * Applies three text colors from a Style to three text views of a row layout, using views mapped
 * from the inflated layout. A dirty-flag long tracks changes: invalidateAll, or a change event on
 * the style at local field 0, sets a bit, and requestRebind schedules a pass. executeBindings
 * takes and clears the flags under a lock, reads the header, paragraph and secondary colors, and
 * sets each text color, falling back to black where a color is null.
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

import pl.selvario.mylbpro.R;

public class ActivityItemBinding2 extends DetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids of views with no binding expression to their slots in the bindings array; slots 0
     * to 3 are found by tag instead.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a style change and 0x2 a full invalidate. Bits 0x4 to 0x80 record, within one
     * pass, whether each of the three colors is present or null. The field starts with every bit
     * set, but the constructor's invalidateAll replaces that value with 2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivActivity, 4);
        sViewsWithIds.put(R.id.rlActivity, 5);
        sViewsWithIds.put(R.id.tvTransactionType, 6);
        sViewsWithIds.put(R.id.rlPointsValue, 7);
    }

    public ActivityItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: four tagged views plus the four ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, is reserved for the style. The casts map array slots
        // to the superclass's view parameters, so each slot number must match the id table or the
        // tag that fills it.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // Clears the tags that view lookup used; setRootTag then associates the root with this
        // binding.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and requests the first rebind. Without it, the views would keep
        // their layout colors until something else requests a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any leftover per-color bits; the next pass
            // recomputes them.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the style. Any other id returns false, which tells the base class that
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    private boolean onStyleChanged(Style object, int fieldId) {
        // Only fieldId 0 marks the style dirty; a change event naming any other property id
        // returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside one lock means a change that arrives mid-pass sets fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetParagraphFontColorBooleanTrueBooleanFalse = 0;
        boolean StyleHeaderFontColorNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetHeaderFontColorBooleanTrueBooleanFalse = 0;
        boolean StyleSecondaryFontColorNull = false;
        java.lang.String StyleParagraphFontColor = null;
        boolean StyleParagraphFontColorNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetSecondaryFontColorBooleanTrueBooleanFalse = 0;
        java.lang.String StyleHeaderFontColor = null;
        java.lang.String StyleSecondaryFontColor = null;
        Style style = this.style;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor = 0;

        // Either the style bit or the invalidate bit causes all three colors to be read. With a
        // null style each color stays null and takes the black fallback.
        if ((dirtyFlags & 0x3L) != 0) {

                if (style != null) {
                    // read style.headerFontColor
                    StyleHeaderFontColor = style.getHeaderFontColor();
                    // read style.secondaryFontColor
                    StyleSecondaryFontColor = style.getSecondaryFontColor();
                    // read style.paragraphFontColor
                    StyleParagraphFontColor = style.getParagraphFontColor();
                }

                // read style.headerFontColor == null
                StyleHeaderFontColorNull = (StyleHeaderFontColor) == (null);
                // read style.secondaryFontColor == null
                StyleSecondaryFontColorNull = (StyleSecondaryFontColor) == (null);
                // read style.paragraphFontColor == null
                StyleParagraphFontColorNull = (StyleParagraphFontColor) == (null);
            // The branch bits are set only on the local copy and decide which getColorForLayout
            // calls run below. Example: after invalidateAll, with a present header color and null
            // paragraph and secondary colors, the copy becomes 0x2|0x4|0x20|0x80 = 0xA6, so only
            // the header color is converted.
            if((dirtyFlags & 0x3L) != 0) {
                if(StyleHeaderFontColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(StyleSecondaryFontColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(StyleParagraphFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.secondaryFontColor)
                    androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor = style.getColorForLayout(StyleSecondaryFontColor);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.paragraphFontColor)
                    androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = style.getColorForLayout(StyleParagraphFontColor);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.headerFontColor)
                    androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = style.getColorForLayout(StyleHeaderFontColor);
                }
        }

        // The header color goes to actionText, the paragraph color to subtitleText and the
        // secondary color to titleText. Each null color takes Android's black, resolved against
        // the view it will color.
        if ((dirtyFlags & 0x3L) != 0) {

                // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                androidxDatabindingViewDataBindingSafeUnboxStyleGetHeaderFontColorBooleanTrueBooleanFalse = ((StyleHeaderFontColorNull) ? (getColorFromResource(actionText, android.R.color.black)) : (androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor));
                // read style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                androidxDatabindingViewDataBindingSafeUnboxStyleGetParagraphFontColorBooleanTrueBooleanFalse = ((StyleParagraphFontColorNull) ? (getColorFromResource(subtitleText, android.R.color.black)) : (androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor));
                // read style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
                androidxDatabindingViewDataBindingSafeUnboxStyleGetSecondaryFontColorBooleanTrueBooleanFalse = ((StyleSecondaryFontColorNull) ? (getColorFromResource(titleText, android.R.color.black)) : (androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetHeaderFontColorBooleanTrueBooleanFalse);
            this.subtitleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetParagraphFontColorBooleanTrueBooleanFalse);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetSecondaryFontColorBooleanTrueBooleanFalse);
        }
    }
}
