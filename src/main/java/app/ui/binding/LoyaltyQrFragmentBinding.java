/*
 * Binds a Style to a loyalty QR card screen by colouring its body layout, cards, divider and seven
 * text views. setStyle, or a change reported by the observed style, sets a dirty bit and asks for
 * a rebind. executeBindings later takes the bits under the lock and reads the style's colour
 * names. It converts each name through getColorForLayout and, for any missing name, falls back to
 * a resource colour before writing every colour to its view. The dirty-flag field is the only
 * state these paths share, and each method that touches it does so inside a block synchronised on
 * the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Style;

public class LoyaltyQrFragmentBinding extends MyCardFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to fixed slots 13 to 27 of the bindings array. Slots
     * 0 to 12 are left for views found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clMain, 13);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glStart, 14);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glEnd, 15);

        sViewsWithIds.put(pl.selvario.mylbpro.R.id.bgAnimation, 16);

        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivHeader, 17);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 18);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvQRContainer, 19);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvQR, 20);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivQrCode, 21);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvDetails, 22);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivPoints, 23);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glValuePoints, 24);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clVouchers, 25);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivVouchers, 26);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glValueVouchers, 27);

    }

    /**
     * Bit 0x1 means the style object changed and 0x2 means a full invalidate. executeBindings adds
     * higher bits to its local copy only, to record which colours are present. Starting at -1 sets
     * every bit, so the binding counts as pending until invalidateAll or executeBindings replaces
     * the value.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves all 28 view slots from the root in one pass and hands the array to the private
     * constructor.
     */
    public LoyaltyQrFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private LoyaltyQrFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot is declared: the style, at index 0. Each array slot is cast to
        // the type the parent constructor expects in that position, so this order must match the
        // parent's parameter list.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
        );

        // Views found by binding tags get their tag cleared once captured, so the tag no longer
        // holds the lookup marker.
        this.bodyLayout.setTag(null);
        this.secondCardView.setTag(null);
        this.fifthCardView.setTag(null);

        this.scrollView.setTag(null);
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        this.thirdTitle.setTag(null);
        this.fourthTitle.setTag(null);
        this.fifthTitle.setTag(null);
        this.sixthTitle.setTag(null);
        this.seventhTitle.setTag(null);

        this.dividerView.setTag(null);
        this.footerCardView.setTag(null);

        setRootTag(root);
        // invalidateAll runs last, after all views are stored. This means the first pass applies
        // the fallback colours even if no style is ever set.
        invalidateAll();
    }
    /**
     * Reached through onFieldChange for slot 0. Only field id 0 sets the style bit and returns
     * true, so other changes reported by the style do not cause a rebind here.
     */
    private boolean onChangeStyle(Style Style, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of the whole style object
            case 0:
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
            default:
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are replaced by 0x2. Because executeBindings
        // tests 0x3, every view is still rebound.
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object data, int fieldId) {
        // Slot 0 is the style registered in setStyle; changes on any other slot are ignored.
        switch (index) {
            case 0 :
            return onChangeStyle((Style) data, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setStyle arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Style style = this.mStyle;
        // Non-zero when either the style changed or everything was invalidated; this gate decides
        // whether the style is read at all.
        long styleChanged = dirtyFlags & 0x3L;
        String imageTextLightColor = null;
        int bodyLayoutBackground = 0;
        boolean paragraphFontColorNull;
        boolean imageTextLightColorNull;
        boolean headerFontColorNull;
        boolean backgroundColorNull;
        boolean secondaryFontColorNull;
        boolean qrCodeFrameColorNull;
        String headerFontColor;
        String backgroundColor;
        String secondaryFontColor;
        String qrCodeFrameColor;
        String paragraphFontColor;
        if (styleChanged != 0L) {
            // With a null style every colour name stays null, so each view below takes its
            // resource fallback.
            if (style != null) {
                imageTextLightColor = style.getImageTextLightColor();
                headerFontColor = style.getHeaderFontColor();
                backgroundColor = style.getBackgroundColor();
                secondaryFontColor = style.getSecondaryFontColor();
                qrCodeFrameColor = style.getQrCodeFrameColor();
                paragraphFontColor = style.getParagraphFontColor();
            } else {
                headerFontColor = null;
                backgroundColor = null;
                secondaryFontColor = null;
                qrCodeFrameColor = null;
                paragraphFontColor = null;
            }
            imageTextLightColorNull = imageTextLightColor == null;
            headerFontColorNull = headerFontColor == null;
            backgroundColorNull = backgroundColor == null;
            secondaryFontColorNull = secondaryFontColor == null;
            qrCodeFrameColorNull = qrCodeFrameColor == null;
            paragraphFontColorNull = paragraphFontColor == null;

            // the flag bits mark which style colours are resolved below
            if (styleChanged != 0L) {
                if (imageTextLightColorNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // These repeated 0x3 tests always pass here, because the outer branch already required
            // them and bits are only added since.
            if ((dirtyFlags & 0x3L) != 0L) {
                if (headerFontColorNull) {
                    dirtyFlags |= 0x80L | 0x80000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x40L | 0x40000L | 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (backgroundColorNull) {
                    dirtyFlags |= 0x20L | 0x200L | 0x2000000L | 0x8000000L;
                } else {
                    dirtyFlags |= 0x10L | 0x100L | 0x1000000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (secondaryFontColorNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (qrCodeFrameColorNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (paragraphFontColorNull) {
                    dirtyFlags |= 0x8L | 0x800L | 0x800000L;
                } else {
                    dirtyFlags |= 0x4L | 0x400L | 0x400000L;
                }
            }
        } else {
            // Without a style change nothing is read, and these defaults only satisfy definite
            // assignment; the views are left untouched further down.
            secondaryFontColor = null;
            paragraphFontColor = null;
            qrCodeFrameColor = null;
            backgroundColor = null;
            headerFontColor = null;
            paragraphFontColorNull = false;
            imageTextLightColorNull = false;
            headerFontColorNull = false;
            backgroundColorNull = false;
            secondaryFontColorNull = false;
            qrCodeFrameColorNull = false;
        }
        // A colour is converted only when its present bit is set and a style exists. Otherwise the
        // value is 0, and it is then replaced by a fallback or never written.
        int imageTextLightColorValue = (dirtyFlags & 0x1000L) != 0L && style != null ? style.getColorForLayout(imageTextLightColor) : 0;
        int dividerColor = (dirtyFlags & 0x10000L) != 0L && style != null ? style.getColorForLayout(qrCodeFrameColor) : 0;
        int secondTitleColor = (dirtyFlags & 0x4000L) != 0L && style != null ? style.getColorForLayout(secondaryFontColor) : 0;
        int paragraphColor;
        // 0x400404 is the union of the three present bits set for the paragraph colour. The
        // background mask 0x5000110 and the header mask 0x140040 below follow the same pattern.
        if ((dirtyFlags & 0x400404L) != 0L && style != null) {
            paragraphColor = style.getColorForLayout(paragraphFontColor);
        } else {
            paragraphColor = 0;
        }
        int backgroundColorValue;
        if ((dirtyFlags & 0x5000110L) != 0L && style != null) {
            backgroundColorValue = style.getColorForLayout(backgroundColor);
        } else {
            backgroundColorValue = 0;
        }
        int headerColor;
        if ((dirtyFlags & 0x140040L) != 0L && style != null) {
            headerColor = style.getColorForLayout(headerFontColor);
        } else {
            headerColor = 0;
        }
        long bindingsChanged = dirtyFlags & 0x3L;
        int fifthCardColor;
        int seventhTitleColor;
        int thirdTitleBackground;
        int fourthTitleColor;
        int footerCardColor;
        int fifthTitleColor;
        int secondCardColor;
        int thirdTitleColor;
        // a missing style colour falls back to a resource colour
        if (bindingsChanged != 0L) {
            thirdTitleColor = paragraphFontColorNull ? getColorFromResource(this.thirdTitle, android.R.color.black) : paragraphColor;
            fifthCardColor = backgroundColorNull ? getColorFromResource(this.fifthCardView, android.R.color.black) : backgroundColorValue;
            seventhTitleColor = headerFontColorNull ? getColorFromResource(this.seventhTitle, android.R.color.black) : headerColor;
            thirdTitleBackground = backgroundColorNull ? getColorFromResource(this.thirdTitle, pl.selvario.mylbpro.R.color.white) : backgroundColorValue;
            fourthTitleColor = paragraphFontColorNull ? getColorFromResource(this.fourthTitle, android.R.color.black) : paragraphColor;
            footerCardColor = imageTextLightColorNull ? getColorFromResource(this.footerCardView, pl.selvario.mylbpro.R.color.white) : imageTextLightColorValue;
            // secondTitleColor and dividerColor are overwritten in place, since they already hold
            // the converted value when the name is present.
            if (secondaryFontColorNull) {
                secondTitleColor = getColorFromResource(this.secondTitle, android.R.color.black);
            }
            if (qrCodeFrameColorNull) {
                dividerColor = getColorFromResource(this.dividerView, pl.selvario.mylbpro.R.color.defaultMainPageTextFieldsFontColor);
            }
            // fifthTitleColor takes headerColor before the next step may replace headerColor with
            // the fallback for firstTitle; both end up black when the header colour is missing.
            fifthTitleColor = headerFontColorNull ? getColorFromResource(this.fifthTitle, android.R.color.black) : headerColor;
            if (headerFontColorNull) {
                headerColor = getColorFromResource(this.firstTitle, android.R.color.black);
            }
            if (paragraphFontColorNull) {
                paragraphColor = getColorFromResource(this.sixthTitle, android.R.color.black);
            }
            bodyLayoutBackground = backgroundColorNull ? getColorFromResource(this.bodyLayout, android.R.color.black) : backgroundColorValue;
            secondCardColor = backgroundColorNull ? getColorFromResource(this.secondCardView, android.R.color.black) : backgroundColorValue;
        } else {
            // These zeros are never written, because the apply block below is gated by the same
            // change bits.
            thirdTitleColor = 0;
            secondCardColor = 0;
            fifthCardColor = 0;
            seventhTitleColor = 0;
            secondTitleColor = 0;
            paragraphColor = 0;
            headerColor = 0;
            dividerColor = 0;
            footerCardColor = 0;
            thirdTitleBackground = 0;
            fourthTitleColor = 0;
            fifthTitleColor = 0;
        }
        if (bindingsChanged != 0L) {
            // Plain views get their background as a colour drawable made from the int colour,
            // while cards take the colour directly.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bodyLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(bodyLayoutBackground));
            this.secondCardView.setCardBackgroundColor(secondCardColor);
            this.fifthCardView.setCardBackgroundColor(fifthCardColor);
            this.fourthTitle.setTextColor(fourthTitleColor);
            this.fifthTitle.setTextColor(fifthTitleColor);
            this.secondTitle.setTextColor(secondTitleColor);
            this.thirdTitle.setTextColor(thirdTitleColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdTitle, androidx.databinding.adapters.Converters.convertColorToDrawable(thirdTitleBackground));
            this.sixthTitle.setTextColor(paragraphColor);
            this.seventhTitle.setTextColor(seventhTitleColor);
            this.firstTitle.setTextColor(headerColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            this.footerCardView.setCardBackgroundColor(footerCardColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including those from the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setStyle(@Nullable Style Style) {
        // Registers the new style in observed slot 0 in place of the previous one, so later
        // changes on it arrive through onFieldChange.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            // Only bit 0x1 is set, which is enough for executeBindings to recolour every view from
            // the new style.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of the change before the rebind is requested, and mStyle
        // already holds the new value.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

}
