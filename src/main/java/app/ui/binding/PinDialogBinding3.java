/*
 * Binds a PIN entry dialog card to a Style, colouring the card background and the title and
 * subtitle text. setStyle re-registers the style as observed field 0, sets bit 0x1 and requests a
 * rebind. Later changes on that style with field id 0 set the same bit through onFieldChange, and
 * invalidateAll sets 0x4. executeBindings copies and clears the bits, then reads the three colour
 * strings and records for each whether to use the style value or a platform default (black text,
 * white card). It converts only the non-null strings through getColorForLayout and then applies
 * all three colours.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.PinDialog;
import com.ralderel.model.Style;
import com.mukesh.OtpView;

import pl.selvario.mylbpro.R;

public class PinDialogBinding3 extends PinDialogBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 11 are found by id. Indices 0 to 2 (card, title, subtitle) come from
        // binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.clPin, 3);
        sViewsWithIds.put(R.id.otpPin, 4);
        sViewsWithIds.put(R.id.clButtons, 5);
        sViewsWithIds.put(R.id.btConfirm, 6);
        sViewsWithIds.put(R.id.btCancel, 7);
        sViewsWithIds.put(R.id.clButtonsWithSkip, 8);
        sViewsWithIds.put(R.id.btConfirmSkip, 9);
        sViewsWithIds.put(R.id.btSkip, 10);
        sViewsWithIds.put(R.id.btCancelSkip, 11);
    }

    // views
    private final CardView mCardView;
    private long mDirtyFlags = -1L;

    public PinDialogBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PinDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the style at index 0.
        super(bindingComponent, root, 1
                // btCancel
                , (CustomButton) bindings[7]
                // btCancelSkip
                , (CustomButton) bindings[11]
                // btConfirm
                , (CustomButton) bindings[6]
                // btConfirmSkip
                , (CustomButton) bindings[9]
                // btSkip
                , (CustomButton) bindings[10]
                // clButtons
                , (ConstraintLayout) bindings[5]
                // clButtonsWithSkip
                , (ConstraintLayout) bindings[8]
                // clPin
                , (ConstraintLayout) bindings[3]
                // otpPin
                , (OtpView) bindings[4]
                // subtitleText
                , (TextView) bindings[2]
                // titleText
                , (TextView) bindings[1]
        );
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; the 0x5 mask in executeBindings tests it together with
            // the style bit 0x1.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step keeps changes that arrive during the
            // update for the next pass.
            mDirtyFlags = 0;
        }
        int cardViewCardBackgroundColor = 0;
        boolean styleHeaderFontColorNull = false;
        boolean styleParagraphFontColorNull = false;
        int titleTextTextColor = 0;
        int subtitleTextTextColor = 0;
        boolean styleBackgroundColorNull = false;
        int style_getColorForLayout_2 = 0;
        int style_getColorForLayout_1 = 0;
        int style_getColorForLayout = 0;
        String styleHeaderFontColor = null;
        String styleBackgroundColor = null;
        String styleParagraphFontColor = null;
        Style style = this.style;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null style all three strings stay null, so every colour falls back to its
            // resource default.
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
            // flag bits decide between the resource colours and the style's colours
            if ((dirtyFlags & 0x5L) != 0) {
                // Each colour gets a pair of bits: header 0x20 when set or 0x40 when null,
                // background 0x80 or 0x100, paragraph 0x8 or 0x10. Only the set bits are tested
                // below, so getColorForLayout is never handed a null string.
                if (styleHeaderFontColorNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (styleBackgroundColorNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (styleParagraphFontColorNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Worked case: setStyle makes the flags 0x1. A header and paragraph colour with no
        // background colour yields 0x1|0x20|0x100|0x8 = 0x129, so the header and paragraph
        // conversions run and the background one is skipped.
        if ((dirtyFlags & 0x8L) != 0 && style != null) {
            // read style.getColorForLayout(style.paragraphFontColor)
            style_getColorForLayout = style.getColorForLayout(styleParagraphFontColor);
        }
        if ((dirtyFlags & 0x80L) != 0 && style != null) {
            // read style.getColorForLayout(style.backgroundColor)
            style_getColorForLayout_2 = style.getColorForLayout(styleBackgroundColor);
        }
        if ((dirtyFlags & 0x20L) != 0 && style != null) {
            // read style.getColorForLayout(style.headerFontColor)
            style_getColorForLayout_1 = style.getColorForLayout(styleHeaderFontColor);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The defaults come from android.R.color resources, read through each view's context.
            subtitleTextTextColor = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.subtitleText, android.R.color.black) : style_getColorForLayout;
            titleTextTextColor = styleHeaderFontColorNull ? ViewDataBinding.getColorFromResource(this.titleText, android.R.color.black) : style_getColorForLayout_1;
            cardViewCardBackgroundColor = styleBackgroundColorNull ? ViewDataBinding.getColorFromResource(this.mCardView, android.R.color.white) : style_getColorForLayout_2;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // All three setters run on every style change or full rebind, default colours
            // included, so an earlier custom colour is overwritten.
            this.mCardView.setCardBackgroundColor(cardViewCardBackgroundColor);
            this.subtitleText.setTextColor(subtitleTextTextColor);
            this.titleText.setTextColor(titleTextTextColor);
        }
    }

    @Override
    public void setDialog(PinDialog dialog) {
        // No dirty bit is set and no rebind is requested here; executeBindings reads only the
        // style.
        this.dialog = dialog;
    }

    @Override
    public void setStyle(Style style) {
        // Registering before assigning moves the observer from any previous style to this one, so
        // its later changes reach onFieldChange as local field 0.
        updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // Schedules executeBindings to apply the pending 0x1 bit.
        super.requestRebind();
    }
}
