/*
 * Binds an observable Style to a filter panel's views. The style's background color fills two
 * containers, its borders-and-dividers color fills four dividers, and its paragraph font color
 * tints four text views. setStyle registers the style in slot 0 and sets bit 0x1, invalidateAll
 * sets 0x2, and executeBindings resolves all three colors whenever either bit is pending. A null
 * color falls back to transparent for backgrounds and dividers and to black for text, and the
 * higher flag bits, set only during binding, record which colors were present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class FilterPanelBinding extends ContactListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 11 to 15 get ids here. mapBindings locates slots 1 to 10 without this map,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.ivSelectRole, 11);
        sViewsWithIds.put(R.id.ivSelectProject, 12);
        sViewsWithIds.put(R.id.ivSelectLocation, 13);
        sViewsWithIds.put(R.id.ivSelectHoliday, 14);
        sViewsWithIds.put(R.id.btApply, 15);
    }

    /**
     * -1L leaves every bit set, so hasPendingBindings is true before the first bind.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public FilterPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is one past the highest slot index used, 15.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, sViewsWithIds));
    }

    private FilterPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CustomButton) bindings[15]
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[11]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[9]
                , (View) bindings[7]
                , (View) bindings[5]
                , (View) bindings[3]
               );
        // Every view cleared here except the root is one that executeBindings writes a color to;
        // the five id-only views in slots 11 to 15 are not touched.
        contentLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        itemList.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        footerText.setTag(null);
        dividerTop.setTag(null);
        dividerMiddle.setTag(null);
        dividerBottom.setTag(null);
        dividerEnd.setTag(null);

        setRootTag(root);
        // Schedules the first bind so the panel gets colors even if setStyle is never called. With
        // no style, all three colors are null and the fallbacks apply.
        invalidateAll();
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        // Field id 0 is a whole-object change; any other id returns false without scheduling a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask in executeBindings, so replacing the flags rather
                // than ORing still rebinds every view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) observable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes made during binding set
            // new bits and cause another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style style = this.style;
        String styleBackgroundColor = null;
        String styleBordersAndDividersColor = null;
        String styleParagraphFontColor = null;
        boolean styleBackgroundColorNull = false;
        boolean styleBordersAndDividersColorNull = false;
        boolean styleParagraphFontColorNull = false;
        int styleGetColorForLayoutStyleParagraphFontColor = 0;
        int styleGetColorForLayoutStyleBackgroundColor = 0;
        int styleGetColorForLayoutStyleBordersAndDividersColor = 0;
        int contentLayoutBackgroundColor = 0;
        int itemListBackgroundColor = 0;
        int titleTextTextColor = 0;
        int subtitleTextTextColor = 0;
        int valueTextTextColor = 0;
        int footerTextTextColor = 0;
        int dividerTopBackgroundColor = 0;
        int dividerMiddleBackgroundColor = 0;
        int dividerBottomBackgroundColor = 0;
        int dividerEndBackgroundColor = 0;

        // Mask 0x3 is style changed (0x1) or full invalidate (0x2). A null style leaves all three
        // color strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (style != null) {
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.bordersAndDividersColor
                    styleBordersAndDividersColor = style.getBordersAndDividersColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }

                // read style.backgroundColor == null
                styleBackgroundColorNull = (styleBackgroundColor) == (null);
                // read style.bordersAndDividersColor == null
                styleBordersAndDividersColorNull = (styleBordersAndDividersColor) == (null);
                // read style.paragraphFontColor == null
                styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // For the background color, null sets 0x800 and 0x20000, while present sets 0x400
                // and 0x10000: one bit per consuming view.
                if(styleBackgroundColorNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // For the borders color, null sets 0x20, 0x80, 0x2000 and 0x8000, while present
                // sets 0x10, 0x40, 0x1000 and 0x4000: one bit per divider.
                if(styleBordersAndDividersColorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // For the paragraph color, null sets 0x8, 0x200, 0x80000 and 0x200000, while
                // present sets 0x4, 0x100, 0x40000 and 0x100000: one bit per text view.
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // 0x140104 is the union of the four paragraph-present bits. getColorForLayout therefore
        // runs only when that color is non-null, runs once, and its result is shared by all four
        // text views.
        if((dirtyFlags & 0x140104L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(style.paragraphFontColor)
                styleGetColorForLayoutStyleParagraphFontColor = style.getColorForLayout(styleParagraphFontColor);
            }
        }
        // 0x10400 is the union of the two background-present bits, so the single converted color
        // serves both background views.
        if((dirtyFlags & 0x10400L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(style.backgroundColor)
                styleGetColorForLayoutStyleBackgroundColor = style.getColorForLayout(styleBackgroundColor);
            }
        }
        // 0x5050 is the union of the borders-present bits. For example, a style with paragraph and
        // background colors but no borders color ends with these bits clear, so this call is
        // skipped and all four dividers become transparent.
        if((dirtyFlags & 0x5050L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(style.bordersAndDividersColor)
                styleGetColorForLayoutStyleBordersAndDividersColor = style.getColorForLayout(styleBordersAndDividersColor);
            }
        }
        // Each ternary picks the fallback resource when its color string is null, and otherwise
        // the converted value from above. That value stays 0 only for a null style, a case where
        // the fallback is chosen anyway.
        if((dirtyFlags & 0x3L) != 0) {
                // read style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                titleTextTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(titleText, android.R.color.black)) : (styleGetColorForLayoutStyleParagraphFontColor));
                // read style.bordersAndDividersColor == null ? @color/transparent : style.getColorForLayout(style.bordersAndDividersColor)
                dividerBottomBackgroundColor = ((styleBordersAndDividersColorNull) ? (getColorFromResource(dividerBottom, R.color.transparent)) : (styleGetColorForLayoutStyleBordersAndDividersColor));
                dividerTopBackgroundColor = ((styleBordersAndDividersColorNull) ? (getColorFromResource(dividerTop, R.color.transparent)) : (styleGetColorForLayoutStyleBordersAndDividersColor));
                subtitleTextTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(subtitleText, android.R.color.black)) : (styleGetColorForLayoutStyleParagraphFontColor));
                // read style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
                itemListBackgroundColor = ((styleBackgroundColorNull) ? (getColorFromResource(itemList, R.color.transparent)) : (styleGetColorForLayoutStyleBackgroundColor));
                dividerEndBackgroundColor = ((styleBordersAndDividersColorNull) ? (getColorFromResource(dividerEnd, R.color.transparent)) : (styleGetColorForLayoutStyleBordersAndDividersColor));
                dividerMiddleBackgroundColor = ((styleBordersAndDividersColorNull) ? (getColorFromResource(dividerMiddle, R.color.transparent)) : (styleGetColorForLayoutStyleBordersAndDividersColor));
                contentLayoutBackgroundColor = ((styleBackgroundColorNull) ? (getColorFromResource(contentLayout, R.color.transparent)) : (styleGetColorForLayoutStyleBackgroundColor));
                footerTextTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(footerText, android.R.color.black)) : (styleGetColorForLayoutStyleParagraphFontColor));
                valueTextTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(valueText, android.R.color.black)) : (styleGetColorForLayoutStyleParagraphFontColor));
        }
        if((dirtyFlags & 0x3L) != 0) {
            // All ten views are written together whenever 0x1 or 0x2 was pending. Background ints
            // are wrapped as drawables, and text colors are set directly.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(contentLayoutBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemList, androidx.databinding.adapters.Converters.convertColorToDrawable(itemListBackgroundColor));
            this.titleText.setTextColor(titleTextTextColor);
            this.subtitleText.setTextColor(subtitleTextTextColor);
            this.valueText.setTextColor(valueTextTextColor);
            this.footerText.setTextColor(footerTextTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerTop, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerTopBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerMiddle, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerMiddleBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerBottom, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerBottomBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerEnd, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerEndBackgroundColor));
        }
    }

    @Override
    public void setStyle(Style Style) {
        // Swaps the change listener in slot 0 to the new style so its later whole-object
        // notifications reach onStyleChanged.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 26 is the variable id notified for the style property.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    // flag mapping
        // 0: style
}
