/*
 * Keeps the spinning wheel dialog's colours in step with two observable Style objects. Each setter
 * registers its Style, raises a dirty bit and requests a rebind, and later property changes on a
 * registered Style arrive through onFieldChange and raise the same bit. executeBindings then takes
 * a snapshot of the bits and reads colour strings only from the Styles whose bits are set. It
 * turns each string into a colour, or falls back to a resource colour when the string is null, and
 * writes the results to the title card, the product, variant and add-on texts, and the cancel
 * card. mDirtyFlags is the state these methods share, and it is read and written under the
 * instance lock.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class SpinningWheelDialogBindingImpl extends SpinningWheelDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 8 are absent because
        // those views are found through binding tags instead, which is why the constructor clears
        // exactly those views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressAnimation, 9);
        sViewsWithIds.put(R.id.ivCancel, 10);
        sViewsWithIds.put(R.id.clMain, 11);
        sViewsWithIds.put(com.ralderel.R.id.bgAnimation, 12);
        sViewsWithIds.put(R.id.textAnimation, 13);
        sViewsWithIds.put(com.ralderel.R.id.clMultiVariants, 14);
        sViewsWithIds.put(com.ralderel.R.id.cvVariant1, 15);
        sViewsWithIds.put(com.ralderel.R.id.ivBackground1, 16);
        sViewsWithIds.put(com.ralderel.R.id.ivProduct1, 17);
        sViewsWithIds.put(com.ralderel.R.id.cvVariant2, 18);
        sViewsWithIds.put(com.ralderel.R.id.ivBackground2, 19);
        sViewsWithIds.put(com.ralderel.R.id.ivProduct2, 20);
        sViewsWithIds.put(com.ralderel.R.id.cvVariant3, 21);
        sViewsWithIds.put(com.ralderel.R.id.ivBackground3, 22);
        sViewsWithIds.put(com.ralderel.R.id.ivProduct3, 23);
        sViewsWithIds.put(com.ralderel.R.id.cvVariant4, 24);
        sViewsWithIds.put(com.ralderel.R.id.ivBackground4, 25);
        sViewsWithIds.put(com.ralderel.R.id.ivProduct4, 26);
        sViewsWithIds.put(com.ralderel.R.id.cvSingleVariant, 27);
        sViewsWithIds.put(R.id.ivBackground, 28);
    }

    /**
     * Allocates 29 slots, one per mapped view from 0 to 28, and fills them by walking the
     * hierarchy under root.
     */
    public SpinningWheelDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count, one per observed variable: slot 0 holds style and slot 1
     * holds gameStyle, matching the updateRegistration calls in the setters.
     */
    private SpinningWheelDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views carry no
        // leftover tag.
        this.cvTitle.setTag(null);
        this.nsvContainer.setTag(null);
        this.tvAddonName1.setTag(null);
        this.tvAddonName2.setTag(null);
        this.tvAddonName3.setTag(null);
        this.tvAddonName4.setTag(null);
        this.tvProductName.setTag(null);
        this.tvVariantName.setTag(null);
        this.viewCancel.setTag(null);
        // Attaches this binding to the root view, so that DataBindingUtil can later find this
        // instance from the root.
        setRootTag(root);
        // Forces the first pass to compute every colour, even before any Style is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh. It overlaps both the style mask 0x5 and the
                // gameStyle mask 0x6 in executeBindings, so with no Style set every view gets its
                // fallback colour.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a full-refresh bit that has not yet been consumed, means
            // executeBindings still has work to do. There are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 29 and 18 are the only variables this layout accepts. Any other id returns false and
        // changes nothing, while a non-Style value for a known id throws ClassCastException.
        boolean variableSet = true;
        // 29: style
        if (29 == variableId) {
            setStyle((Style) variable);
        }
        // 18: gameStyle
        else if (18 == variableId) {
            setGameStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable Style Style) {
        // Moves the observer in slot 0 from the old Style to the new one, so later property
        // changes on the new object reach onFieldChange with local field id 0.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            // Only bit 0x1 is raised, so the next pass recomputes just the cancel card colour and
            // leaves the gameStyle-driven colours untouched.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the style property changed, then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setGameStyle(@Nullable Style GameStyle) {
        // Follows the same steps as setStyle, but uses observer slot 1, dirty bit 0x2 and property
        // id 18, so only the title and text colours are recomputed.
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
        // Routes a change notification by observer slot. An unknown slot returns false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
            case 1 :
                return onChangeGameStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 marks the style dirty. A notification for any other property id returns
        // false, so the base class schedules no rebind for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameStyle(Style GameStyle, int fieldId) {
        // Mirrors onChangeStyle for gameStyle, raising bit 0x2 instead of 0x1.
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
        // Copies and clears mDirtyFlags under the lock. A setter call or change that arrives
        // during this pass then raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0. When a section is skipped, its locals stay at these
        // values, and the view-writing block that would use them is skipped by the same mask.
        java.lang.String gameStyleFinalScreenSecondaryFontColor = null;
        java.lang.String styleImageTextLightColor = null;
        java.lang.String gameStyleFinalScreenTextBackgroundColor = null;
        java.lang.String gameStyleFinalScreenMainFontColor = null;
        Style style = mStyle;
        boolean gameStyleFinalScreenSecondaryFontColorIsNull = false;
        Style gameStyle = mGameStyle;
        boolean styleImageTextLightColorIsNull = false;
        int colorForLayoutToIntViewCancelAndroidColorBlackViewCancelAndroidColorBlackViewCancelAndroidColorBlack = 0;
        int colorForLayoutToInt5 = 0;
        boolean gameStyleFinalScreenTextBackgroundColorIsNull = false;
        int colorForLayoutToIntTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlack = 0;
        int colorForLayoutToInt7 = 0;
        int colorForLayoutToIntTvAddonName4AndroidColorBlackTvAddonName4AndroidColorBlackTvAddonName4AndroidColorBlack = 0;
        boolean gameStyleFinalScreenMainFontColorIsNull = false;
        boolean isStyleImageTextLightColorNullViewCancelAndroidColorBlackViewCancelAndroidColorWhite = false;
        int colorForLayoutToInt4 = 0;
        boolean isGameStyleFinalScreenTextBackgroundColorNullCvTitleAndroidColorBlackCvTitleAndroidColorBlack = false;
        int colorForLayoutToIntTvProductNameAndroidColorBlackTvProductNameAndroidColorBlackTvProductNameAndroidColorBlack = 0;
        int colorForLayoutToIntTvAddonName1AndroidColorBlackTvAddonName1AndroidColorBlackTvAddonName1AndroidColorBlack = 0;
        int colorForLayoutToIntTvVariantNameAndroidColorBlackTvVariantNameAndroidColorBlackTvVariantNameAndroidColorBlack = 0;
        int colorForLayoutToIntTvAddonName3AndroidColorBlackTvAddonName3AndroidColorBlackTvAddonName3AndroidColorBlack = 0;

        // Mask 0x7 covers style, gameStyle and the full-refresh bit. If none of these is set,
        // every later mask also fails, so nothing is written.
        if ((dirtyFlags & 0x7L) != 0) {


            // A null style leaves the colour string null, which is then handled exactly like a
            // style without imageTextLightColor.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (style != null) {
                        // read Style.imageTextLightColor
                        styleImageTextLightColor = style.getImageTextLightColor();
                    }


                    // read Style.imageTextLightColor == null
                    styleImageTextLightColorIsNull = (styleImageTextLightColor) == (null);
                // Records the choice in bits that exist only in this local copy: 0x1000 when the
                // string is null, and 0x800 when it is present and must be looked up through
                // getColorForLayout. Example: setStyle with a Style whose imageTextLightColor is
                // set gives 0x1 | 0x800 = 0x801.
                if((dirtyFlags & 0x5L) != 0) {
                    if(styleImageTextLightColorIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }




                    // read style.imageTextLightColor == null
                    isStyleImageTextLightColorNullViewCancelAndroidColorBlackViewCancelAndroidColorWhite = styleImageTextLightColorIsNull ? true : false;
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // A null gameStyle leaves all three colour strings null, so every
                    // gameStyle-driven view falls back to black.
                    if (gameStyle != null) {
                        // read GameStyle.finalScreenSecondaryFontColor
                        gameStyleFinalScreenSecondaryFontColor = gameStyle.getFinalScreenSecondaryFontColor();
                        // read GameStyle.finalScreenTextBackgroundColor
                        gameStyleFinalScreenTextBackgroundColor = gameStyle.getFinalScreenTextBackgroundColor();
                        // read GameStyle.finalScreenMainFontColor
                        gameStyleFinalScreenMainFontColor = gameStyle.getFinalScreenMainFontColor();
                    }


                    // read GameStyle.finalScreenSecondaryFontColor == null
                    gameStyleFinalScreenSecondaryFontColorIsNull = (gameStyleFinalScreenSecondaryFontColor) == (null);
                    // read GameStyle.finalScreenTextBackgroundColor == null
                    gameStyleFinalScreenTextBackgroundColorIsNull = (gameStyleFinalScreenTextBackgroundColor) == (null);
                    // read GameStyle.finalScreenMainFontColor == null
                    gameStyleFinalScreenMainFontColorIsNull = (gameStyleFinalScreenMainFontColor) == (null);
                // A present secondary colour sets 0x20, 0x80, 0x200, 0x2000 and 0x8000, which
                // together make 0xa2a0. That is the mask that later gates the single lookup shared
                // by the variant and add-on texts.
                if((dirtyFlags & 0x6L) != 0) {
                    if(gameStyleFinalScreenSecondaryFontColorIsNull) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // 0x20000 means a title background colour exists and must be looked up, and
                    // 0x40000 means fall back to black.
                    if(gameStyleFinalScreenTextBackgroundColorIsNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // 0x8 means the product name colour exists and must be looked up, and 0x10
                    // means fall back to black.
                    if(gameStyleFinalScreenMainFontColorIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }




                    // read GameStyle.finalScreenTextBackgroundColor == null
                    isGameStyleFinalScreenTextBackgroundColorNullCvTitleAndroidColorBlackCvTitleAndroidColorBlack = gameStyleFinalScreenTextBackgroundColorIsNull ? true : false;
            }
        }

        // getColorForLayout runs only when its string is present, and safeUnbox turns a null
        // Integer result into 0.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (gameStyle != null) {
                    // read GameStyle.getColorForLayout(GameStyle.finalScreenTextBackgroundColor)
                    colorForLayoutToInt5 = ViewDataBinding.safeUnbox(gameStyle.getColorForLayout(gameStyleFinalScreenTextBackgroundColor));
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (style != null) {
                    // read Style.getColorForLayout(Style.imageTextLightColor)
                    colorForLayoutToIntViewCancelAndroidColorBlackViewCancelAndroidColorBlackViewCancelAndroidColorBlack = ViewDataBinding.safeUnbox(style.getColorForLayout(styleImageTextLightColor));
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (gameStyle != null) {
                    // read GameStyle.getColorForLayout(GameStyle.finalScreenMainFontColor)
                    colorForLayoutToInt4 = ViewDataBinding.safeUnbox(gameStyle.getColorForLayout(gameStyleFinalScreenMainFontColor));
                }
        }
        // One lookup of the secondary colour serves the variant name and all four add-on names.
        if ((dirtyFlags & 0xa2a0L) != 0) {

                if (gameStyle != null) {
                    // read GameStyle.getColorForLayout(GameStyle.finalScreenSecondaryFontColor)
                    colorForLayoutToIntTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlack = ViewDataBinding.safeUnbox(gameStyle.getColorForLayout(gameStyleFinalScreenSecondaryFontColor));
                }
        }
        // Each view takes the black resource, resolved through its own context, when its string is
        // null, and the looked-up colour otherwise.
        if ((dirtyFlags & 0x6L) != 0) {

            colorForLayoutToIntTvProductNameAndroidColorBlackTvProductNameAndroidColorBlackTvProductNameAndroidColorBlack = ((gameStyleFinalScreenMainFontColorIsNull) ? (getColorFromResource(tvProductName, android.R.color.black)) : (colorForLayoutToInt4));
            colorForLayoutToIntTvVariantNameAndroidColorBlackTvVariantNameAndroidColorBlackTvVariantNameAndroidColorBlack = ((gameStyleFinalScreenSecondaryFontColorIsNull) ? (getColorFromResource(tvVariantName, android.R.color.black)) : (colorForLayoutToIntTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlack));
            // Overwrites the shared lookup with tvAddonName2's own result. The other add-on names
            // test the same null flag, so whenever this stores black they choose black themselves,
            // and the order has no effect.
            colorForLayoutToIntTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlack = ((gameStyleFinalScreenSecondaryFontColorIsNull) ? (getColorFromResource(tvAddonName2, android.R.color.black)) : (colorForLayoutToIntTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlack));
            colorForLayoutToIntTvAddonName4AndroidColorBlackTvAddonName4AndroidColorBlackTvAddonName4AndroidColorBlack = ((gameStyleFinalScreenSecondaryFontColorIsNull) ? (getColorFromResource(tvAddonName4, android.R.color.black)) : (colorForLayoutToIntTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlack));
            colorForLayoutToIntTvAddonName1AndroidColorBlackTvAddonName1AndroidColorBlackTvAddonName1AndroidColorBlack = ((gameStyleFinalScreenSecondaryFontColorIsNull) ? (getColorFromResource(tvAddonName1, android.R.color.black)) : (colorForLayoutToIntTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlack));
            colorForLayoutToIntTvAddonName3AndroidColorBlackTvAddonName3AndroidColorBlackTvAddonName3AndroidColorBlack = ((gameStyleFinalScreenSecondaryFontColorIsNull) ? (getColorFromResource(tvAddonName3, android.R.color.black)) : (colorForLayoutToIntTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlack));
            // The title card uses the background colour, falling back to black when gameStyle or
            // its background string is null.
            colorForLayoutToInt7 = ((isGameStyleFinalScreenTextBackgroundColorNullCvTitleAndroidColorBlackCvTitleAndroidColorBlack) ? (getColorFromResource(cvTitle, android.R.color.black)) : (colorForLayoutToInt5));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Unlike the texts, the cancel card falls back to white, not black. Example: on the
            // first pass with no style set, 0x4 & 0x5 is non-zero, the string is null, and the
            // card is painted white.
            colorForLayoutToIntViewCancelAndroidColorBlackViewCancelAndroidColorBlackViewCancelAndroidColorBlack = ((isStyleImageTextLightColorNullViewCancelAndroidColorBlackViewCancelAndroidColorWhite) ? (getColorFromResource(viewCancel, com.ralderel.R.color.white)) : (colorForLayoutToIntViewCancelAndroidColorBlackViewCancelAndroidColorBlackViewCancelAndroidColorBlack));
        }
        // Written only when gameStyle or a full refresh is pending. After setStyle alone the flags
        // are 0x1, and 0x1 & 0x6 is 0, so the text and title colours stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cvTitle.setCardBackgroundColor(((colorForLayoutToInt7)));
            this.tvAddonName1.setTextColor(((colorForLayoutToIntTvAddonName1AndroidColorBlackTvAddonName1AndroidColorBlackTvAddonName1AndroidColorBlack)));
            this.tvAddonName2.setTextColor(((colorForLayoutToIntTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlackTvAddonName2AndroidColorBlack)));
            this.tvAddonName3.setTextColor(((colorForLayoutToIntTvAddonName3AndroidColorBlackTvAddonName3AndroidColorBlackTvAddonName3AndroidColorBlack)));
            this.tvAddonName4.setTextColor(((colorForLayoutToIntTvAddonName4AndroidColorBlackTvAddonName4AndroidColorBlackTvAddonName4AndroidColorBlack)));
            this.tvProductName.setTextColor(((colorForLayoutToIntTvProductNameAndroidColorBlackTvProductNameAndroidColorBlackTvProductNameAndroidColorBlack)));
            this.tvVariantName.setTextColor(((colorForLayoutToIntTvVariantNameAndroidColorBlackTvVariantNameAndroidColorBlackTvVariantNameAndroidColorBlack)));
        }
        // Written only for a style change or a full refresh, using the colour chosen above.
        if ((dirtyFlags & 0x5L) != 0) {

            this.viewCancel.setCardBackgroundColor(((colorForLayoutToIntViewCancelAndroidColorBlackViewCancelAndroidColorBlackViewCancelAndroidColorBlack)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): gameStyle
        flag 2 (0x4L): null
    flag mapping end*/
}
