/*
 * Applies a Style's six color strings to 46 views: the root background, 12 icon tints, 20 text
 * colors and 13 divider backgrounds. The constructor maps tagged views into 47 slots, hands 46 of
 * them to the superclass and invalidates. setStyle, and whole-object change callbacks from the
 * observed Style, set bit 0 of dirtyFlags and request a rebind. executeBindings snapshots and
 * clears both flag words under the lock. For each color it then picks a null or a non-null branch,
 * resolves each non-null color once through getColorForLayout, otherwise falls back to a resource
 * color, and writes the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.model.Style;

/**
 * Only the root scroll view is declared here. The other 46 views reach this class through the
 * superclass constructor, taken from the bindings array.
 */
public class DetailsFragmentBinding extends FragmentProfileAccountBinding  {

    /**
     * With no included layouts and no id-to-slot table, mapBindings places a view only if it
     * carries a binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts emptyIncludes = null;
    private static final SparseIntArray emptySparseIds = null;
    // views
    private final NestedScrollView scrollView;
    // dirty flags, one bit per bound expression
    private long dirtyFlags = -1;
    /**
     * Second word of dirty bits. executeBindings uses more branch bits than one long holds. It
     * starts at -1 like dirtyFlags, but the invalidateAll call in the constructor resets both
     * words.
     */
    private long dirtyFlags2 = -1;

