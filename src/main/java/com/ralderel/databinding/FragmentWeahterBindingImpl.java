/*
 * Binds a Style object's colors onto a weather screen. The root scroll view gets the background
 * color and six text views get header or paragraph font colors. When a color string is null, the
 * text falls back to black and the background to transparent. setStyle observes the style as local
 * field 0, sets dirty bit 0x1 and schedules a rebind, and onFieldChange sets the same bit when the
 * style reports a whole-object change. executeBindings takes and clears the dirty bits under the
 * lock, derives branch bits from which color strings are null, and converts only the strings whose
 * branch needs them; the fragment reference is stored but no binding reads it.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import pl.selvario.mylbpro.R;

public class FragmentWeahterBindingImpl extends FragmentWeahterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that lack binding tags to their slots in the bindings array; the other slots
     * below 7 (the root at 0 and the text views at 1 to 6) are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTempMax, 7);
        sViewsWithIds.put(R.id.ivTempMin, 8);
        sViewsWithIds.put(com.ralderel.R.id.rvWeatherHourly, 9);
        sViewsWithIds.put(com.ralderel.R.id.rvWeatherDaily, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public FragmentWeahterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, matching the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWeahterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is only the style at index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags that were used to locate these views, once each has been found.
        this.rootScrollView.setTag(null);
        this.tvCityName.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTemp.setTag(null);
        this.tvTempMax.setTag(null);
        this.tvTempMin.setTag(null);
        this.tvTempPerceptible.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the full-pass bit, so the first pass applies
        // the fallback colors even if no style is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside mask 0x5, so every color branch in executeBindings runs on a
                // full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 29 and 35 return false, telling the caller this binding has no such
        // variable.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (35 == variableId) {
            setWeatherFragment((com.ralderel.fragments.weatherFragment.WeatherFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Moves the change listener from the previous style onto the new one, so later changes on
        // the old object no longer mark this binding dirty.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its style property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setWeatherFragment(@Nullable com.ralderel.fragments.weatherFragment.WeatherFragment WeatherFragment) {
        // Only stored: no dirty bit is set and executeBindings never reads it, so changing it
        // causes no rebind.
        this.mWeatherFragment = WeatherFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the style, is observed; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only a change reported with property id 0 marks the style dirty; a change of a single
        // named property returns false and rebinds nothing.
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
        synchronized(this) {
            // Reading and resetting inside the lock means a setStyle arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int styleTextFontColorColorForLayout = 0;
        int styleBackgroundColorColorForLayout = 0;
        int styleTitleFontColorColorForLayout = 0;
        int tvCityNameTextColor = 0;
        int tvDescriptionTextColor = 0;
        int tvTempTextColor = 0;
        int tvTempMaxTextColor = 0;
        int tvTempMinTextColor = 0;
        int tvTempPerceptibleTextColor = 0;
        int rootScrollViewBackgroundColor = 0;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleTitleFontColor = null;
        java.lang.String styleTextFontColor = null;
        boolean androidIntegerStyleTitleFontColorNull = false;
        boolean androidIntegerStyleBackgroundColorNull = false;
        boolean androidIntegerStyleTextFontColorNull = false;

        // Mask 0x5 combines the style bit 0x1 and the full-pass bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                    // With a null style all three strings stay null, so every view takes its
                    // fallback color.
                    if (style != null) {
                        // read style.headerFontColor
                        styleTitleFontColor = style.getHeaderFontColor();
                        // read style.backgroundColor
                        styleBackgroundColor = style.getBackgroundColor();
                        // read style.paragraphFontColor
                        styleTextFontColor = style.getParagraphFontColor();
                    }


                    // read styleTitleFontColor == null
                    androidIntegerStyleTitleFontColorNull = (styleTitleFontColor) == (null);
                    // read styleBackgroundColor == null
                    androidIntegerStyleBackgroundColorNull = (styleBackgroundColor) == (null);
                    // read styleTextFontColor == null
                    androidIntegerStyleTextFontColorNull = (styleTextFontColor) == (null);
            // A null header color sets 0x400 and 0x1000, otherwise 0x200 and 0x800; only the
            // latter pair falls within mask 0xa00 below.
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidIntegerStyleTitleFontColorNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // A null background sets 0x10000, otherwise 0x8000, which is the bit tested before
            // converting the background string.
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidIntegerStyleBackgroundColorNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // A null paragraph color sets 0x10, 0x40, 0x100 and 0x4000; a non-null one sets 0x8,
            // 0x20, 0x80 and 0x2000, which together make mask 0x20a8.
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidIntegerStyleTextFontColorNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // style colors are only resolved when the matching value is set
        if ((dirtyFlags & 0x20a8L) != 0) {
                // safeUnbox turns a null result into 0. Example: a non-null paragraph color sets
                // 0x2000, and 0x2000 & 0x20a8 is nonzero, so the string is converted once and
                // shared by four text views.
                styleTextFontColorColorForLayout = ViewDataBinding.safeUnbox(((style != null) ? (style.getColorForLayout(styleTextFontColor)) : (null)));
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                styleBackgroundColorColorForLayout = ViewDataBinding.safeUnbox(((style != null) ? (style.getColorForLayout(styleBackgroundColor)) : (null)));
        }
        if ((dirtyFlags & 0xa00L) != 0) {
                // Example: a null header color sets only 0x400 and 0x1000, and 0x1400 & 0xa00 is
                // 0. This value then stays 0 and the ternaries below pick black instead.
                styleTitleFontColorColorForLayout = ViewDataBinding.safeUnbox(((style != null) ? (style.getColorForLayout(styleTitleFontColor)) : (null)));
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // The header color drives tvDescription and tvTemp; the paragraph color drives the
                // other four text views.
                tvTempPerceptibleTextColor = ((androidIntegerStyleTextFontColorNull) ? (getColorFromResource(tvTempPerceptible, android.R.color.black)) : (styleTextFontColorColorForLayout));
                tvTempMaxTextColor = ((androidIntegerStyleTextFontColorNull) ? (getColorFromResource(tvTempMax, android.R.color.black)) : (styleTextFontColorColorForLayout));
                tvCityNameTextColor = ((androidIntegerStyleTextFontColorNull) ? (getColorFromResource(tvCityName, android.R.color.black)) : (styleTextFontColorColorForLayout));
                tvDescriptionTextColor = ((androidIntegerStyleTitleFontColorNull) ? (getColorFromResource(tvDescription, android.R.color.black)) : (styleTitleFontColorColorForLayout));
                tvTempTextColor = ((androidIntegerStyleTitleFontColorNull) ? (getColorFromResource(tvTemp, android.R.color.black)) : (styleTitleFontColorColorForLayout));
                tvTempMinTextColor = ((androidIntegerStyleTextFontColorNull) ? (getColorFromResource(tvTempMin, android.R.color.black)) : (styleTextFontColorColorForLayout));
                // The background falls back to a transparent color resource rather than to black.
                rootScrollViewBackgroundColor = ((androidIntegerStyleBackgroundColorNull) ? (getColorFromResource(rootScrollView, com.ralderel.R.color.transparent)) : (styleBackgroundColorColorForLayout));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The background is applied as a drawable built from the color int.
            ViewBindingAdapter.setBackground(this.rootScrollView, Converters.convertColorToDrawable(rootScrollViewBackgroundColor));
            this.tvCityName.setTextColor(tvCityNameTextColor);
            this.tvDescription.setTextColor(tvDescriptionTextColor);
            this.tvTemp.setTextColor(tvTempTextColor);
            this.tvTempMax.setTextColor(tvTempMaxTextColor);
            this.tvTempMin.setTextColor(tvTempMinTextColor);
            this.tvTempPerceptible.setTextColor(tvTempPerceptibleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
