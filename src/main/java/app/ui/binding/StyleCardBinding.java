/*
 * Colors a scrolling promo card from a Style: the title, subtitle, detail and footer text, the
 * card background and a tint on the scroll view. Change notices from the Style observed as field 0
 * set dirty bit 0x1 and invalidateAll sets 0x2; executeBindings reads the style field when either
 * bit is set. Each of the four color strings is resolved through Style.getColorForLayout when
 * non-null, or replaced by a fixed resource color when null. The two image views found by id are
 * passed to the superclass and are not colored here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;
import androidx.databinding.adapters.Converters;

public class StyleCardBinding extends PromoCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take indices 6 and 7; the constructor casts all eight slots, 0 through 7, of the
     * array mapBindings returns, with index 0 as the scroll view root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCancel, 6);
        sViewsWithIds.put(R.id.ivQrCode, 7);
    }
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Bit 0x1 is the style and 0x2 invalidateAll; executeBindings uses higher bits only in its
     * local copy. The constructor replaces the initial all-ones value.
     */
    private long mDirtyFlags = -1L;
    public StyleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StyleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (CardView) bindings[1]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag each bound view carried for mapping; the image views found by id are not
        // touched.
        this.scrollView.setTag(null);
        this.footerText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass apply every fallback color even when no style has been
        // stored yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other property id returns false and leaves the flags as
     * they are.
     */
    private boolean onChangeStyle(Style Style, int fieldId) {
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
        // Takes and clears the flags in one locked step, so a change arriving mid-pass sets a new
        // bit for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String styleImageTextLightColor = null;
        String styleHeaderFontColor = null;
        String styleBackgroundColor = null;
        String styleParagraphFontColor = null;
        boolean styleIsLightTextNull = false;
        boolean styleIsHeaderTextNull = false;
        boolean styleIsBackgroundNull = false;
        boolean styleIsParagraphColorLabelNull = false;
        int colorForLayoutStyleLightTextColor = 0;
        int colorForLayoutStyleHeaderFontColor = 0;
        int colorForLayoutStyleBackgroundColor = 0;
        int colorForLayoutStyleParagraphFontColor = 0;
        int scrollViewGetBackgroundColorStyleIsBackgroundNullAndroidColorTransparentColorForLayoutStyleBackgroundColor = 0;
        int titleTextGetTextColorStyleIsHeaderTextNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack = 0;
        int subtitleTextGetTextColorStyleIsHeaderTextNullAndroidColorBlackStyleIsLightTextNullStyleIsBackgroundNullColorForLayoutStyleHeaderFontColorAndroidxDatabindingViewDataBindingSafeUnboxStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack = 0;
        int descriptionTextGetTextColorStyleIsHeaderTextNullAndroidColorBlackStyleIsLightTextNullStyleIsBackgroundNullColorForLayoutStyleHeaderFontColorAndroidxDatabindingViewDataBindingSafeUnboxStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack = 0;
        int footerTextGetTextColorStyleIsParagraphColorLabelNullAndroidColorBlackColorForLayoutStyleParagraphFontColor = 0;
        int cardGetBackgroundColorStyleIsLightTextNullAndroidColorWhiteColorForLayoutStyleLightTextColor = 0;
        // Read once into a local so every step of this pass works on the same object.
        Style Style = this.style;
        // Runs on bit 0x1 or 0x2; with a null style the four strings stay null and each view gets
        // its fallback.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Style != null) {
                    // read style.imageTextLightColor
                    styleImageTextLightColor = Style.getImageTextLightColor();
                    // read style.headerFontColor
                    styleHeaderFontColor = Style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = Style.getBackgroundColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = Style.getParagraphFontColor();
                }


                // read style.imageTextLightColor == null
                styleIsLightTextNull = (styleImageTextLightColor) == (null);
                // read style.headerFontColor == null
                styleIsHeaderTextNull = (styleHeaderFontColor) == (null);
                // read style.backgroundColor == null
                styleIsBackgroundNull = (styleBackgroundColor) == (null);
                // read style.paragraphFontColor == null
                styleIsParagraphColorLabelNull = (styleParagraphFontColor) == (null);
            // Each null check picks one of two bits in the local copy, and the lookups below test
            // only the non-null ones, so getColorForLayout is called only with a string that
            // exists.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleIsLightTextNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // The header color feeds three text views, so each branch sets three bits: 0x4, 0x10
            // and 0x100 when present, 0x8, 0x20 and 0x200 when null.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleIsHeaderTextNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleIsBackgroundNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Paragraph color sets 0x40 when present and 0x80 when null; only 0x40 triggers a
            // lookup.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleIsParagraphColorLabelNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Each lookup also needs a non-null Style, which always holds when a non-null bit is set,
        // since a null Style leaves all four strings null.
        if ((dirtyFlags & 0x40L) != 0) {

                if (Style != null) {
                    // read style.getColorForLayout(style.paragraphFontColor)
                    colorForLayoutStyleParagraphFontColor = Style.getColorForLayout(styleParagraphFontColor);
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (Style != null) {
                    // read style.getColorForLayout(style.backgroundColor)
                    colorForLayoutStyleBackgroundColor = Style.getColorForLayout(styleBackgroundColor);
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (Style != null) {
                    // read style.getColorForLayout(style.imageTextLightColor)
                    colorForLayoutStyleLightTextColor = Style.getColorForLayout(styleImageTextLightColor);
                }
        }
        // 0x114 is the union of the three non-null header bits, so one lookup serves the title,
        // subtitle and detail text. Example: headerFontColor set and the others null gives bits
        // 0x4, 0x10 and 0x100, so this lookup runs and the other three are skipped.
        if ((dirtyFlags & 0x114L) != 0) {

                if (Style != null) {
                    // read style.getColorForLayout(style.headerFontColor)
                    colorForLayoutStyleHeaderFontColor = Style.getColorForLayout(styleHeaderFontColor);
                }
        }

        // Example: a style with only backgroundColor set gives the scroll view the looked-up tint,
        // black to all four texts and white to the card.
        if ((dirtyFlags & 0x3L) != 0) {

                // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                descriptionTextGetTextColorStyleIsHeaderTextNullAndroidColorBlackStyleIsLightTextNullStyleIsBackgroundNullColorForLayoutStyleHeaderFontColorAndroidxDatabindingViewDataBindingSafeUnboxStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack = ((styleIsHeaderTextNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(detailText, android.R.color.black)) : (colorForLayoutStyleHeaderFontColor));
                // The subtitle and detail text repeat the title's choice, each loading black
                // against its own view's context when the header color is null.
                subtitleTextGetTextColorStyleIsHeaderTextNullAndroidColorBlackStyleIsLightTextNullStyleIsBackgroundNullColorForLayoutStyleHeaderFontColorAndroidxDatabindingViewDataBindingSafeUnboxStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack = ((styleIsHeaderTextNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, android.R.color.black)) : (colorForLayoutStyleHeaderFontColor));
                // read style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                footerTextGetTextColorStyleIsParagraphColorLabelNullAndroidColorBlackColorForLayoutStyleParagraphFontColor = ((styleIsParagraphColorLabelNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(footerText, android.R.color.black)) : (colorForLayoutStyleParagraphFontColor));
                // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                titleTextGetTextColorStyleIsHeaderTextNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack = ((styleIsHeaderTextNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(titleText, android.R.color.black)) : (colorForLayoutStyleHeaderFontColor));
                // read style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
                scrollViewGetBackgroundColorStyleIsBackgroundNullAndroidColorTransparentColorForLayoutStyleBackgroundColor = ((styleIsBackgroundNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(scrollView, R.color.transparent)) : (colorForLayoutStyleBackgroundColor));
                // read style.imageTextLightColor == null ? @color/white : style.getColorForLayout(style.imageTextLightColor)
                cardGetBackgroundColorStyleIsLightTextNullAndroidColorWhiteColorForLayoutStyleLightTextColor = ((styleIsLightTextNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(card, R.color.white)) : (colorForLayoutStyleLightTextColor));

            // The background color is applied as a background tint wrapped in a ColorStateList,
            // not through setBackgroundColor; the transparent resource is the fallback.
            this.scrollView.setBackgroundTintList(Converters.convertColorToColorStateList(scrollViewGetBackgroundColorStyleIsBackgroundNullAndroidColorTransparentColorForLayoutStyleBackgroundColor));
            // The footer is the only view driven by paragraphFontColor.
            this.footerText.setTextColor(footerTextGetTextColorStyleIsParagraphColorLabelNullAndroidColorBlackColorForLayoutStyleParagraphFontColor);
            this.titleText.setTextColor(titleTextGetTextColorStyleIsHeaderTextNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack);
            this.subtitleText.setTextColor(subtitleTextGetTextColorStyleIsHeaderTextNullAndroidColorBlackStyleIsLightTextNullStyleIsBackgroundNullColorForLayoutStyleHeaderFontColorAndroidxDatabindingViewDataBindingSafeUnboxStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack);
            this.detailText.setTextColor(descriptionTextGetTextColorStyleIsHeaderTextNullAndroidColorBlackStyleIsLightTextNullStyleIsBackgroundNullColorForLayoutStyleHeaderFontColorAndroidxDatabindingViewDataBindingSafeUnboxStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack);
            // The card background is the only value taken from imageTextLightColor, falling back
            // to the white resource.
            this.card.setCardBackgroundColor(cardGetBackgroundColorStyleIsLightTextNullAndroidColorWhiteColorForLayoutStyleLightTextColor);
        }
    }

}
