/*
 * Recolours the collect-game end layout's root background and five text views from two Style
 * objects. Setting style or gameStyle does three things: it registers a change listener in slot 0
 * or 1, sets dirty bit 0x1 or 0x2, and requests a rebind. A whole-object change reported by an
 * observed Style sets the same bit through onFieldChange. executeBindings then takes and clears
 * mDirtyFlags under the lock and resolves each colour either from its Style or, when the colour
 * string is null, from a default resource. It writes only the group of views whose source bit is
 * dirty, and bit 0x4 from invalidateAll forces both groups.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class FragmentBriviZoEndBindingImpl extends FragmentBriviZoEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 to 5 have no entry here;
     * they are the views whose tags the constructor clears after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each slot must match the index the private constructor reads. For example, glStart goes
        // to slot 6 and comes back as bindings[6] for the glStart parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glStart, 6);
        sViewsWithIds.put(R.id.glEnd, 7);
        sViewsWithIds.put(R.id.glTop, 8);
        sViewsWithIds.put(R.id.glBottom, 9);
        sViewsWithIds.put(R.id.glBottomAnim, 10);
        sViewsWithIds.put(R.id.bgAnimation, 11);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.progressAnimation, 12);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.textAnimation, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.clReward, 15);
        sViewsWithIds.put(R.id.cvReward, 16);
        sViewsWithIds.put(R.id.ivReward, 17);
        sViewsWithIds.put(R.id.pointsAnimation, 18);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btnEnd, 19);
    }
    /**
     * Root ConstraintLayout, kept separately because the style background colour is applied to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 20 is the size of the bindings array, covering slots 0 to 19, where 19 is the highest slot,
     * used for btnEnd.
     */
    public FragmentBriviZoEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBriviZoEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for style and 1 for gameStyle, matching the
        // updateRegistration calls in the setters.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEnd.setTag(null);
        this.tvInfo.setTag(null);
        this.tvPoints.setTag(null);
        this.tvRewardDescription.setTag(null);
        this.tvRewardName.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view returns this
        // instance.
        setRootTag(root);
        // Ensures the first binding pass applies default colours even if neither Style is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces every bit with 0x4. Because 0x4 & 0x5 and 0x4
                // & 0x6 are both nonzero, the next pass recomputes the style group and the
                // gameStyle group.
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
        // 29: style, 18: gameStyle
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

    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Moves the slot-0 listener from the previous Style to this one, so the old object can no
        // longer mark this binding dirty; null only removes the listener.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // Schedules executeBindings instead of applying colours now, so several setter calls
        // before the next pass collapse into one.
        super.requestRebind();
    }
    public void setGameStyle(@Nullable com.ralderel.model.Style GameStyle) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
            case 1 :
                return onChangeGameStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    /**
     * A change to one named property of the Style has a nonzero fieldId and returns false, so no
     * rebind is requested for it.
     */
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // 0: any property of the observed object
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
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        com.ralderel.model.Style gameStyle = mGameStyle;
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleParagraphFontColor = null;
        boolean styleHeaderFontColorNull = false;
        boolean styleBackgroundColorNull = false;
        boolean styleParagraphFontColorNull = false;
        int styleHeaderFontColorColorForLayoutInt = 0;
        int readStyleBackgroundColorColorForLayoutValue = 0;
        int readStyleParagraphFontColorColorForLayoutValue = 0;
        java.lang.String gameStyleBriviZoEndFontColor = null;
        java.lang.String gameStyleBriviZoButtonFontColor = null;
        boolean gameStyleBriviZoEndFontColorNull = false;
        boolean gameStyleBriviZoButtonFontColorNull = false;
        int gameStyleBriviZoEndFontColorModelColorForLayoutValue = 0;
        int gameStyleBriviZoButtonFontColorModelColorForLayoutValue = 0;
        int tvEndTextColor = 0;
        int tvInfoTextColor = 0;
        int tvPointsTextColor = 0;

        // 0x5 combines the style bit 0x1 with the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }


                // read style.headerFontColor == null
                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                // read style.backgroundColor == null
                styleBackgroundColorNull = (styleBackgroundColor) == (null);
                // read style.paragraphFontColor == null
                styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            // Each style colour picks one of two local bits: the lower one means the string is
            // present and the Style converts it, the higher one means use a default resource. For
            // headerFontColor these are 0x8 and 0x10. These bits live only in the local copy and
            // never reach mDirtyFlags.
            if ((dirtyFlags & 0x5L) != 0) {
                if (styleHeaderFontColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: style is set with headerFontColor null and a backgroundColor string. The
            // local flags become 0x1, then 0x10 for the header and 0x20 for the background, so the
            // background is converted by getColorForLayout and the header takes the black
            // resource.
            if ((dirtyFlags & 0x5L) != 0) {
                if (styleBackgroundColorNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (styleParagraphFontColorNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x6 combines the gameStyle bit 0x2 with the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                if (gameStyle != null) {
                    // read gameStyle.briviZoEndFontColor
                    gameStyleBriviZoEndFontColor = gameStyle.getBriviZoEndFontColor();
                    // read gameStyle.briviZoButtonFontColor
                    gameStyleBriviZoButtonFontColor = gameStyle.getBriviZoButtonFontColor();
                }


                // read gameStyle.briviZoEndFontColor == null
                gameStyleBriviZoEndFontColorNull = (gameStyleBriviZoEndFontColor) == (null);
                // read gameStyle.briviZoButtonFontColor == null
                gameStyleBriviZoButtonFontColorNull = (gameStyleBriviZoButtonFontColor) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (gameStyleBriviZoEndFontColorNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (gameStyleBriviZoButtonFontColorNull) {
                        // tvPoints and tvEnd both read briviZoButtonFontColor, so both of their
                        // bit pairs are set together: 0x200 and 0x800 when the string is present,
                        // 0x400 and 0x1000 when it is null.
                        dirtyFlags |= 0x400L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x800L;
                }
            }
        }
        // Runs only when briviZoEndFontColor is non-null. If getColorForLayout returns null,
        // safeUnbox turns it into 0.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read gameStyle.getColorForLayout(gameStyle.briviZoEndFontColor)
                gameStyleBriviZoEndFontColorModelColorForLayoutValue = ViewDataBinding.safeUnbox((gameStyle != null) ? gameStyle.getColorForLayout(gameStyleBriviZoEndFontColor) : null);
        }
        // 0xa00 is 0x200 | 0x800, the present-string bits for tvPoints and tvEnd, so the button
        // colour is converted once and shared.
        if ((dirtyFlags & 0xa00L) != 0) {

                // read gameStyle.getColorForLayout(gameStyle.briviZoButtonFontColor)
                gameStyleBriviZoButtonFontColorModelColorForLayoutValue = ViewDataBinding.safeUnbox((gameStyle != null) ? gameStyle.getColorForLayout(gameStyleBriviZoButtonFontColor) : null);
        }

        if ((dirtyFlags & 0x80L) != 0) {

                // read style.getColorForLayout(style.paragraphFontColor)
                readStyleParagraphFontColorColorForLayoutValue = ViewDataBinding.safeUnbox((style != null) ? style.getColorForLayout(styleParagraphFontColor) : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read style.getColorForLayout(style.backgroundColor)
                readStyleBackgroundColorColorForLayoutValue = ViewDataBinding.safeUnbox((style != null) ? style.getColorForLayout(styleBackgroundColor) : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read style.getColorForLayout(style.headerFontColor)
                styleHeaderFontColorColorForLayoutInt = ViewDataBinding.safeUnbox((style != null) ? style.getColorForLayout(styleHeaderFontColor) : null);
        }

        // Fallbacks overwrite only colours whose string was null. A null style makes all three
        // strings null, giving android.R.color.black text and an R.color.white background.
        if ((dirtyFlags & 0x5L) != 0) {

            if (styleHeaderFontColorNull) {
                styleHeaderFontColorColorForLayoutInt = getColorFromResource(tvRewardName, android.R.color.black);
            }
            if (styleBackgroundColorNull) {
                readStyleBackgroundColorColorForLayoutValue = getColorFromResource(mboundView0, R.color.white);
            }
            if (styleParagraphFontColorNull) {
                readStyleParagraphFontColorColorForLayoutValue = getColorFromResource(tvRewardDescription, android.R.color.black);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // tvInfo uses briviZoEndFontColor and falls back to the app's R.color.black, while
            // tvPoints and tvEnd fall back to android.R.color.black.
            tvPointsTextColor = gameStyleBriviZoButtonFontColorNull ? getColorFromResource(tvPoints, android.R.color.black) : gameStyleBriviZoButtonFontColorModelColorForLayoutValue;
            tvEndTextColor = gameStyleBriviZoButtonFontColorNull ? getColorFromResource(tvEnd, android.R.color.black) : gameStyleBriviZoButtonFontColorModelColorForLayoutValue;
            tvInfoTextColor = gameStyleBriviZoEndFontColorNull ? getColorFromResource(tvInfo, R.color.black) : gameStyleBriviZoEndFontColorModelColorForLayoutValue;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The resolved int becomes a ColorDrawable for the root background. The views in this
            // group are written only when the style group was dirty.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(readStyleBackgroundColorColorForLayoutValue));
            this.tvRewardDescription.setTextColor(readStyleParagraphFontColorColorForLayoutValue);
            this.tvRewardName.setTextColor(styleHeaderFontColorColorForLayoutInt);
        }
        // The gameStyle views are written only when bit 0x2 or 0x4 was set, so a style-only change
        // leaves their colours untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvEnd.setTextColor(tvEndTextColor);
            this.tvInfo.setTextColor(tvInfoTextColor);
            this.tvPoints.setTextColor(tvPointsTextColor);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x4.
     * Bits 0x1, 0x2 and 0x4 are the only persistent ones.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): gameStyle
        flag 2 (0x4L): null
    flag mapping end*/
}
