/*
 * Binds the views of a registration form to the fields of FormFragmentBinding and recolors them
 * from an observed Style. setStyle registers the Style as observed field 0, stores it, sets bit
 * 0x1 and asks for a rebind. invalidateAll sets 0x4 instead, and an all-properties change of the
 * Style also sets 0x1. executeBindings copies and clears both dirty words under the lock, then
 * reads three color strings from the Style. For each view it picks either the color the Style
 * resolves or a fixed resource fallback when that string is null, and writes background and image
 * tints on API 21 and up, plus text and hint colors.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;
import pl.selvario.mylbpro.R;

public class RegisterFormBinding extends FormFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views looked up by id take slots 21 to 33 of the 34-slot array; slots 0 to 20 are not
        // listed here and mapBindings fills them, and the constructor passes each of the 34 slots
        // to the superclass once.
        sViewsWithIds.put(R.id.vIsTest, 21);
        sViewsWithIds.put(R.id.nsv, 22);
        sViewsWithIds.put(R.id.llForm, 23);
        sViewsWithIds.put(R.id.imageMail, 24);
        sViewsWithIds.put(R.id.spinnerGender, 25);
        sViewsWithIds.put(R.id.imageCountry, 26);
        sViewsWithIds.put(R.id.imageLocationPhone, 27);
        sViewsWithIds.put(R.id.imagePhone, 28);
        sViewsWithIds.put(R.id.btCancel, 29);
        sViewsWithIds.put(R.id.btRegister, 30);
        sViewsWithIds.put(R.id.llProgress, 31);
        sViewsWithIds.put(R.id.tvPleaseWait, 32);
        sViewsWithIds.put(R.id.progressBar, 33);
    }

    // setters
    @Override
    public void setStyle(@Nullable Style Style) {
        // Registers the new Style as observed local field 0, so its change notifications reach
        // onFieldChange and onChangeStyle.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute every style color, the same as an
            // all-properties change coming from the Style itself.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property id 26 changed, then schedules the
        // rebind that will consume bit 0x1.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Outside executeBindings only two bits of the first word are ever set: 0x1 for a Style change
     * and 0x4 for invalidateAll. The many other bits are used only in executeBindings' local
     * copies, to record which branch each color took. Both words start as all ones until the
     * constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private long mDirtyFlags2 = 0xffffffffffffffffL;

    public RegisterFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the count of observed local fields, matching the single Style slot that setStyle
     * and onFieldChange use.
     */
    private RegisterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CustomButton) bindings[29]
                , (CustomButton) bindings[30]
                , (EditText) bindings[13]
                , (EditText) bindings[18]
                , (EditText) bindings[19]
                , (EditText) bindings[15]
                , (EditText) bindings[10]
                , (EditText) bindings[7]
                , (EditText) bindings[5]
                , (EditText) bindings[9]
                , (EditText) bindings[17]
                , (EditText) bindings[20]
                , (ImageView) bindings[26]
                , (ImageView) bindings[27]
                , (ImageView) bindings[24]
                , (ImageView) bindings[28]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[16]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[31]
                , (NestedScrollView) bindings[22]
                , (ProgressBar) bindings[33]
                , (RelativeLayout) bindings[0]
                , (Spinner) bindings[25]
                , (TextView) bindings[3]
                , (TextView) bindings[32]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[21]
        );

        // Nine of the edit fields get a string resource as their tag, each read through that
        // field's own Resources, while editText3 and the other bound views have their tag reset to
        // null.
        this.editText1.setTag(this.editText1.getResources().getString(R.string.tag_birthday));
        this.editText2.setTag(this.editText2.getResources().getString(R.string.tag_country));
        this.editText3.setTag(null);
        this.editText4.setTag(this.editText4.getResources().getString(R.string.tag_default_location));
        this.editText5.setTag(this.editText5.getResources().getString(R.string.tag_mail));
        this.editText6.setTag(this.editText6.getResources().getString(R.string.tag_first_name));
        this.editText7.setTag(this.editText7.getResources().getString(R.string.tag_full_name));
        this.editText8.setTag(this.editText8.getResources().getString(R.string.tag_last_name));
        this.editText9.setTag(this.editText9.getResources().getString(R.string.tag_nationality));
        this.editText10.setTag(this.editText10.getResources().getString(R.string.tag_phone_no));
        this.appImageView1.setTag(null);
        this.appImageView2.setTag(null);
        this.appImageView3.setTag(null);
        this.appImageView4.setTag(null);
        this.appImageView5.setTag(null);
        this.appImageView6.setTag(null);
        this.appImageView7.setTag(null);
        this.relativeLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);

        // Leaves mDirtyFlags at 0x4, so the first executeBindings applies every color even before
        // setStyle; with no Style yet, every view gets its fallback color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x5 mask tested in executeBindings, so a full invalidate
            // recomputes all colors; the second word is zeroed because only executeBindings' local
            // copy of it ever carries bits.
            mDirtyFlags = 0x4L;
            mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value in either word means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int Id) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id is ignored and reports no
                // change.
                return onChangeStyle((Style) variable, Id);
        }
        return false;
    }

    private boolean onChangeStyle(Style Style, int Id) {
        // 0 is the id for "all properties changed"
        if (Id == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    protected void executeBindings() {
        // Both words are copied and zeroed in one synchronized block, so a change that arrives
        // during this pass sets fresh bits for a later pass and is not lost.
        long dirtyFlags = 0;
        long flags2 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            flags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // The Style is read once, outside the lock, so the whole pass works from one reference
        // even if setStyle runs meanwhile and sets 0x1 again.
        Style style = this.style;

        java.lang.String styleColorParagraph = null;
        java.lang.String styleColorSecondary = null;
        java.lang.String styleColorBorders = null;
        boolean styleIsColorParagraphNull = false;
        boolean styleIsColorSecondaryNull = false;
        boolean styleIsColorBordersNull = false;

        // Bits 0x1 and 0x4 form the mask 0x5, so either a Style change or invalidateAll starts the
        // color work; with neither bit set, the method reads nothing and touches no view.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null Style leaves all three strings null, so every view falls through to its
                // resource fallback.
                if (style != null) {
                    styleColorParagraph = style.getParagraphFontColor();
                    styleColorSecondary = style.getSecondaryFontColor();
                    styleColorBorders = style.getBordersAndDividersColor();
                }

                // These three booleans decide both which marker bits are set below and which
                // fallback each view gets; when style is null all three are true.
                styleIsColorParagraphNull = (styleColorParagraph) == (null);
                styleIsColorSecondaryNull = (styleColorSecondary) == (null);
                styleIsColorBordersNull = (styleColorBorders) == (null);
            // Each block records, only in the local copies, which branch a color took. Example: a
            // non-null paragraph color sets 0x20 and 0x800, which lie inside the paragraph mask
            // 0x80008080000820, while the null branch's 0x40 and 0x1000 do not. So
            // getColorForLayout is called only when its result will be used.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleIsColorParagraphNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000000L;
                        flags2 |= 0x40L;
                        flags2 |= 0x100L;
                        flags2 |= 0x400L;
                        flags2 |= 0x4000L;
                        flags2 |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x80000000000000L;
                        flags2 |= 0x20L;
                        flags2 |= 0x80L;
                        flags2 |= 0x200L;
                        flags2 |= 0x2000L;
                        flags2 |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // The secondary color feeds the icon tints, most hint colors and the three text
                // views, hence the longest bit lists; a non-null value sets 0x80, which the
                // secondary mask 0xa22a802808aaa080 contains, while the null branch's 0x100 falls
                // outside it.
                if(styleIsColorSecondaryNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                        flags2 |= 0x1L;
                        flags2 |= 0x4L;
                        flags2 |= 0x1000L;
                        flags2 |= 0x10000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags |= 0x200000000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                        dirtyFlags |= 0x8000000000000000L;
                        flags2 |= 0x2L;
                        flags2 |= 0x800L;
                        flags2 |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // The borders color feeds only the background tints of the edit fields; its
                // non-null branch sets 0x8 and 0x200 in the first word, both inside mask
                // 0x8002a0222000208, and 0x8 in the second word, matching that word's mask 0x8.
                if(styleIsColorBordersNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                        flags2 |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x800000000000000L;
                        flags2 |= 0x8L;
                }
            }
        }

        // style colors are only resolved when a dependent flag is set
        int colorForLayoutSecondary = 0;
        // With a non-null secondary string, the else branch above added 0x80 and this test passes,
        // so getColorForLayout runs once and its int feeds every view colored with the secondary
        // color; the style != null check also covers a pass started by invalidateAll with no Style
        // set.
        if (((dirtyFlags & 0xa22a802808aaa080L) != 0 || (flags2 & 0x8802L) != 0) && style != null) {
            colorForLayoutSecondary = style.getColorForLayout(styleColorSecondary);
        }
        int colorForLayoutBorders = 0;
        // Resolved only when the borders string is non-null, through the non-null branch bits 0x8
        // and 0x200.
        if (((dirtyFlags & 0x8002a0222000208L) != 0 || (flags2 & 0x8L) != 0) && style != null) {
            colorForLayoutBorders = style.getColorForLayout(styleColorBorders);
        }
        int colorForLayoutParagraph = 0;
        // Resolved only when the paragraph string is non-null; a 0 left in any of the three colors
        // is never written, because the matching ternary below then takes the fallback.
        if (((dirtyFlags & 0x80008080000820L) != 0 || (flags2 & 0x222a0L) != 0) && style != null) {
            colorForLayoutParagraph = style.getColorForLayout(styleColorParagraph);
        }

        // These zeros are only starting values; the next block overwrites every one of them
        // whenever the apply block runs, since both test the same 0x5 mask.
        int birthdayTint = 0;
        int countryTint = 0;
        int countryCodeTint = 0;
        int defaultLocationTint = 0;
        int emailTint = 0;
        int firstNameTint = 0;
        int fullNameTint = 0;
        int lastNameTint = 0;
        int nationalityTint = 0;
        int phoneNoTint = 0;
        int ivBirthdayTint = 0;
        int ivDefaultLocationTint = 0;
        int ivFullNameTint = 0;
        int ivGenderTint = 0;
        int ivLastNameTint = 0;
        int ivNameTint = 0;
        int ivNationalityTint = 0;
        int birthdayTextColor = 0;
        int birthdayHintColor = 0;
        int countryTextColor = 0;
        int countryHintColor = 0;
        int countryCodeTextColor = 0;
        int countryCodeHintColor = 0;
        int defaultLocationTextColor = 0;
        int defaultLocationHintColor = 0;
        int emailTextColor = 0;
        int emailHintColor = 0;
        int firstNameTextColor = 0;
        int firstNameHintColor = 0;
        int fullNameTextColor = 0;
        int fullNameHintColor = 0;
        int lastNameTextColor = 0;
        int lastNameHintColor = 0;
        int nationalityTextColor = 0;
        int nationalityHintColor = 0;
        int phoneNoTextColor = 0;
        int phoneNoHintColor = 0;
        int tvInfoTextColor = 0;
        int tvSubtitleTextColor = 0;
        int tvTitleTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // Each value uses the Style color when its string is non-null, otherwise a resource
            // color resolved through that view. The fallback is black for borders, paragraph text,
            // text views and most hints, and white for icon tints. The hints of editText2,
            // editText3, editText5 and editText10 fall back to
            // defaultMainPageEditableFieldsFontColor.
            birthdayTint = styleIsColorBordersNull ? ViewDataBinding.getColorFromResource(this.editText1, android.R.color.black) : colorForLayoutBorders;
            nationalityTextColor = styleIsColorParagraphNull ? ViewDataBinding.getColorFromResource(this.editText9, android.R.color.black) : colorForLayoutParagraph;
            ivNameTint = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.appImageView6, android.R.color.white) : colorForLayoutSecondary;
            lastNameTint = styleIsColorBordersNull ? ViewDataBinding.getColorFromResource(this.editText8, android.R.color.black) : colorForLayoutBorders;
            birthdayTextColor = styleIsColorParagraphNull ? ViewDataBinding.getColorFromResource(this.editText1, android.R.color.black) : colorForLayoutParagraph;
            ivLastNameTint = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.appImageView5, android.R.color.white) : colorForLayoutSecondary;
            ivNationalityTint = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.appImageView7, android.R.color.white) : colorForLayoutSecondary;
            fullNameHintColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.editText7, android.R.color.black) : colorForLayoutSecondary;
            ivDefaultLocationTint = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.appImageView2, android.R.color.white) : colorForLayoutSecondary;
            birthdayHintColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.editText1, android.R.color.black) : colorForLayoutSecondary;
            nationalityHintColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.editText9, android.R.color.black) : colorForLayoutSecondary;
            phoneNoTint = styleIsColorBordersNull ? ViewDataBinding.getColorFromResource(this.editText10, android.R.color.black) : colorForLayoutBorders;
            ivFullNameTint = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.appImageView3, android.R.color.white) : colorForLayoutSecondary;
            firstNameTint = styleIsColorBordersNull ? ViewDataBinding.getColorFromResource(this.editText6, android.R.color.black) : colorForLayoutBorders;
            lastNameTextColor = styleIsColorParagraphNull ? ViewDataBinding.getColorFromResource(this.editText8, android.R.color.black) : colorForLayoutParagraph;
            countryTint = styleIsColorBordersNull ? ViewDataBinding.getColorFromResource(this.editText2, android.R.color.black) : colorForLayoutBorders;
            tvInfoTextColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.textView1, android.R.color.black) : colorForLayoutSecondary;
            countryCodeHintColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.editText3, R.color.defaultMainPageEditableFieldsFontColor) : colorForLayoutSecondary;
            countryCodeTextColor = styleIsColorParagraphNull ? ViewDataBinding.getColorFromResource(this.editText3, android.R.color.black) : colorForLayoutParagraph;
            countryCodeTint = styleIsColorBordersNull ? ViewDataBinding.getColorFromResource(this.editText3, android.R.color.black) : colorForLayoutBorders;
            emailTint = styleIsColorBordersNull ? ViewDataBinding.getColorFromResource(this.editText5, android.R.color.black) : colorForLayoutBorders;
            fullNameTint = styleIsColorBordersNull ? ViewDataBinding.getColorFromResource(this.editText7, android.R.color.black) : colorForLayoutBorders;
            lastNameHintColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.editText8, android.R.color.black) : colorForLayoutSecondary;
            ivGenderTint = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.appImageView4, android.R.color.white) : colorForLayoutSecondary;
            defaultLocationHintColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.editText4, android.R.color.black) : colorForLayoutSecondary;
            tvTitleTextColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.textView4, android.R.color.black) : colorForLayoutSecondary;
            defaultLocationTextColor = styleIsColorParagraphNull ? ViewDataBinding.getColorFromResource(this.editText4, android.R.color.black) : colorForLayoutParagraph;
            firstNameHintColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.editText6, android.R.color.black) : colorForLayoutSecondary;
            defaultLocationTint = styleIsColorBordersNull ? ViewDataBinding.getColorFromResource(this.editText4, android.R.color.black) : colorForLayoutBorders;
            countryHintColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.editText2, R.color.defaultMainPageEditableFieldsFontColor) : colorForLayoutSecondary;
            emailHintColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.editText5, R.color.defaultMainPageEditableFieldsFontColor) : colorForLayoutSecondary;
            phoneNoHintColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.editText10, R.color.defaultMainPageEditableFieldsFontColor) : colorForLayoutSecondary;
            nationalityTint = styleIsColorBordersNull ? ViewDataBinding.getColorFromResource(this.editText9, android.R.color.black) : colorForLayoutBorders;
            firstNameTextColor = styleIsColorParagraphNull ? ViewDataBinding.getColorFromResource(this.editText6, android.R.color.black) : colorForLayoutParagraph;
            fullNameTextColor = styleIsColorParagraphNull ? ViewDataBinding.getColorFromResource(this.editText7, android.R.color.black) : colorForLayoutParagraph;
            emailTextColor = styleIsColorParagraphNull ? ViewDataBinding.getColorFromResource(this.editText5, android.R.color.black) : colorForLayoutParagraph;
            ivBirthdayTint = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.appImageView1, android.R.color.white) : colorForLayoutSecondary;
            phoneNoTextColor = styleIsColorParagraphNull ? ViewDataBinding.getColorFromResource(this.editText10, android.R.color.black) : colorForLayoutParagraph;
            tvSubtitleTextColor = styleIsColorSecondaryNull ? ViewDataBinding.getColorFromResource(this.textView3, android.R.color.black) : colorForLayoutSecondary;
            countryTextColor = styleIsColorParagraphNull ? ViewDataBinding.getColorFromResource(this.editText2, android.R.color.black) : colorForLayoutParagraph;
        }
        // Same 0x5 guard as the computation, so views are only written in a pass that also
        // computed their values.
        if ((dirtyFlags & 0x5L) != 0) {
            // tint lists need API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Each int is wrapped in a ColorStateList of a single color, so the tint is the
                // same in every view state.
                this.editText1.setBackgroundTintList(Converters.convertColorToColorStateList(birthdayTint));
                this.editText2.setBackgroundTintList(Converters.convertColorToColorStateList(countryTint));
                this.editText3.setBackgroundTintList(Converters.convertColorToColorStateList(countryCodeTint));
                this.editText4.setBackgroundTintList(Converters.convertColorToColorStateList(defaultLocationTint));
                this.editText5.setBackgroundTintList(Converters.convertColorToColorStateList(emailTint));
                this.editText6.setBackgroundTintList(Converters.convertColorToColorStateList(firstNameTint));
                this.editText7.setBackgroundTintList(Converters.convertColorToColorStateList(fullNameTint));
                this.editText8.setBackgroundTintList(Converters.convertColorToColorStateList(lastNameTint));
                this.editText9.setBackgroundTintList(Converters.convertColorToColorStateList(nationalityTint));
                this.editText10.setBackgroundTintList(Converters.convertColorToColorStateList(phoneNoTint));
                // Every icon tint comes from the secondary color, with white as the fallback.
                this.appImageView1.setImageTintList(Converters.convertColorToColorStateList(ivBirthdayTint));
                this.appImageView2.setImageTintList(Converters.convertColorToColorStateList(ivDefaultLocationTint));
                this.appImageView3.setImageTintList(Converters.convertColorToColorStateList(ivFullNameTint));
                this.appImageView4.setImageTintList(Converters.convertColorToColorStateList(ivGenderTint));
                this.appImageView5.setImageTintList(Converters.convertColorToColorStateList(ivLastNameTint));
                this.appImageView6.setImageTintList(Converters.convertColorToColorStateList(ivNameTint));
                this.appImageView7.setImageTintList(Converters.convertColorToColorStateList(ivNationalityTint));
            }
            // Text and hint colors are set at every API level, so on older devices the fields
            // still get these colors even though no tint is set.
            this.editText1.setTextColor(birthdayTextColor);
            this.editText1.setHintTextColor(birthdayHintColor);

            this.editText2.setHintTextColor(countryHintColor);
            this.editText2.setTextColor(countryTextColor);

            this.editText3.setTextColor(countryCodeTextColor);
            this.editText3.setHintTextColor(countryCodeHintColor);

            this.editText4.setTextColor(defaultLocationTextColor);
            this.editText4.setHintTextColor(defaultLocationHintColor);

            this.editText5.setTextColor(emailTextColor);
            this.editText5.setHintTextColor(emailHintColor);

            this.editText6.setTextColor(firstNameTextColor);
            this.editText6.setHintTextColor(firstNameHintColor);

            this.editText7.setTextColor(fullNameTextColor);
            this.editText7.setHintTextColor(fullNameHintColor);

            this.editText8.setTextColor(lastNameTextColor);
            this.editText8.setHintTextColor(lastNameHintColor);

            this.editText9.setTextColor(nationalityTextColor);
            this.editText9.setHintTextColor(nationalityHintColor);

            this.editText10.setTextColor(phoneNoTextColor);
            this.editText10.setHintTextColor(phoneNoHintColor);

            // textView1, textView3 and textView4 take the secondary color as their text color, not
            // the paragraph color that the edit fields use.
            this.textView1.setTextColor(tvInfoTextColor);

            this.textView3.setTextColor(tvSubtitleTextColor);

            this.textView4.setTextColor(tvTitleTextColor);
        }
    }

}
