/*
 * Binds a Style to one filter list row, falling back to fixed color resources wherever a style
 * color string is null. The binding tracks work in the mDirtyFlags bit mask. setStyle, a change
 * reported on the registered style, and invalidateAll each set a bit and schedule a rebind.
 * executeBindings then takes the mask, chooses a style-color or fallback bit for each of four
 * colors, resolves only the chosen style colors, and writes them to the views. Only the style
 * feeds the views; the background and font color setters just store their values.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class ItemEmployeeFilterBindingImpl extends ItemEmployeeFilterBinding {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no id-to-index map;
     * the constructor casts the five views it returns by array index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starting with every bit set makes the binding count as pending until the constructor's
     * invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemEmployeeFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size is 5 because indices 0 to 4 hold the root layout and its four bound child
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemEmployeeFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots the base class reserves, matching the single
        // slot 0 that setStyle registers into.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The bound views' tags are reset to null once the views are held in fields, leaving
        // setRootTag to tag only the root.
        this.checkbox.setTag(null);
        this.clMain.setTag(null);
        this.radio.setTag(null);
        this.tvName.setTag(null);
        this.v.setTag(null);
        setRootTag(root);
        // Without this, a row whose setStyle is never called would get no colors at all; the first
        // pass instead applies the fallback resource colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is overwritten rather than ORed, which is harmless because the bind pass treats
        // 0x8 like 0x1 and recomputes every view.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the mask means executeBindings has not consumed a change yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each numeric id goes to its typed setter, and an unknown id returns false; a value of
        // the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setFontColor((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        // Only the field is written here: no dirty bit is set and no rebind is requested.
        this.mBackgroundColor = BackgroundColor;
    }
    public void setFontColor(@Nullable java.lang.Integer FontColor) {
        this.mFontColor = FontColor;
    }

    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // updateRegistration drops the listener on any previous style and listens to the new one
        // in slot 0, so later changes on it reach onFieldChange.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field; a change in any other slot reports false, so no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same 0x1 bit that setStyle does, and returning true lets the
            // framework schedule a rebind; other field ids are ignored.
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
        // Reading and clearing under the lock means a change arriving mid-pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleBordersAndDividersColor = null;
        java.lang.String styleParagraphFontColor = null;
        java.lang.String styleActiveElementsColor = null;
        boolean styleBackgroundColorJavaLangObjectNull = false;
        boolean styleBordersAndDividersColorJavaLangObjectNull = false;
        boolean styleParagraphFontColorJavaLangObjectNull = false;
        boolean styleActiveElementsColorJavaLangObjectNull = false;
        int paragraphFontColorValue = 0;
        int backgroundColorValue = 0;
        int bordersAndDividersColorValue = 0;
        int activeElementsColorValue = 0;
        int tvNameTextColor = 0;
        int radioButtonTint = 0;
        int clMainBackground = 0;
        int checkboxButtonTint = 0;
        int vBackground = 0;

        // 0x9 combines 0x1 (style set or changed) with 0x8 (invalidateAll), so either one
        // recomputes all colors. With a null style all four strings stay null, and every view gets
        // its fallback.
        if ((dirtyFlags & 0x9L) != 0) {
            if (style != null) {
                styleBackgroundColor = style.getBackgroundColor();
                styleBordersAndDividersColor = style.getBordersAndDividersColor();
                styleParagraphFontColor = style.getParagraphFontColor();
                styleActiveElementsColor = style.getActiveElementsColor();
            }

            styleBackgroundColorJavaLangObjectNull = (styleBackgroundColor) == (null);
            styleBordersAndDividersColorJavaLangObjectNull = (styleBordersAndDividersColor) == (null);
            styleParagraphFontColorJavaLangObjectNull = (styleParagraphFontColor) == (null);
            styleActiveElementsColorJavaLangObjectNull = (styleActiveElementsColor) == (null);

            // missing style colors select the resource fallback flags, present ones the style color flags
            if ((dirtyFlags & 0x9L) != 0) {
                if (styleBackgroundColorJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (styleBordersAndDividersColorJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (styleParagraphFontColorJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (styleActiveElementsColorJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Each color is looked up only if its style-color bit was chosen above. For example, a
        // style with a paragraph font color but no background color sets 0x10 and 0x200, so this
        // lookup runs, the background lookup is skipped, and backgroundColorValue stays 0.
        // safeUnbox turns a null Integer into 0.
        if ((dirtyFlags & 0x10L) != 0) {
            paragraphFontColorValue = androidx.databinding.ViewDataBinding.safeUnbox(((style) != (null)) ? style.getColorForLayout(styleParagraphFontColor) : (null));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            backgroundColorValue = androidx.databinding.ViewDataBinding.safeUnbox(((style) != (null)) ? style.getColorForLayout(styleBackgroundColor) : (null));
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            bordersAndDividersColorValue = androidx.databinding.ViewDataBinding.safeUnbox(((style) != (null)) ? style.getColorForLayout(styleBordersAndDividersColor) : (null));
        }
        // The mask 0x440 holds both active-element style bits, which are always set together, so
        // one lookup serves both the checkbox and radio tints.
        if ((dirtyFlags & 0x440L) != 0) {
            activeElementsColorValue = androidx.databinding.ViewDataBinding.safeUnbox(((style) != (null)) ? style.getColorForLayout(styleActiveElementsColor) : (null));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Each view takes the resource color when its style string was null and the resolved
            // style color otherwise. For example, a null active-elements color gives both button
            // tints the orange resource.
            tvNameTextColor = styleParagraphFontColorJavaLangObjectNull ? (ViewDataBinding.getColorFromResource(tvName, android.R.color.black)) : (paragraphFontColorValue);
            radioButtonTint = styleActiveElementsColorJavaLangObjectNull ? (ViewDataBinding.getColorFromResource(radio, R.color.orange)) : (activeElementsColorValue);
            clMainBackground = styleBackgroundColorJavaLangObjectNull ? (ViewDataBinding.getColorFromResource(clMain, R.color.white)) : (backgroundColorValue);
            checkboxButtonTint = styleActiveElementsColorJavaLangObjectNull ? (ViewDataBinding.getColorFromResource(checkbox, R.color.orange)) : (activeElementsColorValue);
            vBackground = styleBordersAndDividersColorJavaLangObjectNull ? (ViewDataBinding.getColorFromResource(v, R.color.transparent)) : (bordersAndDividersColorValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // button tints need API 21
            if (getBuildSdkInt() >= 21) {

                this.checkbox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(checkboxButtonTint));
                this.radio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(radioButtonTint));
            }
                // Backgrounds and text color are applied on every API level; only the button tints
                // are gated.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clMain, androidx.databinding.adapters.Converters.convertColorToDrawable(clMainBackground));
                this.tvName.setTextColor(tvNameTextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.v, androidx.databinding.adapters.Converters.convertColorToDrawable(vBackground));
        }
    }
}
