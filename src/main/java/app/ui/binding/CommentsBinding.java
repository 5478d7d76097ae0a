/*
 * Colors a points-exchange dialog from a Style: the title and balance text, the points input, a
 * divider tint and a card background. setStyle registers the Style as observed field 0, sets dirty
 * bit 0x1 and requests a rebind; a later change notice from that Style sets the same bit through
 * onFieldChange, and invalidateAll sets bit 0x8. executeBindings takes and clears the bits under
 * the lock and reads the four color strings only when bit 0x1 or 0x8 is set, using fixed colors
 * for any string that is null. setDialog and setGuest only store their argument.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.PointsExchangeDialog;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;
import androidx.databinding.adapters.Converters;

public class CommentsBinding extends ConvertPointsDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three views found by id take indices 6 to 8; the constructor casts all nine slots of the
     * array mapBindings returns, 0 through 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCancel, 6);
        sViewsWithIds.put(R.id.imageComments, 7);
        sViewsWithIds.put(R.id.btRedeem, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View dividerView;
    /**
     * Bit 0x1 is the style, 0x2 the guest and 0x8 invalidateAll; executeBindings uses the bits
     * from 0x10 to 0x2000 only in its local copy, to record which branch of each null check was
     * taken.
     */
    private long mDirtyFlags = -1L;
    public CommentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (CustomButton) bindings[8]
            , (EditText) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (CardView) bindings[1]
            );
        // Clears the tag each bound view carried for mapping, now that the view is held in a
        // field.
        this.pointsInput.setTag(null);
        this.balanceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[4];
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Starts the first pass with bit 0x8, so every color is computed even before any style is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * localFieldId 0 is the Style, as registered in setStyle, and 1 the Guest; any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
            case 1 :
                return onChangeGuest((Guest) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty; a notice about any other property of the Style
     * returns false and leaves the flags unchanged.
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
    /**
     * Sets bit 0x2, which executeBindings does not test, so a guest change alone changes no view
     * while hasPendingBindings reports true until the next pass.
     */
    private boolean onChangeGuest(Guest Guest, int fieldId) {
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
        // Copies and clears the flags in one locked step, so a change that arrives while this pass
        // runs sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String styleImageTextLightColor = null;
        String styleHeaderFontColor = null;
        String styleBordersAndDividersColor = null;
        String styleParagraphFontColor = null;
        boolean styleIsLightTextColorNull = false;
        boolean styleIsHeaderColorNull = false;
        boolean styleIsBordersAndDividersNull = false;
        boolean styleIsParagraphFontColorNull = false;
        int colorForLayoutStyleLightTextColor = 0;
        int colorForLayoutStyleHeaderFontColor = 0;
        int colorForLayoutStyleBordersAndDividersColor = 0;
        int colorForLayoutStyleParagraphFontColor = 0;
        int pointsInputGetTextColorStyleIsLightTextColorNullAndroidColorBlackColorForLayoutStyleParagraphFontColorAndroidColorBlack = 0;
        int balanceTextGetTextColorStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColor = 0;
        int titleTextGetTextColorStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColor = 0;
        int dividerViewGetBackgroundTintStyleIsBordersAndDividersNullAndroidColorBlackColorForLayoutStyleBordersAndDividersColor = 0;
        int cardViewGetCardBackgroundColorStyleIsLightTextColorNullAndroidColorWhiteColorForLayoutStyleLightTextColor = 0;
        // Read from style, which setStyle writes.
        Style Style = this.style;
        // Bit 0x1 or 0x8 must be set; with a null style all four strings stay null and every view
        // gets its fallback color.
        if((dirtyFlags & 0x9L) != 0) {



                if (Style != null) {
                    // read style.imageTextLightColor
                    styleImageTextLightColor = Style.getImageTextLightColor();
                    // read style.headerFontColor
                    styleHeaderFontColor = Style.getHeaderFontColor();
                    // read style.bordersAndDividersColor
                    styleBordersAndDividersColor = Style.getBordersAndDividersColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = Style.getParagraphFontColor();
                }


                // read style.imageTextLightColor == null
                styleIsLightTextColorNull = (styleImageTextLightColor) == (null);
                // read style.headerFontColor == null
                styleIsHeaderColorNull = (styleHeaderFontColor) == (null);
                // read style.bordersAndDividersColor == null
                styleIsBordersAndDividersNull = (styleBordersAndDividersColor) == (null);
                // read style.paragraphFontColor == null
                styleIsParagraphFontColorNull = (styleParagraphFontColor) == (null);
            // Each null check picks one of two bits in the local copy, and the lookups below run
            // only on the non-null bit, so getColorForLayout never receives a null string here.
            // Example: a non-null header color sets 0x10 and 0x40, and the 0x50 test below then
            // fetches it once for both the title and the balance text.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleIsLightTextColorNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleIsHeaderColorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleIsBordersAndDividersNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleIsParagraphFontColorNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Each lookup also needs Style to be non-null; with a null Style the flags already point
        // every view at its fallback, so these zero defaults are never applied.
        if ((dirtyFlags & 0x400L) != 0) {

                if (Style != null) {
                    // read style.getColorForLayout(style.paragraphFontColor)
                    colorForLayoutStyleParagraphFontColor = Style.getColorForLayout(styleParagraphFontColor);
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (Style != null) {
                    // read style.getColorForLayout(style.imageTextLightColor)
                    colorForLayoutStyleLightTextColor = Style.getColorForLayout(styleImageTextLightColor);
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (Style != null) {
                    // read style.getColorForLayout(style.bordersAndDividersColor)
                    colorForLayoutStyleBordersAndDividersColor = Style.getColorForLayout(styleBordersAndDividersColor);
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

                if (Style != null) {
                    // read style.getColorForLayout(style.headerFontColor)
                    colorForLayoutStyleHeaderFontColor = Style.getColorForLayout(styleHeaderFontColor);
                }
        }

        // Example: a style whose only non-null color is the header one gives the title and balance
        // text that color, black for the divider tint and the input text, and white for the card.
        if ((dirtyFlags & 0x9L) != 0) {

                // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                titleTextGetTextColorStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColor = ((styleIsHeaderColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(titleText, android.R.color.black)) : (colorForLayoutStyleHeaderFontColor));
                balanceTextGetTextColorStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColor = ((styleIsHeaderColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(balanceText, android.R.color.black)) : (colorForLayoutStyleHeaderFontColor));
                // read style.bordersAndDividersColor == null ? @android:color/black : style.getColorForLayout(style.bordersAndDividersColor)
                dividerViewGetBackgroundTintStyleIsBordersAndDividersNullAndroidColorBlackColorForLayoutStyleBordersAndDividersColor = ((styleIsBordersAndDividersNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(dividerView, android.R.color.black)) : (colorForLayoutStyleBordersAndDividersColor));
                // read style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                pointsInputGetTextColorStyleIsLightTextColorNullAndroidColorBlackColorForLayoutStyleParagraphFontColorAndroidColorBlack = ((styleIsParagraphFontColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(pointsInput, android.R.color.black)) : (colorForLayoutStyleParagraphFontColor));
                // read style.imageTextLightColor == null ? @color/white : style.getColorForLayout(style.imageTextLightColor)
                cardViewGetCardBackgroundColorStyleIsLightTextColorNullAndroidColorWhiteColorForLayoutStyleLightTextColor = ((styleIsLightTextColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(cardView, R.color.white)) : (colorForLayoutStyleLightTextColor));

            // The points input takes its color from the paragraph font color, not from
            // imageTextLightColor; only the card background uses that one.
            this.pointsInput.setTextColor(pointsInputGetTextColorStyleIsLightTextColorNullAndroidColorBlackColorForLayoutStyleParagraphFontColorAndroidColorBlack);
            this.balanceText.setTextColor(balanceTextGetTextColorStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColor);
            // The tint color is wrapped in a ColorStateList because setBackgroundTintList takes a
            // state list rather than a single color.
            this.dividerView.setBackgroundTintList(Converters.convertColorToColorStateList(dividerViewGetBackgroundTintStyleIsBordersAndDividersNullAndroidColorBlackColorForLayoutStyleBordersAndDividersColor));
            this.titleText.setTextColor(titleTextGetTextColorStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColor);
            this.cardView.setCardBackgroundColor(cardViewGetCardBackgroundColorStyleIsLightTextColorNullAndroidColorWhiteColorForLayoutStyleLightTextColor);
        }
    }
    /**
     * Stores the dialog without setting a bit or requesting a rebind; no step in executeBindings
     * reads it.
     */
    @Override
    public void setDialog(PointsExchangeDialog Dialog) {
        this.dialog = Dialog;
    }
    /**
     * Stores the guest without registering it, setting a bit or requesting a rebind.
     */
    @Override
    public void setGuest(Guest Guest) {
        this.guest = Guest;
    }
    /**
     * Registers the new Style as observed field 0 before storing it, so its later change notices
     * reach onChangeStyle; then sets bit 0x1, notifies property id 26 and requests a pass that
     * recolors the views.
     */
    @Override
    public void setStyle(Style Style) {
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

}
