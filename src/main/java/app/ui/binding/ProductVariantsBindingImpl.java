/*
 * Colours a product-variant screen from two Style objects. The default style sets one card's
 * background, and the selected style sets a second card's background and six text colours. Each
 * setter registers its style in an observable slot (0 for default, 1 for selected), stores it,
 * sets its dirty bit and requests a rebind; onFieldChange turns whole-object change notices into
 * the same bits. executeBindings snapshots and clears the bits under the lock and reads the colour
 * strings. It converts non-null strings with getColorForLayout, substitutes resource colours for
 * null ones, and then updates only the views whose style changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class ProductVariantsBindingImpl extends SpinningWheelDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the 20 views that take no expressions their slots 9 to 28 in the bindings array; slots
     * 0 to 8 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.progressAnimation, 9);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clMain, 11);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.bgAnimation, 12);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.textAnimation, 13);

        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clMultiVariants, 14);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvVariant1, 15);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvVariant2, 18);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvVariant3, 21);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvVariant4, 24);

        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvSingleVariant, 27);

        // Images
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground, 28);

        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground1, 16);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivProduct1, 17);

        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground2, 19);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivProduct2, 20);

        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground3, 22);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivProduct3, 23);

        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground4, 25);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivProduct4, 26);

    }

    // bit 0x1: defaultStyle, 0x2: selectedStyle, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ProductVariantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 slots span every index from 0 to 28 used by the table above and by the constructor's
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ProductVariantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two registration slots used by setDefaultStyle (0)
        // and setSelectedStyle (1).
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

        // Clears the tags on the nine views that mapping located, then attaches the binding to the
        // root and schedules the first pass.
        this.cardTwo.setTag(null);
        this.scrollView.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.cardSeven.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and the 0x6 tests in executeBindings, so a full
                // rebind recolours all eight coloured views.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the default style and slot 1 the selected style; any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImageStyle((Style) object, fieldId);
            case 1 :
                return onChangeFinalStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageStyle(Style ImageStyle, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Only a whole-object notice (fieldId 0) marks the default style dirty with 0x1.
            // Property-level notices return false and trigger no rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeFinalStyle(Style FinalStyle, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            // The selected style follows the same rule and sets 0x2.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a setter running during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int textOneColor = 0;
        int cardTwoSelectedColor = 0;
        int textTwoColor = 0;
        int textThreeColor = 0;
        int textFourColor = 0;
        int textFiveColor = 0;
        int textSixColor = 0;
        int cardSevenImageColor = 0;
        String imageStyleImageTextLightColor = null;
        int imageStyleImageTextLightColorRGBA = 0;
        boolean imageStyleImageTextLightColorRGBAJavaLangStringNull = false;
        // Each style field is read once into a local, so the whole pass works from the same pair
        // even if a setter replaces a field meanwhile.
        Style imageStyle = defaultStyle;

        String finalStyleFinalScreenSecondaryFontColor = null;
        String finalStyleMainFontColor = null;
        boolean finalStyleMainFontColorRGBAJavaLangStringNull = false;
        String finalStyleFinalScreenTextBackgroundColor = null;
        int finalScreenSecondaryFontColorSecondaryFontColorRGBA = 0;
        boolean finalStyleFinalScreenSecondaryFontColorRGBAJavaLangStringNull = false;
        int finalScreenTextBackgroundColorRGBA = 0;
        boolean finalStyleFinalScreenTextBackgroundColorRGBAJavaLangStringNull = false;
        int mainFontColorRGBA = 0;
        Style finalStyle = selectedStyle;

        // Default-style branch, run for 0x1 or 0x4. For example, setSelectedStyle alone gives 0x2
        // & 0x5 = 0 and skips it.
        if ((dirtyFlags & 0x5L) != 0) {


                if (imageStyle != null) {
                    // read ImageStyle.ImageTextLightColor
                    imageStyleImageTextLightColor = imageStyle.getImageTextLightColor();
                }


                // read ImageStyle.ImageTextLightColor == null
                imageStyleImageTextLightColorRGBAJavaLangStringNull = (imageStyleImageTextLightColor) == (null);
            // 0x800 marks a colour string to convert and 0x1000 a missing one; a null default
            // style takes the 0x1000 path because the string stays null.
            if((dirtyFlags & 0x5L) != 0) {
                if(imageStyleImageTextLightColorRGBAJavaLangStringNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Selected-style branch, run for 0x2 or 0x4. All three strings stay null when the selected
        // style is null, so every view it controls falls back to black.
        if ((dirtyFlags & 0x6L) != 0) {


                if (finalStyle != null) {
                    // read FinalStyle.FinalScreenSecondaryFontColor
                    finalStyleFinalScreenSecondaryFontColor = finalStyle.getFinalScreenSecondaryFontColor();
                    // read FinalStyle.FinalScreenTextBackgroundColor
                    finalStyleFinalScreenTextBackgroundColor = finalStyle.getFinalScreenTextBackgroundColor();
                    // read FinalStyle.MainFontColor
                    finalStyleMainFontColor = finalStyle.getFinalScreenMainFontColor();
                }


                // read FinalStyle.FinalScreenSecondaryFontColor == null
                finalStyleFinalScreenSecondaryFontColorRGBAJavaLangStringNull = (finalStyleFinalScreenSecondaryFontColor) == (null);
                // read FinalStyle.FinalScreenTextBackgroundColor == null
                finalStyleFinalScreenTextBackgroundColorRGBAJavaLangStringNull = (finalStyleFinalScreenTextBackgroundColor) == (null);
                // read FinalStyle.MainFontColor == null
                finalStyleMainFontColorRGBAJavaLangStringNull = (finalStyleMainFontColor) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                // When the secondary colour exists, 0x20, 0x80, 0x200, 0x2000 and 0x8000 are
                // added. Their sum is the 0xa2a0 mask tested before converting that colour, and
                // the null path adds none of them.
                if(finalStyleFinalScreenSecondaryFontColorRGBAJavaLangStringNull) {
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
                // 0x20000 means the text background colour string is present and needs converting.
                if(finalStyleFinalScreenTextBackgroundColorRGBAJavaLangStringNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // 0x8 means the main font colour string is present and needs converting.
                if(finalStyleMainFontColorRGBAJavaLangStringNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Each conversion is guarded by the presence bit set above and a null check on the style,
        // so a missing colour string skips the call.
        if ((dirtyFlags & 0x20000L) != 0 && finalStyle != null) {
                    // read FinalStyle.FinalScreenTextBackgroundColor.RGBA()
                    finalScreenTextBackgroundColorRGBA = finalStyle.getColorForLayout(finalStyleFinalScreenTextBackgroundColor);
        }
        if ((dirtyFlags & 0x800L) != 0 && imageStyle != null) {
                    // read ImageStyle.ImageTextLightColor.RGBA()
                    imageStyleImageTextLightColorRGBA = imageStyle.getColorForLayout(imageStyleImageTextLightColor);
        }
        if ((dirtyFlags & 0x8L) != 0 && finalStyle != null) {
                    // read FinalStyle.MainFontColor.RGBA()
                    mainFontColorRGBA = finalStyle.getColorForLayout(finalStyleMainFontColor);
        }
        // Any one of the 0xa2a0 bits is enough to convert the secondary colour, and this one
        // converted value is shared by five text views.
        if ((dirtyFlags & 0xa2a0L) != 0 && finalStyle != null) {
                    // read FinalStyle.FinalScreenSecondaryFontColor.RGBA()
                    finalScreenSecondaryFontColorSecondaryFontColorRGBA = finalStyle.getColorForLayout(finalStyleFinalScreenSecondaryFontColor);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a selected style with a main colour but no secondary colour gives textFive
            // its converted colour, while textOne to textFour and textSix fall back to black.
            if (finalStyleMainFontColorRGBAJavaLangStringNull) {
                textFiveColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.textFive, android.R.color.black);
            }
            else {
                textFiveColor = mainFontColorRGBA;
            }
            if (finalStyleFinalScreenSecondaryFontColorRGBAJavaLangStringNull) {
                textSixColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.textSix, android.R.color.black);
                textTwoColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.textTwo, android.R.color.black);
                textFourColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.textFour, android.R.color.black);
                textOneColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.textOne, android.R.color.black);
                textThreeColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.textThree, android.R.color.black);
            }
            else
            {
                textSixColor = finalScreenSecondaryFontColorSecondaryFontColorRGBA;
                textTwoColor = finalScreenSecondaryFontColorSecondaryFontColorRGBA;
                textFourColor = finalScreenSecondaryFontColorSecondaryFontColorRGBA;
                textOneColor = finalScreenSecondaryFontColorSecondaryFontColorRGBA;
                textThreeColor = finalScreenSecondaryFontColorSecondaryFontColorRGBA;
            }
            // A missing text background colour paints cardTwo black as well.
            if (finalStyleFinalScreenTextBackgroundColorRGBAJavaLangStringNull) {
                cardTwoSelectedColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.cardTwo, android.R.color.black);
            }
            else {
                cardTwoSelectedColor = finalScreenTextBackgroundColorRGBA;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The default style's fallback is the app's white resource, not black, so a null
            // default style leaves cardSeven white.
            if (imageStyleImageTextLightColorRGBAJavaLangStringNull) {
                cardSevenImageColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.cardSeven, pl.selvario.mylbpro.R.color.white);
            }
            else {
                cardSevenImageColor = imageStyleImageTextLightColorRGBA;
            }
        }

        // setSelectedStyle alone (0x2) updates these seven views and leaves cardSeven untouched;
        // setDefaultStyle alone (0x1) does the opposite.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardTwo.setCardBackgroundColor(cardTwoSelectedColor);
            this.textOne.setTextColor(textOneColor);
            this.textTwo.setTextColor(textTwoColor);
            this.textThree.setTextColor(textThreeColor);
            this.textFour.setTextColor(textFourColor);
            this.textFive.setTextColor(textFiveColor);
            this.textSix.setTextColor(textSixColor);
        }
        if((dirtyFlags & 0x5L) != 0) {
            this.cardSeven.setCardBackgroundColor(cardSevenImageColor);
        }
    }

    @Override
    public void setDefaultStyle(Style DefaultStyle) {
        // Registering at slot 0 routes later change notices of this style to onChangeImageStyle,
        // and bit 0x1 limits the next pass to cardSeven.
        updateRegistration(0, DefaultStyle);
        this.defaultStyle = DefaultStyle;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSelectedStyle(Style SelectedStyle) {
        // Slot 1 routes this style's change notices to onChangeFinalStyle, and bit 0x2 limits the
        // next pass to cardTwo and the six text views.
        updateRegistration(1, SelectedStyle);
        this.selectedStyle = SelectedStyle;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
