/*
 * Binds a start screen of a dozen views to two Style objects: the root ConstraintLayout's
 * background follows style, and the text color of tvStart follows gameStyle. Setters and observed
 * changes set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes those bits, clears them, and updates only the view whose input changed. A null Style
 * or a null color string falls back to white for the background and black for the text. The
 * constructor marks everything dirty, so the first pass sets both views.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;

public class FragmentBriviZoStartBindingImpl extends FragmentBriviZoStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 11 of the array that mapBindings fills. The root at slot 0 and
     * tvStart at slot 1 are not listed because they carry bound attributes and are found by their
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glStart, 2);
        sViewsWithIds.put(R.id.glEnd, 3);
        sViewsWithIds.put(R.id.glTop, 4);
        sViewsWithIds.put(R.id.glBottom, 5);
        sViewsWithIds.put(R.id.bgAnimation, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.textAnimation, 7);
        sViewsWithIds.put(R.id.bgDescription, 8);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.progressBar, 9);
        sViewsWithIds.put(R.id.wvDescription, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btnStart, 11);
    }
    /**
     * The root has no public field but is kept here because executeBindings sets its background.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBriviZoStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, tvStart and the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBriviZoStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for style and slot 1 for gameStyle.
        // Views are passed out of slot order (6, 8, 11, 5, ...), so adding or moving a view means
        // keeping each index and cast in step with the widget at that slot in the layout.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x4. That
        // bit lies inside both the 0x5 and 0x6 masks used by executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 29 is the id setStyle notifies and 18 is the id setGameStyle notifies. Both take a
        // Style; any other id is ignored and false is returned.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (18 == variableId) {
            setGameStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Slot 0 makes the new style observed, so its later changes reach onFieldChange with
        // localFieldId 0. The flag is set before the rebind request, so the pass sees it.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setGameStyle(@Nullable com.ralderel.model.Style gameStyle) {
        updateRegistration(1, gameStyle);
        this.mGameStyle = gameStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot given to updateRegistration. True marks that a rebind is needed;
        // false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
            case 1 :
                return onChangeGameStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only field id 0 marks the background dirty. A change announced under any other property
        // id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameStyle(com.ralderel.model.Style GameStyle, int fieldId) {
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
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, instead of having them erased afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        com.ralderel.model.Style gameStyle = mGameStyle;
        java.lang.String styleBackgroundColor = null;
        java.lang.Integer androidGetBackgroundColorColorForLayout = null;
        int androidGetBackgroundColorColor = 0;
        java.lang.String gameStyleGetBriviZoButtonFontColor = null;
        int styleGetBackgroundColor = 0;
        int gameStyleGetBriviZoButtonFontColor_int_android_R_color_black = 0;
        boolean androidGetBackgroundColorNull = false;
        java.lang.Integer gameStyleGetBriviZoButtonFontColorColorForLayout = null;
        boolean gameStyleGetBriviZoButtonFontColorNull = false;
        int gameStyleGetBriviZoButtonFontColorColor = 0;

        // Reads the background string when the style bit or the all-dirty bit is set. With style
        // null, the string stays null and counts as missing.
        if ((dirtyFlags & 0x5L) != 0) {



                if (style != null) {
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }


                // read style.getBackgroundColor() == null
                androidGetBackgroundColorNull = (styleBackgroundColor) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                // These branch bits are set only in the local copy, where they steer the later
                // steps; they do not reach mDirtyFlags.
                if(androidGetBackgroundColorNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (gameStyle != null) {
                    // read gameStyle.briviZoButtonFontColor
                    gameStyleGetBriviZoButtonFontColor = gameStyle.getBriviZoButtonFontColor();
                }


                // read gameStyle.getBriviZoButtonFontColor() == null
                gameStyleGetBriviZoButtonFontColorNull = (gameStyleGetBriviZoButtonFontColor) == (null);
            // 0x10 means briviZoButtonFontColor is null and black is used; 0x8 means the color
            // is resolved.
            if((dirtyFlags & 0x6L) != 0) {
                if(gameStyleGetBriviZoButtonFontColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Runs only when the color string was present in this pass. safeUnbox turns a null Integer
        // from getColorForLayout into 0, a fully transparent color, rather than the black
        // fallback.
        if ((dirtyFlags & 0x8L) != 0) {

                if (gameStyle != null) {
                    // read gameStyle.getColorForLayout(gameStyle.briviZoButtonFontColor)
                    gameStyleGetBriviZoButtonFontColorColorForLayout = gameStyle.getColorForLayout(gameStyleGetBriviZoButtonFontColor);
                }


                // read safeUnbox(gameStyle.getColorForLayout(gameStyle.briviZoButtonFontColor))
                gameStyleGetBriviZoButtonFontColorColor = androidx.databinding.ViewDataBinding.safeUnbox(gameStyleGetBriviZoButtonFontColorColorForLayout);
        }
        // Same for the background: a string that getColorForLayout cannot resolve yields 0, which
        // is transparent, not white.
        if ((dirtyFlags & 0x20L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.backgroundColor)
                    androidGetBackgroundColorColorForLayout = style.getColorForLayout(styleBackgroundColor);
                }


                // read safeUnbox(style.getColorForLayout(style.backgroundColor))
                androidGetBackgroundColorColor = androidx.databinding.ViewDataBinding.safeUnbox(androidGetBackgroundColorColorForLayout);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // Example: gameStyle null leaves the string null, so black is read from the
                // framework colors. A string that resolves to an Integer uses that value instead.
                gameStyleGetBriviZoButtonFontColor_int_android_R_color_black = gameStyleGetBriviZoButtonFontColorNull ? (getColorFromResource(tvStart, android.R.color.black)) : gameStyleGetBriviZoButtonFontColorColor;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                if (androidGetBackgroundColorNull) {
                    // read @color/white
                    styleGetBackgroundColor = getColorFromResource(mboundView0, R.color.white);
                }
                else {
                    // read safeUnbox(style.getColorForLayout(style.backgroundColor))
                    styleGetBackgroundColor = androidGetBackgroundColorColor;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The int color is wrapped as a drawable before it becomes the root background.
            ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(styleGetBackgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvStart.setTextColor(gameStyleGetBriviZoButtonFontColor_int_android_R_color_black);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): gameStyle
        flag 2 (0x4L): null
        flag 3 (0x8L): gameStyle.briviZoButtonFontColor != null
        flag 4 (0x10L): gameStyle.briviZoButtonFontColor == null
        flag 5 (0x20L): style.backgroundColor != null
        flag 6 (0x40L): style.backgroundColor == null
    flag mapping end*/
}
