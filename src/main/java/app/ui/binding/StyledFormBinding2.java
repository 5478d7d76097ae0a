/*
 * Binds a styled form screen. The constructor maps 21 views, eleven by layout tag and ten by id,
 * and schedules a first pass. setStyle and any observed change to the registered Style set bit
 * 0x1, and invalidateAll sets bit 0x4. executeBindings reads six Style values, sets one present or
 * null bit for each view that uses a color, runs each getColorForLayout lookup at most once and
 * only when its color exists, and then applies text, hint and tint colors and one icon's
 * visibility. A null value always falls back to a resource color.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;
import pl.selvario.mylbpro.R;

public class StyledFormBinding2 extends FormScreenBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 11 to 20 are views found by id; slots 0 to 10 are the tagged views whose colors or
     * visibility executeBindings sets.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.vIsTest, 11);
        VIEW_IDS.put(R.id.loginImage, 12);
        VIEW_IDS.put(R.id.llContent, 13);
        VIEW_IDS.put(R.id.llForm, 14);
        VIEW_IDS.put(R.id.imageCountry, 15);
        VIEW_IDS.put(R.id.imagePhone, 16);
        VIEW_IDS.put(R.id.btContinue2, 17);
        VIEW_IDS.put(R.id.clProgress, 18);
        VIEW_IDS.put(R.id.progressBar, 19);
        VIEW_IDS.put(R.id.htmlFragment, 20);
    }

    /**
     * Bit 0x1 marks a style change and 0x4 marks invalidate all. Higher bits are derived only
     * inside executeBindings, so fields never hold them between passes.
     */
    private long dirtyFlags = -1L;

    public StyledFormBinding2(DataBindingComponent bindingComponent, View root) {
        // 21 is one slot per mapped view, the tagged views plus the ten in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS));
    }

    private StyledFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 1
                , (CustomButton) bindings[17]
                , (ConstraintLayout) bindings[18]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[6]
                , (FrameLayout) bindings[20]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (AppCompatImageView) bindings[12]
                , (LinearProgressIndicator) bindings[19]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (View) bindings[11]
        );
        // Clears the binding tags on the eleven tagged views once mapBindings has used them.
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.iconThree.setTag(null);
        this.leftLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.messageView.setTag(null);
        this.hintView.setTag(null);
        this.errorView.setTag(null);
        this.linkView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is the invalidate bit. executeBindings tests mask 0x5, so this bit or the style
            // bit makes it run the full color pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    private boolean onStyleChanged(Style style, int fieldId) {
        // Field id 0 is the whole-object change id; a change to a single property returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Field Setters

    @Override
    public void setStyle(Style Style) {
        // Moves observable slot 0 to the new Style, so its later changes reach onFieldChange;
        // passing null only unregisters the old one.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // Only schedules executeBindings; setting the style several times before the next frame
        // still produces one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock keeps any bits a setter sets during this
            // pass for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style style = this.style;
        String databindStyleColorsParagraphFontColor = null;
        String databindStyleColorsSecondaryFontColor = null;
        boolean databindStyleBackgroundImageGuidIsNull = false;
        int databindStyleGetColorForLayoutStyleColorsParagraphFontColor = 0;
        String databindStyleColorsBordersAndDividersColor = null;
        int databindStyleGetColorForLayoutStyleColorsActiveElementsColor = 0;
        int databindStyleGetColorForLayoutStyleColorsBordersAndDividersColor = 0;
        int databindStyleGetColorForLayoutStyleColorsSecondaryFontColor = 0;
        boolean databindStyleColorsSecondaryFontColorIsNull = false;
        boolean databindStyleColorsHeaderFontColorIsNull = false;
        boolean databindStyleColorsBordersAndDividersColorIsNull = false;
        boolean databindStyleColorsActiveElementsColorIsNull = false;
        boolean databindStyleColorsParagraphFontColorIsNull = false;
        int databindStyleGetColorForLayoutStyleColorsHeaderFontColor = 0;
        String databindStyleColorsHeaderFontColor = null;
        String databindStyleBackgroundImageGuid = null;
        int databindStyleBackgroundImageGuidIsNullViewGONEViewVISIBLE = 0;
        String databindStyleColorsActiveElementsColor = null;
        int firstEditTextTint = 0;
        int secondEditTextTint = 0;
        int firstEditTextTextColor = 0;
        int firstEditTextHintColor = 0;
        int secondEditTextTextColor = 0;
        int secondEditTextHintColor = 0;
        int titleViewTextColor = 0;
        int subtitleViewTextColor = 0;
        int messageViewTextColor = 0;
        int hintViewTextColor = 0;
        int errorViewTextColor = 0;
        int linkViewTextColor = 0;
        int actionViewTextColor = 0;

        // The six getters run only when the style bit or the invalidate bit is set. With a null
        // style every string stays null and every view takes its fallback.
        if ((dirtyFlags & 0x5L) != 0) {

            if (style != null) {
                databindStyleBackgroundImageGuid = style.getBackgroundImageGuid();
                databindStyleColorsHeaderFontColor = style.getHeaderFontColor();
                databindStyleColorsSecondaryFontColor = style.getSecondaryFontColor();
                databindStyleColorsBordersAndDividersColor = style.getBordersAndDividersColor();
                databindStyleColorsParagraphFontColor = style.getParagraphFontColor();
                databindStyleColorsActiveElementsColor = style.getActiveElementsColor();
            }
            databindStyleBackgroundImageGuidIsNull = databindStyleBackgroundImageGuid == null;
            databindStyleColorsHeaderFontColorIsNull = databindStyleColorsHeaderFontColor == null;
            databindStyleColorsSecondaryFontColorIsNull = databindStyleColorsSecondaryFontColor == null;
            databindStyleColorsBordersAndDividersColorIsNull = databindStyleColorsBordersAndDividersColor == null;
            databindStyleColorsParagraphFontColorIsNull = databindStyleColorsParagraphFontColor == null;
            databindStyleColorsActiveElementsColorIsNull = databindStyleColorsActiveElementsColor == null;

            // Mark which color lookups the current style needs
            if((dirtyFlags & 0x5L) != 0) {
                // The 0x8 and 0x10 pair only records whether an image guid exists; no color lookup
                // reads it, and it drives nothing but the icon visibility below.
                if(databindStyleBackgroundImageGuidIsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // The header color sets three bits, one each for messageView, hintView and
                // actionView. Its present bits 0x2000, 0x200000 and 0x800000 combine into the
                // lookup mask 0xa02000 below.
                if(databindStyleColorsHeaderFontColorIsNull) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // The secondary color feeds the hint colors of the two edit texts. Its present
                // bits 0x200 and 0x800 combine into mask 0xa00.
                if(databindStyleColorsSecondaryFontColorIsNull) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // The border color feeds the background tints of the two edit texts. Its present
                // bits 0x8000 and 0x80000 combine into mask 0x88000.
                if(databindStyleColorsBordersAndDividersColorIsNull) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // The paragraph color has five bits, for the text of both edit texts, titleView,
                // subtitleView and linkView. Its present bits 0x20, 0x80, 0x20000, 0x2000000 and
                // 0x20000000 sum to mask 0x220200a0.
                if(databindStyleColorsParagraphFontColorIsNull) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // The active elements color feeds errorView alone, so one bit pair is enough.
                if(databindStyleColorsActiveElementsColorIsNull) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }

            // iconThree is hidden with GONE, which frees its layout space, whenever no image guid
            // is set, including when the style is null.
            databindStyleBackgroundImageGuidIsNullViewGONEViewVISIBLE = databindStyleBackgroundImageGuidIsNull ? View.GONE : View.VISIBLE;
        }
        // Each lookup tests the OR of its color's present bits, so it runs once even when several
        // views share that color. Any present bit implies a non-null style, so the null check here
        // never skips a needed lookup.
        if ((dirtyFlags & 0x88000L) != 0) {

            if (style != null) {
                databindStyleGetColorForLayoutStyleColorsBordersAndDividersColor = style.getColorForLayout(databindStyleColorsBordersAndDividersColor);
            }
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            if (style != null) {
                databindStyleGetColorForLayoutStyleColorsSecondaryFontColor = style.getColorForLayout(databindStyleColorsSecondaryFontColor);
            }
        }
        if ((dirtyFlags & 0x220200a0L) != 0) {

            if (style != null) {
                databindStyleGetColorForLayoutStyleColorsParagraphFontColor = style.getColorForLayout(databindStyleColorsParagraphFontColor);
            }
        }
        // Example: a style with only the header color set gives flags 0x1, 0x10, 0x2000, 0x200000,
        // 0x800000 plus every other null bit. Only this lookup runs, messageView, hintView and
        // actionView take its result, and every other view uses its fallback.
        if ((dirtyFlags & 0xa02000L) != 0) {

            if (style != null) {
                databindStyleGetColorForLayoutStyleColorsHeaderFontColor = style.getColorForLayout(databindStyleColorsHeaderFontColor);
            }
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

            if (style != null) {
                databindStyleGetColorForLayoutStyleColorsActiveElementsColor = style.getColorForLayout(databindStyleColorsActiveElementsColor);
            }
        }
        // The fallbacks differ by view. Edit text text colors, both tints, messageView and
        // errorView fall back to black. The other text views fall back to
        // defaultMainPageTextFieldsFontColor, and both hint colors fall back to
        // defaultMainPageEditableFieldsFontColor.
        if ((dirtyFlags & 0x5L) != 0) {

            secondEditTextTextColor = databindStyleColorsParagraphFontColorIsNull ? ViewDataBinding.getColorFromResource(secondEditText, android.R.color.black) : databindStyleGetColorForLayoutStyleColorsParagraphFontColor;
            linkViewTextColor = databindStyleColorsParagraphFontColorIsNull ? ViewDataBinding.getColorFromResource(linkView, R.color.defaultMainPageTextFieldsFontColor) : databindStyleGetColorForLayoutStyleColorsParagraphFontColor;
            secondEditTextHintColor = databindStyleColorsSecondaryFontColorIsNull ? ViewDataBinding.getColorFromResource(secondEditText, R.color.defaultMainPageEditableFieldsFontColor) : databindStyleGetColorForLayoutStyleColorsSecondaryFontColor;
            firstEditTextHintColor = databindStyleColorsSecondaryFontColorIsNull ? ViewDataBinding.getColorFromResource(firstEditText, R.color.defaultMainPageEditableFieldsFontColor) : databindStyleGetColorForLayoutStyleColorsSecondaryFontColor;
            actionViewTextColor = databindStyleColorsHeaderFontColorIsNull ? ViewDataBinding.getColorFromResource(actionView, R.color.defaultMainPageTextFieldsFontColor) : databindStyleGetColorForLayoutStyleColorsHeaderFontColor;
            secondEditTextTint = databindStyleColorsBordersAndDividersColorIsNull ? ViewDataBinding.getColorFromResource(secondEditText, android.R.color.black) : databindStyleGetColorForLayoutStyleColorsBordersAndDividersColor;
            subtitleViewTextColor = databindStyleColorsParagraphFontColorIsNull ? ViewDataBinding.getColorFromResource(subtitleView, R.color.defaultMainPageTextFieldsFontColor) : databindStyleGetColorForLayoutStyleColorsParagraphFontColor;
            firstEditTextTint = databindStyleColorsBordersAndDividersColorIsNull ? ViewDataBinding.getColorFromResource(firstEditText, android.R.color.black) : databindStyleGetColorForLayoutStyleColorsBordersAndDividersColor;
            messageViewTextColor = databindStyleColorsHeaderFontColorIsNull ? ViewDataBinding.getColorFromResource(messageView, android.R.color.black) : databindStyleGetColorForLayoutStyleColorsHeaderFontColor;
            hintViewTextColor = databindStyleColorsHeaderFontColorIsNull ? ViewDataBinding.getColorFromResource(hintView, R.color.defaultMainPageTextFieldsFontColor) : databindStyleGetColorForLayoutStyleColorsHeaderFontColor;
            titleViewTextColor = databindStyleColorsParagraphFontColorIsNull ? ViewDataBinding.getColorFromResource(titleView, R.color.defaultMainPageTextFieldsFontColor) : databindStyleGetColorForLayoutStyleColorsParagraphFontColor;
            errorViewTextColor = databindStyleColorsActiveElementsColorIsNull ? ViewDataBinding.getColorFromResource(errorView, android.R.color.black) : databindStyleGetColorForLayoutStyleColorsActiveElementsColor;
            firstEditTextTextColor = databindStyleColorsParagraphFontColorIsNull ? ViewDataBinding.getColorFromResource(firstEditText, android.R.color.black) : databindStyleGetColorForLayoutStyleColorsParagraphFontColor;

            // setBackgroundTintList exists only from API 21. On older builds the edit texts keep
            // their layout tint, while their text and hint colors are still set.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Converters wraps a single color in a ColorStateList that applies to every state.
                this.firstEditText.setBackgroundTintList(Converters.convertColorToColorStateList(firstEditTextTint));
                this.secondEditText.setBackgroundTintList(Converters.convertColorToColorStateList(secondEditTextTint));
            }
            this.firstEditText.setTextColor(firstEditTextTextColor);
            this.firstEditText.setHintTextColor(firstEditTextHintColor);
            this.secondEditText.setTextColor(secondEditTextTextColor);
            this.secondEditText.setHintTextColor(secondEditTextHintColor);
            this.iconThree.setVisibility(databindStyleBackgroundImageGuidIsNullViewGONEViewVISIBLE);
            this.titleView.setTextColor(titleViewTextColor);
            this.subtitleView.setTextColor(subtitleViewTextColor);
            this.messageView.setTextColor(messageViewTextColor);
            this.hintView.setTextColor(hintViewTextColor);
            this.errorView.setTextColor(errorViewTextColor);
            this.linkView.setTextColor(linkViewTextColor);
            this.actionView.setTextColor(actionViewTextColor);
        }
    }
}
