/*
 * Binds one Style object to the colours of a prize tile: the card background and the name,
 * description and points text colours. setStyle, called directly or through setVariable, registers
 * for the style's change events and sets dirty bit 0x1. invalidateAll sets bit 0x8. Either one
 * schedules a rebind. executeBindings then takes and clears the shared mDirtyFlags under a lock.
 * If bit 0x1 or 0x8 was set, it resolves each colour string through Style.getColorForLayout and
 * uses black from resources when a string is null.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;

public class PrizeListTileItemFragmentBindingImpl extends PrizeListTileItemFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included binding layouts, so mapBindings has no nested
        // bindings to resolve.
        sIncludes = null;
        // These views are found by id rather than by binding tag: ivGuid fills slot 5 and
        // ivFavourite fills slot 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivGuid, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavourite, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public PrizeListTileItemFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a seven-slot array. Slots 0–4 come from the layout's
        // binding-tagged views and slots 5–6 from sViewsWithIds; the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrizeListTileItemFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single registration
        // slot 0 that setStyle uses.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings matched on, so the views
        // keep no tag from the binding.
        this.llBase.setTag(null);
        // The card is held only in this class, where executeBindings sets its background colour.
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.tvPoints.setTag(null);
        setRootTag(root);
        // Starts the first bind by replacing the all-ones initial value of mDirtyFlags with 0x8,
        // which executeBindings handles the same way as a style change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment a setter or invalidateAll marks a bit until the next
        // executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter; any id other than 4, 16 or 29 returns false. A
        // value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setBackgroundColor((Integer) variable);
        }
        else if (16 == variableId) {
            setFontColor((Integer) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundColor(@Nullable Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
    }
    @Override
    public void setFontColor(@Nullable Integer FontColor) {
        this.mFontColor = FontColor;
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Moves listener slot 0 to the new style and drops the listener on the previous one; a
        // null style only unregisters.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises change id 29, the same id that setVariable maps to setStyle.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the style, is ever registered, so any other slot returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only a change with field id 0 marks bit 0x1 and returns true, which makes the framework
        // rebind; every other field id of the style is ignored.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = 0;
        com.ralderel.model.Style style = mStyle;
        boolean styleHeaderFontColorNull = false;
        java.lang.String styleHeaderFontColor = null;
        boolean styleBackgroundColorNull = false;
        java.lang.String styleBackgroundColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = 0;
        boolean styleParagraphFontColorNull = false;
        java.lang.String styleParagraphFontColor = null;
        int descriptionTextColor = 0;

        // 0x9 covers the style bit 0x1 and the full-invalidate bit 0x8; if neither is set, no view
        // is touched.
        if ((dirtyFlags & 0x9L) != 0) {


                // With a null style all three strings stay null, so every colour below falls back
                // to black.
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }
                // read style.headerFontColor == null
                styleHeaderFontColorNull = styleHeaderFontColor == null;
                // read style.backgroundColor == null
                styleBackgroundColorNull = styleBackgroundColor == null;
                // read style.paragraphFontColor == null
                styleParagraphFontColorNull = styleParagraphFontColor == null;
            // Each colour gets a local bit for its null case and one for its non-null case, and
            // only the non-null bit leads to a getColorForLayout call below. A non-null paragraph
            // colour sets 0x10 and 0x400, which is what the 0x410 test looks for.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleBackgroundColorNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // safeUnbox turns a null Integer from getColorForLayout into 0. For example, a paragraph
        // string that getColorForLayout cannot resolve gives colour 0 instead of a
        // NullPointerException.
        if ((dirtyFlags & 0x410L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.paragraphFontColor))
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = androidx.databinding.ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleParagraphFontColor) : null);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.backgroundColor))
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleBackgroundColor) : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.headerFontColor))
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = androidx.databinding.ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleHeaderFontColor) : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // description and points both use the paragraph colour, falling back to black
            descriptionTextColor = styleParagraphFontColorNull ? getColorFromResource(tvDescription, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            // These fallbacks replace the computed value only when the string was null;
            // getColorFromResource reads the colour through the given view.
            if(styleHeaderFontColorNull) {
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = getColorFromResource(tvName, android.R.color.black);
            }
            if(styleBackgroundColorNull) {
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor = getColorFromResource(cardView, android.R.color.black);
            }
            if(styleParagraphFontColorNull) {
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = getColorFromResource(tvPoints, android.R.color.black);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable. An unresolved background
            // string (0) therefore gives a transparent card, while a null string gives a black
            // one.
            ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor));
            this.tvDescription.setTextColor(descriptionTextColor);
            this.tvName.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor);
            this.tvPoints.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