    /**
     * mapBindings walks root and returns 47 slots. Slot 0 is the root scroll view and slots 1 to
     * 46 are the tagged child views, which the private constructor unpacks.
     */
    public DetailsFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, emptyIncludes, emptySparseIds));
    }
    /**
     * Each cast throws ClassCastException if the layout puts a different view type in that slot.
     */
    private DetailsFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the local field count, because only the Style observable (local field 0) is
        // watched. The argument order follows the superclass parameters, not slot order, so
        // changing either one binds a view to the wrong field.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[29]
                , (AppCompatImageView) bindings[45]
                , (AppCompatImageView) bindings[23]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[32]
                , (AppCompatImageView) bindings[42]
                , (AppCompatImageView) bindings[36]
                , (AppCompatImageView) bindings[26]
                , (AppCompatImageView) bindings[8]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[34]
                , (TextView) bindings[2]
                , (TextView) bindings[21]
                , (TextView) bindings[28]
                , (TextView) bindings[44]
                , (TextView) bindings[3]
                , (TextView) bindings[22]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[31]
                , (TextView) bindings[41]
                , (TextView) bindings[35]
                , (TextView) bindings[25]
                , (TextView) bindings[7]
                , (View) bindings[40]
                , (View) bindings[30]
                , (View) bindings[46]
                , (View) bindings[24]
                , (View) bindings[13]
                , (View) bindings[17]
                , (View) bindings[20]
                , (View) bindings[6]
                , (View) bindings[33]
                , (View) bindings[43]
                , (View) bindings[37]
                , (View) bindings[27]
                , (View) bindings[9]
        );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivEdit.setTag(null);
        this.ivMenu.setTag(null);
        this.ivMore.setTag(null);
        this.ivShare.setTag(null);
        this.ivSettings.setTag(null);
        this.ivLogout.setTag(null);
        this.ivCamera.setTag(null);
        this.ivPhone.setTag(null);
        this.ivMail.setTag(null);
        this.ivLock.setTag(null);
        this.ivInfo.setTag(null);
        // Slot 0 is the root itself and is kept here, because the superclass parameters start at
        // slot 1.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvName.setTag(null);
        this.tvEmail.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvAddress.setTag(null);
        this.tvBirthdate.setTag(null);
        this.tvGender.setTag(null);
        this.tvCountry.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvCurrency.setTag(null);
        this.tvLabel1.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel3.setTag(null);
        this.tvLabel4.setTag(null);
        this.tvLabel5.setTag(null);
        this.tvLabel6.setTag(null);
        this.tvLabel7.setTag(null);
        this.tvLabel8.setTag(null);
        this.tvLabel9.setTag(null);
        this.tvLabel10.setTag(null);
        this.tvLabel11.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        this.divider6.setTag(null);
        this.divider7.setTag(null);
        this.divider8.setTag(null);
        this.divider9.setTag(null);
        this.divider10.setTag(null);
        this.divider11.setTag(null);
        this.divider12.setTag(null);
        this.divider13.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Sets bit 1 so that the first executeBindings writes every view even if setStyle is never
        // called. With mStyle still null, every view then takes its fallback resource color.
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) marks a full rebind. Assigning instead of OR-ing drops a pending bit 0,
            // which changes nothing because either bit passes the 0x3 test in executeBindings.
            this.dirtyFlags = 0x2L;
            // No other code shown writes the dirtyFlags2 field. The branch bits in executeBindings
            // go only into its local copy, so a full invalidation can leave the field at zero.
            this.dirtyFlags2 = 0x0L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending when either word has a set bit. The check uses the same lock
            // that executeBindings holds while it clears both words, so it never sees one word
            // cleared and the other not.
            if (this.dirtyFlags != 0) {
                return true;
            }
            if (this.dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the Style registered in setStyle, is observed. Any other id reports
        // no change.
        switch(localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(final Style Style, final int fieldId) {
        // fieldId 0 means the whole Style announced a change. Notifications for a single property
        // id return false, so they cause no rebind from here.
        switch (fieldId) {
            // 0 stands for a change of the whole observable
            case 0:
                synchronized (this) {
                    // Bit 0 is the style-changed bit that executeBindings tests through the 0x3
                    // mask.
                    this.dirtyFlags |= 0x1L;
                }
                // Returning true tells ViewDataBinding that this binding is dirty and needs to be
                // rebound.
                return true;
        }
        return false;
    }

    @Override
    public void setStyle(final Style style) {
        // Moves the change listener from any previously registered Style to this one, or removes
        // it when style is null. Later whole-object notifications then arrive through
        // onFieldChange.
        updateRegistration(0, style);
        // executeBindings reads mStyle once per pass, so it has to be assigned before the rebind
        // is requested.
        this.mStyle = style;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property with id 26 changed.
        notifyPropertyChanged(26);
        // Several setStyle calls before the pass runs collapse into one pass, because each call
        // only ORs bit 0.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // These locals shadow the fields. The branch bits added below live only in these copies
        // and are dropped when the method returns.
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        // Copying and zeroing both words in one locked block means a setStyle that arrives
        // mid-pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
        }
        // mStyle is read once, so every color in this pass comes from the same Style object.
        Style style = this.mStyle;
        // The strings stay null when style is null. A null style therefore sends every view down
        // its fallback branch.
        String styleBackgroundColor = null;
        String styleParagraphFontColor = null;
        String styleHeaderFontColor = null;
        String styleSecondaryFontColor = null;
        String styleBordersAndDividersColor = null;
        String styleActiveElementsColor = null;
        boolean styleBackgroundColorNull = false;
        boolean styleParagraphFontColorNull = false;
        boolean styleHeaderFontColorNull = false;
        boolean styleSecondaryFontColorNull = false;
        boolean styleBordersAndDividersColorNull = false;
        boolean styleActiveElementsColorNull = false;
        // Colors are read only after a style change (bit 0) or a full invalidation (bit 1).
        // Otherwise no view is written in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if (style != null) {
                // read style.backgroundColor
                styleBackgroundColor = style.getBackgroundColor();
                // read style.paragraphFontColor
                styleParagraphFontColor = style.getParagraphFontColor();
                // read style.headerFontColor
                styleHeaderFontColor = style.getHeaderFontColor();
                // read style.secondaryFontColor
                styleSecondaryFontColor = style.getSecondaryFontColor();
                // read style.bordersAndDividersColor
                styleBordersAndDividersColor = style.getBordersAndDividersColor();
                // read style.activeElementsColor
                styleActiveElementsColor = style.getActiveElementsColor();
            }


            // read style.backgroundColor == null
            styleBackgroundColorNull = (styleBackgroundColor) == (null);
            // read style.paragraphFontColor == null
            styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            // read style.headerFontColor == null
            styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
            // read style.secondaryFontColor == null
            styleSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
            // read style.bordersAndDividersColor == null
            styleBordersAndDividersColorNull = (styleBordersAndDividersColor) == (null);
            // read style.activeElementsColor == null
            styleActiveElementsColorNull = (styleActiveElementsColor) == (null);
            // For each color, the null case ORs one set of bits into the local words and the
            // non-null case ORs another. These bits never reach the fields and only decide which
            // getColorForLayout calls below run. backgroundColor has a single pair, 0x20000 and
            // 0x10000, for the root.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleBackgroundColorNull) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // paragraphFontColor owns 13 bit pairs (8 in dirtyFlags, 5 in dirtyFlags2). That
                // matches the 13 text views that read this color.
                if(styleParagraphFontColorNull) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x200000000000000L;
                    // 0x8000000000000000L is the sign bit of the long. It behaves like any other
                    // bit here, because the code only ORs and masks.
                    dirtyFlags |= 0x8000000000000000L;
                    dirtyFlags2 |= 0x8L;
                    dirtyFlags2 |= 0x20L;
                    dirtyFlags2 |= 0x200L;
                    dirtyFlags2 |= 0x200000L;
                    dirtyFlags2 |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x100000000000000L;
                    dirtyFlags |= 0x4000000000000000L;
                    dirtyFlags2 |= 0x4L;
                    dirtyFlags2 |= 0x10L;
                    dirtyFlags2 |= 0x100L;
                    dirtyFlags2 |= 0x100000L;
                    dirtyFlags2 |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // headerFontColor owns 4 bit pairs, matching tvPhoneNumber, tvAddress, tvBirthdate
                // and tvLanguage.
                if(styleHeaderFontColorNull) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags2 |= 0x800L;
                    dirtyFlags2 |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags2 |= 0x400L;
                    dirtyFlags2 |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // secondaryFontColor owns 3 bit pairs, matching tvEmail, tvLabel2 and tvLabel4.
                if(styleSecondaryFontColorNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x2000000000000000L;
                    dirtyFlags2 |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x1000000000000000L;
                    dirtyFlags2 |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // bordersAndDividersColor owns 13 bit pairs, one count for each of the 13
                // dividers.
                if(styleBordersAndDividersColorNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags |= 0x8000000000000L;
                    dirtyFlags |= 0x20000000000000L;
                    dirtyFlags |= 0x800000000000000L;
                    dirtyFlags2 |= 0x2000L;
                    dirtyFlags2 |= 0x8000L;
                    dirtyFlags2 |= 0x20000L;
                    dirtyFlags2 |= 0x80000L;
                    dirtyFlags2 |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags |= 0x4000000000000L;
                    dirtyFlags |= 0x10000000000000L;
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags2 |= 0x1000L;
                    dirtyFlags2 |= 0x4000L;
                    dirtyFlags2 |= 0x10000L;
                    dirtyFlags2 |= 0x40000L;
                    dirtyFlags2 |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // activeElementsColor owns 12 bit pairs, one count for each of the 12 icons.
                if(styleActiveElementsColorNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags |= 0x2000000000000L;
                    dirtyFlags |= 0x80000000000000L;
                    dirtyFlags2 |= 0x2L;
                    dirtyFlags2 |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x40000000000L;
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x40000000000000L;
                    dirtyFlags2 |= 0x1L;
                    dirtyFlags2 |= 0x40L;
                }
            }
        }

        // a style color is only resolved when some view falls back to it
        int colorForLayoutStyleSecondaryFontColor = 0;
        // Each mask here is exactly the OR of the non-null bits set for that color, so
        // getColorForLayout runs only when the color string is non-null. For example, a null
        // secondaryFontColor sets 0x8, 0x2000000000000000 and dirtyFlags2 0x800000. None of these
        // meets 0x1000000000000004 or 0x400000, so the value stays 0 and the three views take the
        // black resource instead.
        if (((dirtyFlags & 0x1000000000000004L) != 0 || (dirtyFlags2 & 0x400000L) != 0) && style != null) {
            colorForLayoutStyleSecondaryFontColor = style.getColorForLayout(styleSecondaryFontColor);
        }
        int colorForLayoutStyleBordersAndDividersColor = 0;
        // 0x414100040100410 together with 0x1055000 covers the eight plus five non-null divider
        // bits. One call serves all 13 dividers.
        if (((dirtyFlags & 0x414100040100410L) != 0 || (dirtyFlags2 & 0x1055000L) != 0) && style != null) {
            colorForLayoutStyleBordersAndDividersColor = style.getColorForLayout(styleBordersAndDividersColor);
        }
        int colorForLayoutStyleParagraphFontColor = 0;
        // 0x4100411011004000 together with 0x10100114 covers the paragraph non-null bits. One
        // resolved value is shared by 13 text views.
        if (((dirtyFlags & 0x4100411011004000L) != 0 || (dirtyFlags2 & 0x10100114L) != 0) && style != null) {
            colorForLayoutStyleParagraphFontColor = style.getColorForLayout(styleParagraphFontColor);
        }
        int colorForLayoutStyleBackgroundColor = 0;
        // Only the root background reads this color, so one bit decides the call.
        if ((dirtyFlags & 0x10000L) != 0 && style != null) {
            colorForLayoutStyleBackgroundColor = style.getColorForLayout(styleBackgroundColor);
        }
        int colorForLayoutStyleHeaderFontColor = 0;
        // 0x4000040000 together with 0x4000400 matches the header non-null bits. The result is
        // shared by four text views.
        if (((dirtyFlags & 0x4000040000L) != 0 || (dirtyFlags2 & 0x4000400L) != 0) && style != null) {
            colorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
        }
        int colorForLayoutStyleActiveElementsColor = 0;
        // 0x41040504401140 together with 0x41 matches the ten plus two active non-null bits. The
        // result is shared by all 12 icons.
        if (((dirtyFlags & 0x41040504401140L) != 0 || (dirtyFlags2 & 0x41L) != 0) && style != null) {
            colorForLayoutStyleActiveElementsColor = style.getColorForLayout(styleActiveElementsColor);
        }

        // These hold the final per-view colors. They stay 0 only when neither bit 0 nor bit 1 was
        // set, and then none of them is written.
        int rootLayoutColor = 0;
        int ivAvatarColor = 0;
        int ivEditColor = 0;
        int ivMenuColor = 0;
        int ivExtraColor = 0;
        int ivShareColor = 0;
        int ivSettingsColor = 0;
        int ivLogoutColor = 0;
        int ivCameraColor = 0;
        int ivPhoneColor = 0;
        int ivMailColor = 0;
        int ivLockColor = 0;
        int ivInfoColor = 0;
        int tvNameColor = 0;
        int tvSecondary1Color = 0;
        int tvHeader1Color = 0;
        int tvHeader2Color = 0;
        int tvHeader3Color = 0;
        int tvText1Color = 0;
        int tvText2Color = 0;
        int tvHeader4Color = 0;
        int tvText3Color = 0;
        int tvText4Color = 0;
        int tvSecondary2Color = 0;
        int tvText5Color = 0;
        int tvSecondary3Color = 0;
        int tvText6Color = 0;
        int tvText7Color = 0;
        int tvText8Color = 0;
        int tvText9Color = 0;
        int tvText10Color = 0;
        int tvText11Color = 0;
        int tvText12Color = 0;
        int divider1Color = 0;
        int divider2Color = 0;
        int divider3Color = 0;
        int divider4Color = 0;
        int divider5Color = 0;
        int divider6Color = 0;
        int divider7Color = 0;
        int divider8Color = 0;
        int divider9Color = 0;
        int divider10Color = 0;
        int divider11Color = 0;
        int divider12Color = 0;
        int divider13Color = 0;
        // Each view chooses between its own fallback and the shared resolved color.
        // getColorFromResource reads the resource through that view's context. The root falls back
        // to a white color resource and every other view to the platform black.
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing style color falls back to a fixed resource color
            rootLayoutColor = styleBackgroundColorNull ? ViewDataBinding.getColorFromResource(this.rootLayout, pl.selvario.mylbpro.R.color.white) : colorForLayoutStyleBackgroundColor;

            // When activeElementsColor is set, every icon gets the same resolved tint. Otherwise
            // each icon resolves black on its own.
            ivAvatarColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivAvatar, android.R.color.black) : colorForLayoutStyleActiveElementsColor;
            ivEditColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivEdit, android.R.color.black) : colorForLayoutStyleActiveElementsColor;
            ivMenuColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivMenu, android.R.color.black) : colorForLayoutStyleActiveElementsColor;
            ivExtraColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivMore, android.R.color.black) : colorForLayoutStyleActiveElementsColor;
            ivShareColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivShare, android.R.color.black) : colorForLayoutStyleActiveElementsColor;
            ivSettingsColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivSettings, android.R.color.black) : colorForLayoutStyleActiveElementsColor;
            ivLogoutColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivLogout, android.R.color.black) : colorForLayoutStyleActiveElementsColor;
            ivCameraColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivCamera, android.R.color.black) : colorForLayoutStyleActiveElementsColor;
            ivPhoneColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivPhone, android.R.color.black) : colorForLayoutStyleActiveElementsColor;
            ivMailColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivMail, android.R.color.black) : colorForLayoutStyleActiveElementsColor;
            ivLockColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivLock, android.R.color.black) : colorForLayoutStyleActiveElementsColor;
            ivInfoColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.ivInfo, android.R.color.black) : colorForLayoutStyleActiveElementsColor;

            // The text color source is chosen per view. For example, tvEmail takes
            // secondaryFontColor, tvPhoneNumber takes headerFontColor and tvGender takes
            // paragraphFontColor.
            tvNameColor = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvName, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvSecondary1Color = styleSecondaryFontColorNull ? ViewDataBinding.getColorFromResource(this.tvEmail, android.R.color.black) : colorForLayoutStyleSecondaryFontColor;
            tvHeader1Color = styleHeaderFontColorNull ? ViewDataBinding.getColorFromResource(this.tvPhoneNumber, android.R.color.black) : colorForLayoutStyleHeaderFontColor;
            tvHeader2Color = styleHeaderFontColorNull ? ViewDataBinding.getColorFromResource(this.tvAddress, android.R.color.black) : colorForLayoutStyleHeaderFontColor;
            tvHeader3Color = styleHeaderFontColorNull ? ViewDataBinding.getColorFromResource(this.tvBirthdate, android.R.color.black) : colorForLayoutStyleHeaderFontColor;
            tvText1Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvGender, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvText2Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvCountry, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvHeader4Color = styleHeaderFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLanguage, android.R.color.black) : colorForLayoutStyleHeaderFontColor;
            tvText3Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvCurrency, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvText4Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLabel1, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvSecondary2Color = styleSecondaryFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLabel2, android.R.color.black) : colorForLayoutStyleSecondaryFontColor;
            tvText5Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLabel3, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvSecondary3Color = styleSecondaryFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLabel4, android.R.color.black) : colorForLayoutStyleSecondaryFontColor;
            tvText6Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLabel5, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvText7Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLabel6, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvText8Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLabel7, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvText9Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLabel8, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvText10Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLabel9, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvText11Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLabel10, android.R.color.black) : colorForLayoutStyleParagraphFontColor;
            tvText12Color = styleParagraphFontColorNull ? ViewDataBinding.getColorFromResource(this.tvLabel11, android.R.color.black) : colorForLayoutStyleParagraphFontColor;

            // Dividers take bordersAndDividersColor and use black when it is null.
            divider1Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider1, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider2Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider2, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider3Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider3, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider4Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider4, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider5Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider5, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider6Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider6, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider7Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider7, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider8Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider8, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider9Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider9, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider10Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider10, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider11Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider11, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider12Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider12, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
            divider13Color = styleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(this.divider13, android.R.color.black) : colorForLayoutStyleBordersAndDividersColor;
        }
        // Views are written only in the cases where the colors were computed. A pass with neither
        // bit 0 nor bit 1 leaves all views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // The color is wrapped in a drawable because setBackground expects one. The dividers
            // below are handled the same way.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutColor));
            // Text views take the integer color directly, with no conversion.
            this.tvName.setTextColor(tvNameColor);
            this.tvEmail.setTextColor(tvSecondary1Color);
            this.tvPhoneNumber.setTextColor(tvHeader1Color);
            this.tvAddress.setTextColor(tvHeader2Color);
            this.tvBirthdate.setTextColor(tvHeader3Color);
            this.tvGender.setTextColor(tvText1Color);
            this.tvCountry.setTextColor(tvText2Color);
            this.tvLanguage.setTextColor(tvHeader4Color);
            this.tvCurrency.setTextColor(tvText3Color);
            this.tvLabel1.setTextColor(tvText4Color);
            this.tvLabel2.setTextColor(tvSecondary2Color);
            this.tvLabel3.setTextColor(tvText5Color);
            this.tvLabel4.setTextColor(tvSecondary3Color);
            this.tvLabel5.setTextColor(tvText6Color);
            this.tvLabel6.setTextColor(tvText7Color);
            this.tvLabel7.setTextColor(tvText8Color);
            this.tvLabel8.setTextColor(tvText9Color);
            this.tvLabel9.setTextColor(tvText10Color);
            this.tvLabel10.setTextColor(tvText11Color);
            this.tvLabel11.setTextColor(tvText12Color);
            ViewBindingAdapter.setBackground(this.divider1, Converters.convertColorToDrawable(divider1Color));
            ViewBindingAdapter.setBackground(this.divider2, Converters.convertColorToDrawable(divider2Color));
            ViewBindingAdapter.setBackground(this.divider3, Converters.convertColorToDrawable(divider3Color));
            ViewBindingAdapter.setBackground(this.divider4, Converters.convertColorToDrawable(divider4Color));
            ViewBindingAdapter.setBackground(this.divider5, Converters.convertColorToDrawable(divider5Color));
            ViewBindingAdapter.setBackground(this.divider6, Converters.convertColorToDrawable(divider6Color));
            ViewBindingAdapter.setBackground(this.divider7, Converters.convertColorToDrawable(divider7Color));
            ViewBindingAdapter.setBackground(this.divider8, Converters.convertColorToDrawable(divider8Color));
            ViewBindingAdapter.setBackground(this.divider9, Converters.convertColorToDrawable(divider9Color));
            ViewBindingAdapter.setBackground(this.divider10, Converters.convertColorToDrawable(divider10Color));
            ViewBindingAdapter.setBackground(this.divider11, Converters.convertColorToDrawable(divider11Color));
            ViewBindingAdapter.setBackground(this.divider12, Converters.convertColorToDrawable(divider12Color));
            ViewBindingAdapter.setBackground(this.divider13, Converters.convertColorToDrawable(divider13Color));
            // image tint is only available from API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Each int becomes a single-color ColorStateList, so the tint is the same in every
                // view state.
                this.ivAvatar.setImageTintList(Converters.convertColorToColorStateList(ivAvatarColor));
                this.ivEdit.setImageTintList(Converters.convertColorToColorStateList(ivEditColor));
                this.ivMenu.setImageTintList(Converters.convertColorToColorStateList(ivMenuColor));
                this.ivMore.setImageTintList(Converters.convertColorToColorStateList(ivExtraColor));
                this.ivShare.setImageTintList(Converters.convertColorToColorStateList(ivShareColor));
                this.ivSettings.setImageTintList(Converters.convertColorToColorStateList(ivSettingsColor));
                this.ivLogout.setImageTintList(Converters.convertColorToColorStateList(ivLogoutColor));
                this.ivCamera.setImageTintList(Converters.convertColorToColorStateList(ivCameraColor));
                this.ivPhone.setImageTintList(Converters.convertColorToColorStateList(ivPhoneColor));
                this.ivMail.setImageTintList(Converters.convertColorToColorStateList(ivMailColor));
                this.ivLock.setImageTintList(Converters.convertColorToColorStateList(ivLockColor));
                this.ivInfo.setImageTintList(Converters.convertColorToColorStateList(ivInfoColor));
            }
        }
    }
}
