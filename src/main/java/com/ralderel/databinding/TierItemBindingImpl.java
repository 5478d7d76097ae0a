/*
 * Colours a tier item's two header text views, its benefits text and its separator from an
 * observed Style, with black as the fallback for each colour the style leaves null. setStyle and
 * change reports from the registered Style set bit 0x1 in a shared dirty mask under the object's
 * lock, and invalidateAll sets 0x2. executeBindings takes and clears that mask, adds local bits
 * recording which colour strings were null, and calls getColorForLayout only for strings that are
 * present. It then writes all four views together, with one header colour feeding both the tier
 * name and the points range.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class TierItemBindingImpl extends TierItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivDot is found by its id and stored in slot 5 of the six-slot bindings array; it gets no
        // colour below and no setTag(null).
        sViewsWithIds.put(R.id.ivDot, 5);
    }
    // dirty flags: 0x1 style, 0x2 rebind all; 0x4..0x200 select each colour source
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TierItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots hold the root ConstraintLayout at 0, the three text views at 1 to 3, the
        // separator at 4 and ivDot at 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TierItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot used for the Style; clMain is the
        // root itself, so no separate root field is kept.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.clMain.setTag(null);
        this.tvBenefits.setTag(null);
        this.tvPointsRange.setTag(null);
        this.tvTierName.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with 0x2 and requests the first pass, so every view
        // is coloured once before any style is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes every 0x3 test, so overwriting a pending 0x1 bit loses no work.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted and routed to setStyle; every other id returns false and
        // changes nothing.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Slot 0 now watches this Style in place of any earlier one, so its change reports reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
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
        // Only a change reported with field id 0 marks the style dirty; other field ids return
        // false and cause no rebind.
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
        // Taking and clearing the mask in one locked step keeps bits set during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleHeaderFontColor = null;
        com.ralderel.model.Style style = mStyle;
        boolean styleHeaderFontColorNull = false;
        java.lang.String styleBordersAndDividersColor = null;
        java.lang.String styleParagraphFontColor = null;
        boolean styleBordersAndDividersColorNull = false;
        boolean styleParagraphFontColorNull = false;
        java.lang.Integer styleGetColorForLayoutStyleHeaderFontColor = null;
        java.lang.Integer styleGetColorForLayoutStyleBordersAndDividersColor = null;
        java.lang.Integer styleGetColorForLayoutStyleParagraphFontColor = null;
        int styleColorForLayoutStyleHeaderFontColor = 0;
        int styleColorForLayoutStyleBordersAndDividersColor = 0;
        int styleColorForLayoutStyleParagraphFontColor = 0;
        int styleParagraphFontColorTvBenefits = 0;
        int styleBordersAndDividersColorVSeparator = 0;
        int styleHeaderFontColorTvPointsRange = 0;
        int styleHeaderFontColorTvTierName = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null style leaves all three strings null, so every view then takes the black
                // fallback.
                if (style != null) {
                    // read style.getHeaderFontColor()
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.getBordersAndDividersColor()
                    styleBordersAndDividersColor = style.getBordersAndDividersColor();
                    // read style.getParagraphFontColor()
                    styleParagraphFontColor = style.getParagraphFontColor();
                }


                // read style.getHeaderFontColor() == null
                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                // read style.getBordersAndDividersColor() == null
                styleBordersAndDividersColorNull = (styleBordersAndDividersColor) == (null);
                // read style.getParagraphFontColor() == null
                styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            // Local-only bits record each colour's source. The header colour sets 0x4 and 0x40
            // when present and 0x8 and 0x80 when null, the borders colour sets 0x100 or 0x200, and
            // the paragraph colour sets 0x10 or 0x20.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleBordersAndDividersColorNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Example: a style change with header and paragraph colours present and a null borders
        // colour turns 0x1 into 0x255. The paragraph test 0x10 and the header test 0x44 pass,
        // while 0x100 fails, so getColorForLayout is never called with the null borders string.
        if ((dirtyFlags & 0x10L) != 0) {
                // read style.getColorForLayout(style.getParagraphFontColor())
                if (style != null) {
                    styleGetColorForLayoutStyleParagraphFontColor = style.getColorForLayout(styleParagraphFontColor);
                }
                // safeUnbox yields 0 when getColorForLayout returns null.
                styleColorForLayoutStyleParagraphFontColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleParagraphFontColor);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read style.getColorForLayout(style.getBordersAndDividersColor())
                if (style != null) {
                    styleGetColorForLayoutStyleBordersAndDividersColor = style.getColorForLayout(styleBordersAndDividersColor);
                }
                styleColorForLayoutStyleBordersAndDividersColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleBordersAndDividersColor);
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // read style.getColorForLayout(style.getHeaderFontColor())
                if (style != null) {
                    styleGetColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
                }
                // Computed once and used for both tvPointsRange and tvTierName.
                styleColorForLayoutStyleHeaderFontColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleHeaderFontColor);
        }

        // Each null colour falls back to R.color.black, resolved through that view's own context.
        if ((dirtyFlags & 0x3L) != 0) {
                // read styleHeaderFontColorNull ? R.color.black : androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.getHeaderFontColor()))
                styleHeaderFontColorTvPointsRange = ((styleHeaderFontColorNull) ? (getColorFromResource(this.tvPointsRange, R.color.black)) : (styleColorForLayoutStyleHeaderFontColor));
                // read styleParagraphFontColorNull ? R.color.black : androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.getParagraphFontColor()))
                styleParagraphFontColorTvBenefits = ((styleParagraphFontColorNull) ? (getColorFromResource(this.tvBenefits, R.color.black)) : (styleColorForLayoutStyleParagraphFontColor));
                // read styleHeaderFontColorNull ? R.color.black : androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.getHeaderFontColor()))
                styleHeaderFontColorTvTierName = ((styleHeaderFontColorNull) ? (getColorFromResource(this.tvTierName, R.color.black)) : (styleColorForLayoutStyleHeaderFontColor));
                // read styleBordersAndDividersColorNull ? R.color.black : androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.getBordersAndDividersColor()))
                styleBordersAndDividersColorVSeparator = ((styleBordersAndDividersColorNull) ? (getColorFromResource(this.vSeparator, R.color.black)) : (styleColorForLayoutStyleBordersAndDividersColor));
        }

        // All four views are written in the same pass, so any style change repaints each of them
        // even if only one colour differs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvBenefits.setTextColor(styleParagraphFontColorTvBenefits);
            this.tvPointsRange.setTextColor(styleHeaderFontColorTvPointsRange);
            this.tvTierName.setTextColor(styleHeaderFontColorTvTierName);
            // The separator's colour goes into its background as a drawable made from the colour
            // int, not into a text colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBordersAndDividersColorVSeparator));
        }
    }
}
