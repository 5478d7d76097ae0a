/*
 * Binds a list item layout of three text views and a divider to a Style, colouring each view from
 * a different style colour with a black fallback. Construction maps six view slots, passes them to
 * the parent and invalidates. setStyle and onFieldChange set bit 0x1, invalidateAll sets 0x2, and
 * executeBindings consumes both under the object lock. Within one pass, extra local bits record
 * which style colours are null, so each present colour is resolved through getColorForLayout only
 * once before the views are updated.
 */
package app.ui.binding;

import android.view.View;

public class ImageDotBinding extends TierItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivDot occupies slot 5 of the six-slot array. The other slots, 0 to 4, hold the root, the
        // three text views and the divider, which mapBindings picks up without ids.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivDot, 5);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ImageDotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageDotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Together with the style bit 0x1 it forms the 0x3
                // mask that executeBindings checks.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the Style observed through updateRegistration in setStyle.
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only fieldId 0 counts as a style change. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStyle(com.ralderel.model.Style Style) {
        // Runs before the field is assigned so the observer moves to the new style. Passing null
        // leaves every colour to its black fallback in executeBindings.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style Style = this.style;
        java.lang.String StyleHeaderFontColor = null;
        int styleHeaderFontColorGetColorForLayout = 0;
        java.lang.String StyleBordersAndDividersColor = null;
        int styleBordersAndDividersColorGetColorForLayout = 0;
        java.lang.String StyleParagraphFontColor = null;
        int styleParagraphFontColorGetColorForLayout = 0;
        boolean StyleHeaderFontColorNull = false;
        boolean BordersAndDividersColorNull = false;
        boolean StyleParagraphFontColorNull = false;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int thirdTextColor = 0;
        int dividerColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null style all three colour strings stay null, so every view ends on the
                // black fallback.
                if (Style != null) {
                    StyleHeaderFontColor = Style.getHeaderFontColor();
                    StyleBordersAndDividersColor = Style.getBordersAndDividersColor();
                    StyleParagraphFontColor = Style.getParagraphFontColor();
                }

                StyleHeaderFontColorNull = (StyleHeaderFontColor) == (null);
                BordersAndDividersColorNull = (StyleBordersAndDividersColor) == (null);
                StyleParagraphFontColorNull = (StyleParagraphFontColor) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(StyleHeaderFontColorNull) {
                        // The header branch sets two bits, 0x8 and 0x80 when the colour is null or
                        // 0x4 and 0x40 when it is present, because the header colour feeds two
                        // views. The later 0x44 test resolves it once for both.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Border colour: 0x200 when null, 0x100 when present.
                if(BordersAndDividersColorNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Paragraph colour: 0x20 when null, 0x10 when present.
                if(StyleParagraphFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (Style != null) {
                    styleParagraphFontColorGetColorForLayout = Style.getColorForLayout(StyleParagraphFontColor);
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (Style != null) {
                    styleBordersAndDividersColorGetColorForLayout = Style.getColorForLayout(StyleBordersAndDividersColor);
                }
        }
        // 0x44 is the union of the two header-present bits. Example: after invalidateAll (0x2), a
        // style with a header colour but a null border colour adds 0x4|0x40|0x200. The header is
        // then resolved here, while the divider keeps its fallback.
        if ((dirtyFlags & 0x44L) != 0) {

                if (Style != null) {
                    styleHeaderFontColorGetColorForLayout = Style.getColorForLayout(StyleHeaderFontColor);
                }
        }
        // colours missing from the style fall back to black
        if ((dirtyFlags & 0x3L) != 0) {
                if (StyleHeaderFontColorNull) {
                    // subtitleText and valueText share the header colour, titleText uses the
                    // paragraph colour and the divider uses the border colour. Every fallback here
                    // uses the app's own black resource.
                    subtitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleText, pl.selvario.mylbpro.R.color.black);
                }
                else {
                    subtitleTextColor = styleHeaderFontColorGetColorForLayout;
                }
                if (StyleParagraphFontColorNull) {
                    titleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, pl.selvario.mylbpro.R.color.black);
                }
                else {
                    titleTextColor = styleParagraphFontColorGetColorForLayout;
                }
                if (StyleHeaderFontColorNull) {
                    thirdTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.valueText, pl.selvario.mylbpro.R.color.black);
                }
                else {
                    thirdTextColor = styleHeaderFontColorGetColorForLayout;
                }
                if (BordersAndDividersColorNull) {
                    dividerColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.divider, pl.selvario.mylbpro.R.color.black);
                }
                else {
                    dividerColor = styleBordersAndDividersColorGetColorForLayout;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.titleText.setTextColor(titleTextColor);
                this.subtitleText.setTextColor(subtitleTextColor);
                this.valueText.setTextColor(thirdTextColor);
                // The divider's colour is applied as a background drawable rather than as a text
                // colour.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
}
