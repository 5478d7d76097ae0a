/*
 * Binds two Style objects to a list screen: the root layout's background color comes from style
 * and the count text color from gameStyle. Setters and observed property changes set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * in one synchronized step, then recomputes only the colors whose source bits are set. Both Style
 * objects are registered as observed fields 0 and 1, so onFieldChange feeds their notifications
 * into the same flags. Views are looked up once, at construction, from the array that mapBindings
 * builds.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.R;

public class FragmentBriviZoListBindingImpl extends FragmentBriviZoListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the ids of views with no binding expressions to their slot in the bindings array.
        // Slots 0 and 1 (root and tvCount) are absent because mapBindings fills them from the
        // layout's binding tags, which is why the constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.glStart, 2);
        sViewsWithIds.put(R.id.glEnd, 3);
        sViewsWithIds.put(R.id.glTop, 4);
        sViewsWithIds.put(R.id.glBottom, 5);
        sViewsWithIds.put(R.id.bgAnimation, 6);
        sViewsWithIds.put(R.id.rvCollect, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBriviZoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 through 7 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBriviZoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one observer slot each for style (0) and gameStyle (1) as
        // used by updateRegistration. The casts must match the slots in sViewsWithIds; for
        // example, bindings[7] is the RecyclerView put under R.id.rvCollect.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes markers that were needed only while mapping. setRootTag then
        // stores this binding on the root view, and invalidateAll schedules the first full bind.
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the rebind-all bit 0x4. Both masks tested in
                // executeBindings (0x5 and 0x6) contain 0x4, so both color branches run. Any
                // pending 0x1 or 0x2 bits are dropped, but 0x4 covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable ids: 29 = style, 18 = gameStyle
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (18 == variableId) {
            setGameStyle((com.ralderel.model.Style) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and report false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // updateRegistration moves the observer in slot 0 onto the new object, so its later
        // changes reach onFieldChange. Then notifyPropertyChanged(29) tells listeners of this
        // binding, and requestRebind schedules executeBindings.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setGameStyle(@Nullable com.ralderel.model.Style GameStyle) {
        // Same sequence as setStyle, but with observer slot 1, dirty bit 0x2 and property id 18.
        updateRegistration(1, GameStyle);
        this.mGameStyle = GameStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells
        // ViewDataBinding that the change dirtied the binding and a rebind should be requested.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
            case 1 :
                return onChangeGameStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single named property returns false and never triggers a rebind; only the
        // all-properties notification does.
        return false;
    }
    private boolean onChangeGameStyle(com.ralderel.model.Style GameStyle, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one synchronized block means a setter call during the
        // rest of this method sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleBackgroundColorFStyleBriviZoCollectedNumberFontColor = null;
        boolean styleBackgroundColorFStyleBriviZoCollectedNumberFontColorJavaLangStringNull = false;
        java.lang.Integer styleBackgroundColorFStyleBriviZoCollectedNumberFontColorJavaLangStringTvCountAndroidColorBlack = null;
        java.lang.Integer styleColorForLayoutStyleBackgroundColor = null;
        int styleBackgroundColorFStyleColorForLayoutStyleBackgroundColorViewMboundView0AndroidColorWhiteIntegerMboundView0AndroidColorWhite = 0;
        boolean styleBackgroundColorJavaLangStringNull = false;
        com.ralderel.model.Style gameStyle = mGameStyle;
        java.lang.Integer styleBackgroundColorFStyleBriviZoCollectedNumberFontColorJavaLangStringTvCountAndroidColorBlackJavaLangInteger = null;


        // Mask 0x5 means style changed or rebind-all. The nested test repeats the same mask and
        // records a null backgroundColor as 0x10 or a non-null one as 0x8. The later branches use
        // these bits to choose between the style color and the white fallback.
        if ((dirtyFlags & 0x5L) != 0) {



                if (style != null) {
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }


                // read (style.backgroundColor) == (null)
                styleBackgroundColorJavaLangStringNull = (styleBackgroundColor) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBackgroundColorJavaLangStringNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Mirrors the style block for gameStyle under mask 0x6, recording 0x40 for a null font
        // color and 0x20 otherwise.
        if ((dirtyFlags & 0x6L) != 0) {



                if (gameStyle != null) {
                    // read gameStyle.briviZoCollectedNumberFontColor
                    styleBackgroundColorFStyleBriviZoCollectedNumberFontColor = gameStyle.getBriviZoCollectedNumberFontColor();
                }


                // read (gameStyle.briviZoCollectedNumberFontColor) == (null)
                styleBackgroundColorFStyleBriviZoCollectedNumberFontColorJavaLangStringNull = (styleBackgroundColorFStyleBriviZoCollectedNumberFontColor) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(styleBackgroundColorFStyleBriviZoCollectedNumberFontColorJavaLangStringNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // getColorForLayout is called only when backgroundColor is non-null, and safeUnbox turns a
        // null Integer into 0. Example: backgroundColor is set but getColorForLayout returns null,
        // so the background becomes color 0, fully transparent.
        if ((dirtyFlags & 0x8L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.backgroundColor)
                    styleColorForLayoutStyleBackgroundColor = style.getColorForLayout(styleBackgroundColor);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.backgroundColor))
                styleBackgroundColorFStyleColorForLayoutStyleBackgroundColorViewMboundView0AndroidColorWhiteIntegerMboundView0AndroidColorWhite = androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutStyleBackgroundColor);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (gameStyle != null) {
                    // read gameStyle.getColorForLayout(gameStyle.briviZoCollectedNumberFontColor)
                    styleBackgroundColorFStyleBriviZoCollectedNumberFontColorJavaLangStringTvCountAndroidColorBlackJavaLangInteger = gameStyle.getColorForLayout(styleBackgroundColorFStyleBriviZoCollectedNumberFontColor);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(gameStyle.getColorForLayout(gameStyle.briviZoCollectedNumberFontColor))
                styleBackgroundColorFStyleBriviZoCollectedNumberFontColorJavaLangStringTvCountAndroidColorBlack = androidx.databinding.ViewDataBinding.safeUnbox(styleBackgroundColorFStyleBriviZoCollectedNumberFontColorJavaLangStringTvCountAndroidColorBlackJavaLangInteger);
        }
        // A null backgroundColor, which includes a null style, overrides the value with the white
        // resource; otherwise the value computed under 0x8 is used. The int color is wrapped as a
        // drawable because setBackground takes a Drawable.
        if ((dirtyFlags & 0x5L) != 0) {

            if (styleBackgroundColorJavaLangStringNull) {
                styleBackgroundColorFStyleColorForLayoutStyleBackgroundColorViewMboundView0AndroidColorWhiteIntegerMboundView0AndroidColorWhite = getColorFromResource(mboundView0, R.color.white);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBackgroundColorFStyleColorForLayoutStyleBackgroundColorViewMboundView0AndroidColorWhiteIntegerMboundView0AndroidColorWhite));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null gameStyle or a null briviZoCollectedNumberFontColor falls back to
            // R.color.black. A null result from getColorForLayout unboxes to 0, giving transparent
            // text.
            if (styleBackgroundColorFStyleBriviZoCollectedNumberFontColorJavaLangStringNull) {
                styleBackgroundColorFStyleBriviZoCollectedNumberFontColorJavaLangStringTvCountAndroidColorBlack = getColorFromResource(tvCount, R.color.black);
            }
            this.tvCount.setTextColor(styleBackgroundColorFStyleBriviZoCollectedNumberFontColorJavaLangStringTvCountAndroidColorBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: style
        0x2L: gameStyle
        0x4L: rebind all
        0x8L: style.backgroundColor != null
        0x10L: style.backgroundColor == null
        0x20L: gameStyle.briviZoCollectedNumberFontColor != null
        0x40L: gameStyle.briviZoCollectedNumberFontColor == null
    flag mapping end*/
}
