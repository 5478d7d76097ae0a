/*
 * Concrete card item binding that turns a Style's four color strings into view colors. setStyle
 * registers the style, marks bit 0x1 and asks for a rebind. A change reported through
 * onFieldChange marks the same bit. executeBindings then takes and clears the dirty bits under the
 * lock, picks a style color or a resource fallback for each of the four values, and writes them to
 * the views. The constructor's invalidateAll makes sure the first pass runs even if no style is
 * ever set, and in that case all four fallbacks are used.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.selvario.mylbpro.R;

public class CardItemBinding4 extends ItemAvatarBinding {

    /**
     * With no included layouts, mapBindings builds no nested bindings for this item.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 4 to 6 of the bindings array; slots 0 to 3 are filled from the
     * views' tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cvImage, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.ivFavourite, 6);
    }
    // bit 0x1: style, bit 0x2: invalidate all
    private long mDirtyFlags = -1L;

    public CardItemBinding4(DataBindingComponent bindingComponent, View root) {
        // A size of 7 covers slot indexes 0 to 6, the highest being the favourite icon at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observable slot, id 0, that setStyle registers the
        // style under.
        super(bindingComponent, root, 1
            , (CardView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (CircleImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        // These four views were found by their tags, so the tags are cleared once they are mapped;
        // the id-mapped views keep theirs.
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because invalidate-all alone makes executeBindings
                // recompute every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local id 0, the style, is handled; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) variable, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the style bit and returns true to request a rebind; changes
            // with other field ids are ignored.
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
        // Registers the style as observed field 0 before storing it, so later changes reported by
        // the style reach onFieldChange.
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
            // Copies and clears the flags in one locked step, so a change that arrives while
            // binding sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.mStyle;
        String styleHeaderFontColor = null;
        int contentLayoutBackgroundColor = 0;
        boolean styleParagraphFontColorIsNull;
        boolean styleHeaderFontColorIsNull;
        boolean styleBackgroundColorIsNull;
        boolean styleBordersAndDividersColorIsNull;
        String styleBackgroundColor;
        String styleBordersAndDividersColor;
        String styleParagraphFontColor;

        // Mask 0x3 means style changed or invalidate-all; when neither is set, every view write at
        // the end is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.bordersAndDividersColor
                    styleBordersAndDividersColor = style.getBordersAndDividersColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                } else {
                    // styleHeaderFontColor already starts as null, so only the other three strings
                    // are reset here.
                    styleBackgroundColor = null;
                    styleBordersAndDividersColor = null;
                    styleParagraphFontColor = null;
                }

                styleHeaderFontColorIsNull = styleHeaderFontColor == null;
                styleBackgroundColorIsNull = styleBackgroundColor == null;
                styleBordersAndDividersColorIsNull = styleBordersAndDividersColor == null;
                styleParagraphFontColorIsNull = styleParagraphFontColor == null;
            // Each color sets one of two local choice bits: header 0x10 or 0x20, background 0x40
            // or 0x80, borders 0x100 or 0x200, paragraph 0x4 or 0x8. The lower bit of each pair
            // means the string is present.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleHeaderFontColorIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleBackgroundColorIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleBordersAndDividersColorIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleParagraphFontColorIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            styleBackgroundColor = null;
            styleBordersAndDividersColor = null;
            styleParagraphFontColor = null;
            styleHeaderFontColor = null;
            styleParagraphFontColorIsNull = false;
            styleHeaderFontColorIsNull = false;
            styleBackgroundColorIsNull = false;
            styleBordersAndDividersColorIsNull = false;
        }
        // getColorForLayout is called only when the string's present bit is set. For example, a
        // null background sets 0x80 rather than 0x40, so the background stays 0 here and is
        // replaced by the transparent resource further down.
        int styleColorForLayoutParagraphFontColor = (dirtyFlags & 0x4L) != 0 && style != null
                ? style.getColorForLayout(styleParagraphFontColor) : 0;
        int styleColorForLayoutBackgroundColor = (dirtyFlags & 0x40L) != 0 && style != null
                ? style.getColorForLayout(styleBackgroundColor) : 0;
        int styleColorForLayoutBordersAndDividersColor = (dirtyFlags & 0x100L) != 0 && style != null
                ? style.getColorForLayout(styleBordersAndDividersColor) : 0;
        int styleColorForLayoutHeaderFontColor = (dirtyFlags & 0x10L) != 0 && style != null
                ? style.getColorForLayout(styleHeaderFontColor) : 0;

        int subtitleTextColor;
        int titleTextColor;
        int dividerViewBackgroundColor;
        if ((dirtyFlags & 0x3L) != 0) {
            // The title takes the paragraph color and the subtitle takes the header color; either
            // one falls back to black when its string is null.
            titleTextColor = styleParagraphFontColorIsNull
                    ? getColorFromResource(titleText, android.R.color.black)
                    : styleColorForLayoutParagraphFontColor;
            subtitleTextColor = styleHeaderFontColorIsNull
                    ? getColorFromResource(subtitleText, android.R.color.black)
                    : styleColorForLayoutHeaderFontColor;
            // The background falls back to transparent instead of black; this variable starts at
            // 0, which is why the else branch does not reset it.
            contentLayoutBackgroundColor = styleBackgroundColorIsNull
                    ? getColorFromResource(contentLayout, R.color.transparent)
                    : styleColorForLayoutBackgroundColor;
            dividerViewBackgroundColor = styleBordersAndDividersColorIsNull
                    ? getColorFromResource(dividerView, android.R.color.black)
                    : styleColorForLayoutBordersAndDividersColor;
        } else {
            titleTextColor = 0;
            subtitleTextColor = 0;
            dividerViewBackgroundColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both backgrounds go through convertColorToDrawable, which wraps the int color in a
            // drawable before the background adapter sets it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(contentLayoutBackgroundColor));
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerViewBackgroundColor));
        }
    }
}
