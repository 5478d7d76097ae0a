/*
 * Binds the search fragment layout so that two panels and their messages take their colors from a
 * Style. setStyle registers the Style for change events, sets a dirty bit and asks for a rebind.
 * executeBindings then reads the Style's background and paragraph font colors and applies them to
 * the two ConstraintLayouts and their TextViews. If the Style or one of its color strings is null,
 * the views fall back to a transparent background or black text taken from resources. All
 * dirty-bit reads and writes go through the instance lock.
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

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 hold views that have ids but no bindings. Slots 1 to 4 are views the
        // binding expressions use, which are found by tag rather than by id.
        sViewsWithIds.put(R.id.ivNoResults, 5);
        sViewsWithIds.put(R.id.ivEnterPhrase, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.nestedScroll, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llMain, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, plus slots 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments follows the base class constructor, not the slot numbers. For
        // example, slot 3 comes first and slot 1 second.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no
        // leftover binding tag.
        this.clEnterPhrase.setTag(null);
        this.clNoResults.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEnterPhrase.setTag(null);
        this.tvNoResults.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the whole color block in executeBindings to run even when the
                // style has not changed. Bit 0x1 marks a style change.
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
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers the new Style in observable slot 0, so a later field change on it reaches
        // onFieldChange, and drops the previous registration.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 29 has changed, and then schedules
        // executeBindings.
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
        // Copies the flags and clears them inside one locked block, so a change that arrives while
        // the views are being updated sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleParagraphFontColor = null;
        boolean styleBackgroundColorNull = false;
        boolean styleParagraphFontColorNull = false;
        int styleParagraphFontColorInt = 0;
        int styleBackgroundColorInt = 0;
        int clEnterPhraseBackground = 0;
        int clNoResultsBackground = 0;
        int tvEnterPhraseTextColor = 0;
        int tvNoResultsTextColor = 0;

        // Bits 0x1 and 0x2 both lead here. A null Style leaves both color strings null, and so
        // selects both fallbacks.
        if ((dirtyFlags & 0x3L) != 0) {
                if (style != null) {
                    styleBackgroundColor = style.getBackgroundColor();
                    styleParagraphFontColor = style.getParagraphFontColor();
                }
                styleBackgroundColorNull = (styleBackgroundColor) == (null);
                styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            // mark which branch of each color choice has to be evaluated
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4, 0x10, 0x40 and 0x100 mean a color string is present and has to be
                // converted. For example, a Style with a background color but a null paragraph
                // color sets 0x4, 0x10, 0x80 and 0x200, so only the background is converted and
                // the text falls back to black.
                if(styleBackgroundColorNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Converts the string only when bit 0x40 or 0x100 is set. safeUnbox turns a null result
        // into 0.
        if ((dirtyFlags & 0x140L) != 0) {
                styleParagraphFontColorInt = androidx.databinding.ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleParagraphFontColor) : null);
        }
        // The same guard for the background, using bits 0x4 and 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
                styleBackgroundColorInt = androidx.databinding.ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleBackgroundColor) : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // fall back to transparent backgrounds and black text when the style has no color
                clEnterPhraseBackground = ((styleBackgroundColorNull) ? (getColorFromResource(this.clEnterPhrase, R.color.transparent)) : (styleBackgroundColorInt));
                clNoResultsBackground = ((styleBackgroundColorNull) ? (getColorFromResource(this.clNoResults, R.color.transparent)) : (styleBackgroundColorInt));
                tvNoResultsTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(this.tvNoResults, android.R.color.black)) : (styleParagraphFontColorInt));
                tvEnterPhraseTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(this.tvEnterPhrase, android.R.color.black)) : (styleParagraphFontColorInt));
        }
        // The same mask as the block above, so the computed colors are applied in the same pass. A
        // background color is wrapped in a drawable before it is set.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.clEnterPhrase, Converters.convertColorToDrawable(clEnterPhraseBackground));
            ViewBindingAdapter.setBackground(this.clNoResults, Converters.convertColorToDrawable(clNoResultsBackground));
            this.tvEnterPhrase.setTextColor(tvEnterPhraseTextColor);
            this.tvNoResults.setTextColor(tvNoResultsTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
