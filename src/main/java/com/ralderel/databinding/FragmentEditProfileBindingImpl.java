/*
 * Binds an edit-profile screen of 71 mapped views to two inputs: a Style whose color strings
 * recolor text, hints, icon tints and backgrounds, and an EditProfileFragment that receives photo,
 * country, nationality and submit clicks. Setters and the Style observer only raise bits in four
 * dirty words under the object lock and then ask for a rebind. executeBindings later takes and
 * clears those words, derives every per-view color, falls back to fixed resources when a style
 * color is null, and pushes the results onto the views. The constructor must end with
 * invalidateAll, because that call schedules the first full pass.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;

/**
 * Concrete binding for the layout. The parent type receives every mapped view through its
 * constructor and holds them as fields. This class holds the dirty state and the code that turns
 * the current style and fragment into view properties. One instance serves one inflated view tree
 * and is only ever bound to the views handed to it at construction.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings is handed null for them and resolves
     * only views that belong to this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 62 to 70, for views found by id rather than by binding
     * tag; the lower slots are located by mapBindings itself. Each slot number here must match the
     * index the constructor later casts, or a view lands in the wrong parent field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, vIsTest goes to slot 62, which the constructor reads back as a plain View,
        // and svProfileInfo goes to slot 64, read back as the ScrollView.
        sViewsWithIds.put(R.id.vIsTest, 62);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground, 63);
        sViewsWithIds.put(R.id.svProfileInfo, 64);
        sViewsWithIds.put(R.id.llForm, 65);
        sViewsWithIds.put(R.id.llPhoto, 66);
        sViewsWithIds.put(R.id.imageProfileCard, 67);
        sViewsWithIds.put(R.id.spinnerGender, 68);
        sViewsWithIds.put(R.id.spinnerPreferredLanguage, 69);
        sViewsWithIds.put(R.id.rlServerStatus, 70);
    }
    // listeners
    private com.ralderel.databinding.FragmentEditProfileBindingImpl.OnClickListenerImpl2 countryClickListener;
    /**
     * These listener objects are created lazily on the first pass that has a non-null fragment and
     * are reused afterwards. Later passes only point them at the current fragment through
     * setValue. Only executeBindings creates or retargets them.
     */
    private com.ralderel.databinding.FragmentEditProfileBindingImpl.OnClickListenerImpl1 nationalityClickListener;
    private com.ralderel.databinding.FragmentEditProfileBindingImpl.OnClickListenerImpl photoClickListener;

    // dirty flags: 0x1 style, 0x4 profileFragment, 0x8 invalidateAll
    private long mDirtyFlags = -1L;
    /**
     * The three extra dirty words start at -1L, but the constructor's call to invalidateAll sets
     * them to zero. In this class they are afterwards only cleared, never set. executeBindings
     * uses same-named local copies of them as scratch space for the per-view branch bits it
     * derives during one pass, and those bits are never written back.
     */
    private long mDirtyFlags_1 = -1L;
    private long mDirtyFlags_2 = -1L;
    private long mDirtyFlags_3 = -1L;
    /**
     * Public entry point. mapBindings walks the root view and returns an array with 71 slots,
     * indices 0 to 70, which the private constructor then unpacks slot by slot.
     */
    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 71 must exceed the largest index used below, 70; with a smaller count the
        // access to bindings[70] would run past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each mapped view to the parent constructor in the parent's fixed parameter order, so
     * swapping two bindings[...] entries would either fail a cast or bind the wrong widget to a
     * field. The argument 1 is the number of observable local fields. Slot 0 holds the Style
     * registered in setStyle, and onFieldChange only handles that slot.
     */
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[59]
            , (android.widget.EditText) bindings[43]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[49]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[53]
            , (android.widget.EditText) bindings[55]
            , (android.widget.EditText) bindings[57]
            , (android.widget.EditText) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[67]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.ImageView) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.Spinner) bindings[68]
            , (android.widget.Spinner) bindings[69]
            , (android.widget.ScrollView) bindings[64]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[5]
            );
        // After mapBindings has used the views' tags to find them, each bound view's tag is
        // overwritten here. Non-editable views are cleared to null. Every EditText gets a string
        // from resources, so afterwards a field's tag holds that resource string and no longer the
        // binding tag.
        this.editPhoto.setTag(null);
        // Each tag string is read through that view's own resources, so it follows the resource
        // configuration active for the view, such as its locale.
        this.etAddress.setTag(etAddress.getResources().getString(R.string.tag_address));
        this.etBirthday.setTag(etBirthday.getResources().getString(R.string.tag_birthday));
        this.etCountry.setTag(etCountry.getResources().getString(R.string.tag_country));
        this.etDayOfBirth.setTag(etDayOfBirth.getResources().getString(R.string.tag_day_of_birth));
        this.etEmail.setTag(etEmail.getResources().getString(R.string.tag_mail));
        this.etFirstName.setTag(etFirstName.getResources().getString(R.string.tag_first_name));
        this.etFullName.setTag(etFullName.getResources().getString(R.string.tag_full_name));
        this.etLastName.setTag(etLastName.getResources().getString(R.string.tag_last_name));
        this.etLogin.setTag(etLogin.getResources().getString(R.string.tag_login));
        this.etMonthOfBirth.setTag(etMonthOfBirth.getResources().getString(R.string.tag_month_of_birth));
        this.etNationality.setTag(etNationality.getResources().getString(R.string.tag_nationality));
        this.etPhoneNo.setTag(etPhoneNo.getResources().getString(R.string.tag_phone_no));
        this.etRegion.setTag(etRegion.getResources().getString(R.string.tag_region));
        this.etSkype.setTag(etSkype.getResources().getString(R.string.tag_skype));
        this.etTeams.setTag(etTeams.getResources().getString(R.string.tag_teams));
        this.etUserDefinedField1.setTag(etUserDefinedField1.getResources().getString(R.string.tag_user_defined_field1));
        this.etUserDefinedField10.setTag(etUserDefinedField10.getResources().getString(R.string.tag_user_defined_field10));
        this.etUserDefinedField2.setTag(etUserDefinedField2.getResources().getString(R.string.tag_user_defined_field2));
        this.etUserDefinedField3.setTag(etUserDefinedField3.getResources().getString(R.string.tag_user_defined_field3));
        this.etUserDefinedField4.setTag(etUserDefinedField4.getResources().getString(R.string.tag_user_defined_field4));
        this.etUserDefinedField5.setTag(etUserDefinedField5.getResources().getString(R.string.tag_user_defined_field5));
        this.etUserDefinedField6.setTag(etUserDefinedField6.getResources().getString(R.string.tag_user_defined_field6));
        this.etUserDefinedField7.setTag(etUserDefinedField7.getResources().getString(R.string.tag_user_defined_field7));
        this.etUserDefinedField8.setTag(etUserDefinedField8.getResources().getString(R.string.tag_user_defined_field8));
        this.etUserDefinedField9.setTag(etUserDefinedField9.getResources().getString(R.string.tag_user_defined_field9));
        this.etYearOfBirth.setTag(etYearOfBirth.getResources().getString(R.string.tag_year_of_birth));
        // Icons, layouts, text views and the divider keep no tag at all once binding has taken
        // over.
        this.ivAddress.setTag(null);
        this.ivCountry.setTag(null);
        this.ivDateOfBirth.setTag(null);
        this.ivDayOfBirth.setTag(null);
        this.ivEmail.setTag(null);
        this.ivFullName.setTag(null);
        this.ivGender.setTag(null);
        this.ivLanguage.setTag(null);
        this.ivLastName.setTag(null);
        this.ivLogin.setTag(null);
        this.ivLogo.setTag(null);
        this.ivName.setTag(null);
        this.ivNationality.setTag(null);
        this.ivPhoneNo.setTag(null);
        this.ivRegion.setTag(null);
        this.ivSkype.setTag(null);
        this.ivTeams.setTag(null);
        this.ivUserDefinedField1.setTag(null);
        this.ivUserDefinedField10.setTag(null);
        this.ivUserDefinedField2.setTag(null);
        this.ivUserDefinedField3.setTag(null);
        this.ivUserDefinedField4.setTag(null);
        this.ivUserDefinedField5.setTag(null);
        this.ivUserDefinedField6.setTag(null);
        this.ivUserDefinedField7.setTag(null);
        this.ivUserDefinedField8.setTag(null);
        this.ivUserDefinedField9.setTag(null);
        this.rlMain.setTag(null);
        this.tvContent.setTag(null);
        this.tvEnrollment.setTag(null);
        this.tvProgramName.setTag(null);
        this.tvRegister.setTag(null);
        this.tvTestServer.setTag(null);
        this.tvTitle.setTag(null);
        this.viewDivider.setTag(null);
        // Attaches this binding to the root view, so the binding can later be retrieved from the
        // view tree.
        setRootTag(root);
        // Without this call no rebind would be scheduled. The views would keep their
        // layout-defined colors and would have no click listeners until some setter runs. It marks
        // everything dirty, so the first pass fills in all views.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty with the single bit 0x8. Both masks that executeBindings tests
     * include that bit, 0xc for the listeners and 0x9 for the colors, so one pass redoes every
     * view. The other three words are reset to zero because they only ever carry per-pass branch
     * bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
                mDirtyFlags_1 = 0x0L;
                mDirtyFlags_2 = 0x0L;
                mDirtyFlags_3 = 0x0L;
        }
        // The rebind is requested after the lock is released. requestRebind decides when
        // executeBindings actually runs; invalidateAll itself touches no view.
        requestRebind();
    }

    /**
     * Reports outstanding work when any of the four words still has a bit set. For example, right
     * after setStyle raises 0x1 this returns true until the scheduled pass copies and clears that
     * word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            if (mDirtyFlags_2 != 0) {
                return true;
            }
            if (mDirtyFlags_3 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching typed setter, casting the value to that
     * setter's parameter type. A value of the wrong type for a known id throws ClassCastException,
     * while null passes the cast and reaches the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setView((app.viewmodel.WebPageClient) variable);
        }
        else if (25 == variableId) {
            setProfileFragment((com.ralderel.fragments.profileFragment.EditProfileFragment) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            // Any id other than 32, 25 or 29 falls through to here. Nothing is stored, no rebind
            // is requested, and false tells the caller that the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable app.viewmodel.WebPageClient View) {
        this.mView = View;
    }
    /**
     * Stores the fragment, raises bit 0x4 and schedules a rebind. The field is written before the
     * bit is raised under the lock, so the pass that sees 0x4 reads the new fragment. Null is
     * accepted: the next pass then installs null click listeners on every view this binding wires.
     */
    @Override
    public void setProfileFragment(@Nullable com.ralderel.fragments.profileFragment.EditProfileFragment ProfileFragment) {
        this.mProfileFragment = ProfileFragment;
        synchronized(this) {
            // The bit is raised under the same lock that executeBindings takes while it copies and
            // clears the words, so a raise and a clear cannot interleave and no change is lost.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 25 changed; setVariable routes that
        // same id to this setter.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Works like setProfileFragment but raises 0x1. It also registers the style for change
     * callbacks, so later changes inside the style reach onFieldChange without another call to
     * this setter.
     */
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers the new style in local field slot 0 and drops whatever was observed in that
        // slot before. Slot 0 is the only slot onFieldChange handles. A null style leaves the slot
        // empty.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings redo every color but skip the listener wiring,
            // because 0x1 & 0xc is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Called when an observed local field reports a change; localFieldId says which slot. Only
     * slot 0, the style, is known. Any other slot returns false, so no rebind follows from it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the style counts as a reason to redraw, and it raises the same 0x1 bit as
     * setStyle. Returning true lets the caller schedule the rebind. Other field ids return false,
     * so a change reported under them leaves the colors as they are until something else
     * invalidates.
     */
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns dirty bits into view updates. It copies and clears the four words and wires click
     * listeners when 0x4 or 0x8 is set. When 0x1 or 0x8 is set, it reads the five style color
     * strings, records which are null, resolves only the colors some view will use, then picks
     * that color or a fixed fallback for every view and applies them. A pass with only 0x4 set
     * leaves every color untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        long dirtyFlags_2 = 0;
        long dirtyFlags_3 = 0;
        // All four words are copied and zeroed in one locked step. A setter that runs during this
        // pass therefore raises fresh bits and schedules its own pass, instead of having those
        // bits wiped by this clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
            dirtyFlags_2 = mDirtyFlags_2;
            mDirtyFlags_2 = 0;
            dirtyFlags_3 = mDirtyFlags_3;
            mDirtyFlags_3 = 0;
        }
        // Both variables are read once into locals after the lock. The whole pass then works from
        // one fragment and one style even if a setter replaces either of them mid-pass. The next
        // pass picks up such a replacement.
        com.ralderel.fragments.profileFragment.EditProfileFragment profileFragment = mProfileFragment;
        com.ralderel.model.Style style = mStyle;
        OnClickListenerImpl profileFragmentOnPhotoClickListener = null;
        OnClickListenerImpl1 profileFragmentOnSelectNationalityListener = null;
        OnClickListenerImpl2 profileFragmentOnSelectCountryListener = null;
        java.lang.String styleHeaderFontColor = null;
        // The five resolved colors default to 0, which is also what a null color from the style
        // unboxes to. Each is read only where the matching null flag is false.
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor = 0;
        java.lang.String styleSecondaryFontColor = null;
        java.lang.String styleBordersAndDividersColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor = 0;
        java.lang.String styleParagraphFontColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = 0;
        java.lang.String styleActiveElementsColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleActiveElementsColor = 0;
        // One null flag per style color. True selects the fixed fallback resource for every view
        // bound to that color.
        boolean stylePlatformActiveElementsColorInvalid = false;
        boolean stylePlatformHeaderFontColorInvalid = false;
        boolean stylePlatformParagraphFontColorInvalid = false;
        boolean stylePlatformSecondaryFontColorInvalid = false;
        boolean stylePlatformBordersAndDividersColorInvalid = false;
        // Per-view results. Each is assigned and applied only inside the 0x1/0x8 branches, so
        // their 0 defaults never reach a view.
        int etRegionBackgroundTint = 0;
        int etNationalityTextColor = 0;
        int ivUserDefinedField3Tint = 0;
        int ivDayOfBirthTint = 0;
        int etYearOfBirthBackgroundTint = 0;
        int ivNameTint = 0;
        int etLastNameBackgroundTint = 0;
        int etYearOfBirthHintColor = 0;
        int etUserDefinedField3BackgroundTint = 0;
        int ivNationalityTint = 0;
        int ivEmailTint = 0;
        int etUserDefinedField9HintColor = 0;
        int ivAddressTint = 0;
        int etUserDefinedField2TextColor = 0;
        int ivLogoBackgroundColor = 0;
        int etUserDefinedField5TextColor = 0;
        int etUserDefinedField7BackgroundTint = 0;
        int etSkypeTextColor = 0;
        int etLoginHintColor = 0;
        int ivPhoneNoTint = 0;
        int etPhoneNoBackgroundTint = 0;
        int tvTitleTextColor = 0;
        int etEmailBackgroundTint = 0;
        int etUserDefinedField2HintColor = 0;
        int etUserDefinedField8TextColor = 0;
        int ivGenderTint = 0;
        int ivUserDefinedField7Tint = 0;
        int etLoginTextColor = 0;
        int etUserDefinedField5HintColor = 0;
        int etDayOfBirthTextColor = 0;
        int etRegionTextColor = 0;
        int etUserDefinedField4BackgroundTint = 0;
        int tvTestServerTextColor = 0;
        int etFirstNameHintColor = 0;
        int etUserDefinedField6TextColor = 0;
        int etLoginBackgroundTint = 0;
        int ivTeamsTint = 0;
        int etUserDefinedField8BackgroundTint = 0;
        int etTeamsBackgroundTint = 0;
        int etMonthOfBirthBackgroundTint = 0;
        int etUserDefinedField6HintColor = 0;
        int ivUserDefinedField1Tint = 0;
        int etUserDefinedField1TextColor = 0;
        int ivLanguageTint = 0;
        int ivUserDefinedField6Tint = 0;
        int etSkypeHintColor = 0;
        int etEmailTextColor = 0;
        int tvProgramNameTextColor = 0;
        int etBirthdayBackgroundTint = 0;
        int etUserDefinedField1HintColor = 0;
        int viewDividerBackgroundColor = 0;
        int etPhoneNoTextColor = 0;
        int etUserDefinedField1BackgroundTint = 0;
        int etUserDefinedField7TextColor = 0;
        int etBirthdayTextColor = 0;
        int ivLastNameTint = 0;
        int etUserDefinedField5BackgroundTint = 0;
        int etFullNameHintColor = 0;
        int etSkypeBackgroundTint = 0;
        int etUserDefinedField10HintColor = 0;
        int ivUserDefinedField8Tint = 0;
        int etUserDefinedField4HintColor = 0;
        int tvEnrollmentTextColor = 0;
        int ivLoginTint = 0;
        int etNationalityHintColor = 0;
        int etBirthdayHintColor = 0;
        int ivFullNameTint = 0;
        int etDayOfBirthHintColor = 0;
        int etMonthOfBirthTextColor = 0;
        int etFirstNameBackgroundTint = 0;
        int etLastNameTextColor = 0;
        int etCountryBackgroundTint = 0;
        int etUserDefinedField9BackgroundTint = 0;
        int ivUserDefinedField5Tint = 0;
        int tvContentTextColor = 0;
        int etUserDefinedField10TextColor = 0;
        int etTeamsTextColor = 0;
        int etUserDefinedField7HintColor = 0;
        int ivLoginBackgroundTint = 0;
        int etFullNameBackgroundTint = 0;
        int ivUserDefinedField2Tint = 0;
        int etLastNameHintColor = 0;
        int ivUserDefinedField10Tint = 0;
        int etUserDefinedField2BackgroundTint = 0;
        int etUserDefinedField3TextColor = 0;
        int tvRegisterTextColor = 0;
        int etUserDefinedField8HintColor = 0;
        int etEmailHintColor = 0;
        int etAddressBackgroundTint = 0;
        int ivRegionTint = 0;
        int ivCountryTint = 0;
        int etAddressTextColor = 0;
        int etUserDefinedField10BackgroundTint = 0;
        int etTeamsHintColor = 0;
        int ivUserDefinedField4Tint = 0;
        int etCountryHintColor = 0;
        int etUserDefinedField6BackgroundTint = 0;
        int etDayOfBirthBackgroundTint = 0;
        int etMonthOfBirthHintColor = 0;
        int ivSkypeTint = 0;
        int etAddressHintColor = 0;
        int etYearOfBirthTextColor = 0;
        int etUserDefinedField3HintColor = 0;
        int etNationalityBackgroundTint = 0;
        int ivUserDefinedField9Tint = 0;
        int etUserDefinedField9TextColor = 0;
        int etFirstNameTextColor = 0;
        int etRegionHintColor = 0;
        int etUserDefinedField4TextColor = 0;
        int etFullNameTextColor = 0;
        int etPhoneNoHintColor = 0;
        int ivDateOfBirthTint = 0;
        int etCountryTextColor = 0;

        // Runs when the fragment changed (0x4) or everything was invalidated (0x8) and a fragment
        // exists. With a null fragment this block is skipped and the three listener locals stay
        // null, which the wiring below then installs. Example: setStyle alone yields 0x1, and 0x1
        // & 0xc is 0, so neither this block nor the wiring runs.
        if ((dirtyFlags & 0xcL) != 0 && profileFragment != null) {
            if (photoClickListener == null) {
                photoClickListener = new OnClickListenerImpl();
            }
            // setValue is only reached here with a non-null fragment, so it returns the listener
            // itself and the local becomes non-null.
            profileFragmentOnPhotoClickListener = photoClickListener.setValue(profileFragment);
            if (nationalityClickListener == null) {
                nationalityClickListener = new OnClickListenerImpl1();
            }
            profileFragmentOnSelectNationalityListener = nationalityClickListener.setValue(profileFragment);
            if (countryClickListener == null) {
                countryClickListener = new OnClickListenerImpl2();
            }
            profileFragmentOnSelectCountryListener = countryClickListener.setValue(profileFragment);
        }

        // Runs when the style changed (0x1) or on a full invalidation (0x8). A null style is
        // treated like a style whose five colors are all null, so every view falls back to its
        // fixed resource color.
        if ((dirtyFlags & 0x9L) != 0) {
            if (style != null) {
                styleHeaderFontColor = style.getHeaderFontColor();
                styleSecondaryFontColor = style.getSecondaryFontColor();
                styleBordersAndDividersColor = style.getBordersAndDividersColor();
                styleParagraphFontColor = style.getParagraphFontColor();
                styleActiveElementsColor = style.getActiveElementsColor();
            }

            // Only a null return counts as missing. Any other string, whatever its content, is
            // later handed to getColorForLayout.
            stylePlatformActiveElementsColorInvalid = (styleActiveElementsColor) == (null);
            stylePlatformHeaderFontColorInvalid = (styleHeaderFontColor) == (null);
            stylePlatformParagraphFontColorInvalid = (styleParagraphFontColor) == (null);
            stylePlatformSecondaryFontColorInvalid = (styleSecondaryFontColor) == (null);
            stylePlatformBordersAndDividersColorInvalid = (styleBordersAndDividersColor) == (null);

            // For each view that uses a color, one of two bits is set in the local copies: one for
            // missing and one for present. The header font color feeds only tvTitle, so it needs
            // just one pair: 0x800000000000 when null and 0x400000000000 when set. The header
            // resolution check below tests the second bit.
            if(stylePlatformHeaderFontColorInvalid) {
                dirtyFlags |= 0x800000000000L;
            }
            else {
                dirtyFlags |= 0x400000000000L;
            }
            // The secondary font color has many users: hint colors, icon tints and several text
            // views. Its bits are therefore spread over all four words. The bits set in the
            // non-null branch equal, word for word, the mask tested before resolving the secondary
            // color. For example, the non-null first-word bits from 0x100 up to 0x1000000000000000
            // add up to 0x1144050015444500.
            if(stylePlatformSecondaryFontColorInvalid) {
                dirtyFlags |= 0x200L | 0x800L | 0x8000L | 0x80000L | 0x800000L | 0x2000000L | 0x8000000L
                        | 0x20000000L | 0x20000000000L | 0x80000000000L | 0x8000000000000L | 0x80000000000000L
                        | 0x200000000000000L | 0x2000000000000000L;
                dirtyFlags_1 |= 0x80L | 0x2000L | 0x200000L | 0x800000L | 0x8000000L | 0x20000000L | 0x80000000L
                        | 0x800000000L | 0x8000000000L | 0x8000000000000L | 0x80000000000000L | 0x800000000000000L
                        | 0x2000000000000000L | 0x8000000000000000L;
                dirtyFlags_2 |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x800000L | 0x2000000L | 0x80000000L
                        | 0x2000000000L | 0x8000000000L | 0x20000000000L | 0x800000000000L | 0x2000000000000L
                        | 0x8000000000000L | 0x80000000000000L | 0x200000000000000L | 0x8000000000000000L;
                dirtyFlags_3 |= 0x2L | 0x8L | 0x200L | 0x800L | 0x2000L | 0x20000L | 0x200000L | 0x8000000L
                        | 0x200000000L | 0x800000000L;
            }
            else {
                dirtyFlags |= 0x100L | 0x400L | 0x4000L | 0x40000L | 0x400000L | 0x1000000L | 0x4000000L
                        | 0x10000000L | 0x10000000000L | 0x40000000000L | 0x4000000000000L | 0x40000000000000L
                        | 0x100000000000000L | 0x1000000000000000L;
                dirtyFlags_1 |= 0x40L | 0x1000L | 0x100000L | 0x400000L | 0x4000000L | 0x10000000L | 0x40000000L
                        | 0x400000000L | 0x4000000000L | 0x4000000000000L | 0x40000000000000L | 0x400000000000000L
                        | 0x1000000000000000L | 0x4000000000000000L;
                dirtyFlags_2 |= 0x4L | 0x10L | 0x40L | 0x100L | 0x400L | 0x400000L | 0x1000000L | 0x40000000L
                        | 0x1000000000L | 0x4000000000L | 0x10000000000L | 0x400000000000L | 0x1000000000000L
                        | 0x4000000000000L | 0x40000000000000L | 0x100000000000000L | 0x4000000000000000L;
                dirtyFlags_3 |= 0x1L | 0x4L | 0x100L | 0x400L | 0x1000L | 0x10000L | 0x100000L | 0x4000000L
                        | 0x100000000L | 0x400000000L;
            }
            // The borders and dividers color drives the EditText background tints, ivLogin's
            // background tint and viewDivider. Its non-null bits likewise add up to the borders
            // mask below. For example, 0x10, 0x40 and 0x40000 in the fourth word make 0x40050.
            if(stylePlatformBordersAndDividersColorInvalid) {
                dirtyFlags |= 0x20L | 0x2000L | 0x20000L | 0x200000L | 0x2000000000L | 0x200000000000L
                        | 0x2000000000000L;
                dirtyFlags_1 |= 0x8L | 0x800L | 0x8000L | 0x20000L | 0x80000L | 0x2000000000L | 0x20000000000L
                        | 0x200000000000L | 0x20000000000000L | 0x200000000000000L;
                dirtyFlags_2 |= 0x8000L | 0x80000L | 0x200000L | 0x200000000L | 0x800000000L | 0x80000000000L
                        | 0x20000000000000L | 0x2000000000000000L;
                dirtyFlags_3 |= 0x20L | 0x80L | 0x80000L;
            }
            else {
                dirtyFlags |= 0x10L | 0x1000L | 0x10000L | 0x100000L | 0x1000000000L | 0x100000000000L
                        | 0x1000000000000L;
                dirtyFlags_1 |= 0x4L | 0x400L | 0x4000L | 0x10000L | 0x40000L | 0x1000000000L | 0x10000000000L
                        | 0x100000000000L | 0x10000000000000L | 0x100000000000000L;
                dirtyFlags_2 |= 0x4000L | 0x40000L | 0x100000L | 0x100000000L | 0x400000000L | 0x40000000000L
                        | 0x10000000000000L | 0x1000000000000000L;
                dirtyFlags_3 |= 0x10L | 0x40L | 0x40000L;
            }
            // The paragraph font color drives the EditText text colors and the tvEnrollment and
            // tvTestServer text colors. The non-null bits add up to the paragraph mask below, for
            // example 0x4410004440000040 in the first word.
            if(stylePlatformParagraphFontColorInvalid) {
                dirtyFlags |= 0x80L | 0x80000000L | 0x800000000L | 0x8000000000L | 0x20000000000000L
                        | 0x800000000000000L | 0x8000000000000000L;
                dirtyFlags_1 |= 0x2L | 0x20L | 0x200L | 0x2000000L | 0x200000000L | 0x80000000000L
                        | 0x800000000000L | 0x2000000000000L;
                dirtyFlags_2 |= 0x2L | 0x2000L | 0x20000L | 0x8000000L | 0x20000000L | 0x200000000000L
                        | 0x800000000000000L;
                dirtyFlags_3 |= 0x8000L | 0x800000L | 0x2000000L | 0x20000000L | 0x80000000L | 0x2000000000L;
            }
            else {
                dirtyFlags |= 0x40L | 0x40000000L | 0x400000000L | 0x4000000000L | 0x10000000000000L
                        | 0x400000000000000L | 0x4000000000000000L;
                dirtyFlags_1 |= 0x1L | 0x10L | 0x100L | 0x1000000L | 0x100000000L | 0x40000000000L
                        | 0x400000000000L | 0x1000000000000L;
                dirtyFlags_2 |= 0x1L | 0x1000L | 0x10000L | 0x4000000L | 0x10000000L | 0x100000000000L
                        | 0x400000000000000L;
                dirtyFlags_3 |= 0x4000L | 0x400000L | 0x1000000L | 0x10000000L | 0x40000000L | 0x1000000000L;
            }
            // The active elements color only backs ivLogo's background: 0x200000000 is set when it
            // is null and 0x100000000 when it is set.
            if(stylePlatformActiveElementsColorInvalid) {
                dirtyFlags |= 0x200000000L;
            }
            else {
                dirtyFlags |= 0x100000000L;
            }
        }

        // resolve only the style colors that some view still needs
        if ((dirtyFlags & 0x400000000000L) != 0) {
            // Resolves the header color only when the header string was present. getColorForLayout
            // turns the string into a color, and safeUnbox turns a null result, including the null
            // used when style is null, into 0.
            androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleHeaderFontColor) : null);
        }
        // Tests the union of the secondary color's present bits across all four words, so the
        // style is asked for this color only when at least one view will use it. Example: a null
        // secondary color sets 0x200 and its sibling bits instead, none of which lie in
        // 0x1144050015444500 or in the other three masks, so this call is skipped.
        if ((dirtyFlags & 0x1144050015444500L) != 0 || (dirtyFlags_1 & 0x5444004454501040L) != 0
                || (dirtyFlags_2 & 0x4145415041400554L) != 0 || (dirtyFlags_3 & 0x504111505L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleSecondaryFontColor) : null);
        }
        // Same scheme for the borders color: the four masks are exactly the bits its non-null
        // branch sets, so it is resolved only when that string was present.
        if ((dirtyFlags & 0x1101000111010L) != 0 || (dirtyFlags_1 & 0x110111000054404L) != 0
                || (dirtyFlags_2 & 0x1010040500144000L) != 0 || (dirtyFlags_3 & 0x40050L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleBordersAndDividersColor) : null);
        }
        // Same scheme for the paragraph color: resolution happens only when the paragraph string
        // was present, since the masks match its non-null branch bit for bit.
        if ((dirtyFlags & 0x4410004440000040L) != 0 || (dirtyFlags_1 & 0x1440101000111L) != 0
                || (dirtyFlags_2 & 0x400100014011001L) != 0 || (dirtyFlags_3 & 0x1051404000L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleParagraphFontColor) : null);
        }
        // The active elements color is resolved only when its present bit 0x100000000 was set by
        // the branch above.
        if ((dirtyFlags & 0x100000000L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleActiveElementsColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleActiveElementsColor) : null);
        }

        // missing style colors fall back to the default resources
        if ((dirtyFlags & 0x9L) != 0) {
            // Every view gets one ternary: the fixed resource when its style color is missing,
            // otherwise the resolved color. getColorFromResource reads the resource color through
            // that view. The fallback follows the role: background tints, text colors and hint
            // colors fall back to the platform black, and icon tints fall back to the platform
            // white.
            etRegionBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etRegion, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etNationalityTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etNationality, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            // Icon tints fall back to white rather than black. With a null secondary color,
            // ivUserDefinedField3 therefore shows a white icon while the neighbouring hint falls
            // back to black.
            ivUserDefinedField3Tint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivUserDefinedField3, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivDayOfBirthTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivDayOfBirth, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etYearOfBirthBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etYearOfBirth, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            ivNameTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivName, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etLastNameBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etLastName, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            // EditText hints take the secondary color and typed text takes the paragraph color.
            // With the secondary color set and the paragraph color null, etYearOfBirth shows
            // style-colored hints over black typed text.
            etYearOfBirthHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etYearOfBirth, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField3BackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etUserDefinedField3, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            ivNationalityTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivNationality, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivEmailTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivEmail, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField9HintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etUserDefinedField9, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivAddressTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivAddress, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField2TextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etUserDefinedField2, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            // ivLogo's background follows the active elements color. Its fallback is the app's own
            // defaultMainPageTextFieldsFontColor resource rather than a platform color.
            ivLogoBackgroundColor = stylePlatformActiveElementsColorInvalid ? getColorFromResource(ivLogo, R.color.defaultMainPageTextFieldsFontColor) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleActiveElementsColor;
            etUserDefinedField5TextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etUserDefinedField5, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etUserDefinedField7BackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etUserDefinedField7, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etSkypeTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etSkype, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etLoginHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etLogin, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivPhoneNoTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivPhoneNo, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etPhoneNoBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etPhoneNo, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            // tvTitle is the only view bound to the header color.
            tvTitleTextColor = stylePlatformHeaderFontColorInvalid ? getColorFromResource(tvTitle, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor;
            etEmailBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etEmail, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etUserDefinedField2HintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etUserDefinedField2, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField8TextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etUserDefinedField8, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            ivGenderTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivGender, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivUserDefinedField7Tint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivUserDefinedField7, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etLoginTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etLogin, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etUserDefinedField5HintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etUserDefinedField5, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etDayOfBirthTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etDayOfBirth, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etRegionTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etRegion, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etUserDefinedField4BackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etUserDefinedField4, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            // tvTestServer takes the paragraph color like the EditText text colors, with black as
            // its fallback.
            tvTestServerTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(tvTestServer, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etFirstNameHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etFirstName, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField6TextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etUserDefinedField6, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etLoginBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etLogin, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            ivTeamsTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivTeams, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField8BackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etUserDefinedField8, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etTeamsBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etTeams, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etMonthOfBirthBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etMonthOfBirth, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etUserDefinedField6HintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etUserDefinedField6, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivUserDefinedField1Tint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivUserDefinedField1, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField1TextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etUserDefinedField1, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            ivLanguageTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivLanguage, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivUserDefinedField6Tint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivUserDefinedField6, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etSkypeHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etSkype, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etEmailTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etEmail, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            // tvProgramName takes the secondary color like the hints, yet its fallback is black
            // like body text, not the white used for icons.
            tvProgramNameTextColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(tvProgramName, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etBirthdayBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etBirthday, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etUserDefinedField1HintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etUserDefinedField1, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            // viewDivider follows the borders color and, like ivLogo, falls back to
            // defaultMainPageTextFieldsFontColor.
            viewDividerBackgroundColor = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(viewDivider, R.color.defaultMainPageTextFieldsFontColor) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etPhoneNoTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etPhoneNo, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etUserDefinedField1BackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etUserDefinedField1, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etUserDefinedField7TextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etUserDefinedField7, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etBirthdayTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etBirthday, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            ivLastNameTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivLastName, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField5BackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etUserDefinedField5, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etFullNameHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etFullName, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etSkypeBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etSkype, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etUserDefinedField10HintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etUserDefinedField10, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivUserDefinedField8Tint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivUserDefinedField8, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField4HintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etUserDefinedField4, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            tvEnrollmentTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(tvEnrollment, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            ivLoginTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivLogin, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etNationalityHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etNationality, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etBirthdayHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etBirthday, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivFullNameTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivFullName, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etDayOfBirthHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etDayOfBirth, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etMonthOfBirthTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etMonthOfBirth, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etFirstNameBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etFirstName, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etLastNameTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etLastName, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etCountryBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etCountry, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etUserDefinedField9BackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etUserDefinedField9, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            ivUserDefinedField5Tint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivUserDefinedField5, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            // tvContent follows the same rule as tvProgramName: the secondary color with a black
            // fallback. tvRegister follows it too.
            tvContentTextColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(tvContent, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField10TextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etUserDefinedField10, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etTeamsTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etTeams, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etUserDefinedField7HintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etUserDefinedField7, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            // ivLogin gets two colors: this background tint from the borders color, and an image
            // tint from the secondary color. They fall back to black and white respectively.
            ivLoginBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(ivLogin, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etFullNameBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etFullName, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            ivUserDefinedField2Tint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivUserDefinedField2, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etLastNameHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etLastName, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivUserDefinedField10Tint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivUserDefinedField10, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField2BackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etUserDefinedField2, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etUserDefinedField3TextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etUserDefinedField3, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            tvRegisterTextColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(tvRegister, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField8HintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etUserDefinedField8, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etEmailHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etEmail, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etAddressBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etAddress, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            ivRegionTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivRegion, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivCountryTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivCountry, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etAddressTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etAddress, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etUserDefinedField10BackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etUserDefinedField10, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etTeamsHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etTeams, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivUserDefinedField4Tint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivUserDefinedField4, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etCountryHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etCountry, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField6BackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etUserDefinedField6, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etDayOfBirthBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etDayOfBirth, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            etMonthOfBirthHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etMonthOfBirth, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivSkypeTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivSkype, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etAddressHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etAddress, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etYearOfBirthTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etYearOfBirth, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etUserDefinedField3HintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etUserDefinedField3, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etNationalityBackgroundTint = stylePlatformBordersAndDividersColorInvalid ? getColorFromResource(etNationality, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBordersAndDividersColor;
            ivUserDefinedField9Tint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivUserDefinedField9, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField9TextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etUserDefinedField9, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etFirstNameTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etFirstName, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etRegionHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etRegion, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etUserDefinedField4TextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etUserDefinedField4, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etFullNameTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etFullName, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
            etPhoneNoHintColor = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(etPhoneNo, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            ivDateOfBirthTint = stylePlatformSecondaryFontColorInvalid ? getColorFromResource(ivDateOfBirth, android.R.color.white) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor;
            etCountryTextColor = stylePlatformParagraphFontColorInvalid ? getColorFromResource(etCountry, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor;
        }

        // Runs whenever the fragment changed, even to null. In that case editPhoto, etCountry,
        // etNationality, ivLogo and tvRegister (save) get a null listener, so clicks reach no stale
        // fragment. The photo listener is shared by editPhoto and ivLogo.
        if ((dirtyFlags & 0xcL) != 0) {
            this.editPhoto.setOnClickListener(profileFragmentOnPhotoClickListener);
            this.etCountry.setOnClickListener(profileFragmentOnSelectCountryListener);
            this.etNationality.setOnClickListener(profileFragmentOnSelectNationalityListener);
            this.ivLogo.setOnClickListener(profileFragmentOnPhotoClickListener);
            this.tvRegister.setOnClickListener(profileFragment == null ? null : v -> profileFragment.onSubmitClick());
        }
        // Colors are applied under the same 0x1/0x8 condition that computed them, so a
        // fragment-only pass never repaints a view.
        if ((dirtyFlags & 0x9L) != 0) {
            // Background and image tint lists are only available on views from API 21. Older
            // devices skip this block and keep their layout-defined tints, but they still get the
            // text, hint and background colors below.
            if (getBuildSdkInt() >= 21) {
                // convertColorToColorStateList wraps the single color, so the tint is the same in
                // every view state.
                this.etAddress.setBackgroundTintList(Converters.convertColorToColorStateList(etAddressBackgroundTint));
                this.etBirthday.setBackgroundTintList(Converters.convertColorToColorStateList(etBirthdayBackgroundTint));
                this.etCountry.setBackgroundTintList(Converters.convertColorToColorStateList(etCountryBackgroundTint));
                this.etDayOfBirth.setBackgroundTintList(Converters.convertColorToColorStateList(etDayOfBirthBackgroundTint));
                this.etEmail.setBackgroundTintList(Converters.convertColorToColorStateList(etEmailBackgroundTint));
                this.etFirstName.setBackgroundTintList(Converters.convertColorToColorStateList(etFirstNameBackgroundTint));
                this.etFullName.setBackgroundTintList(Converters.convertColorToColorStateList(etFullNameBackgroundTint));
                this.etLastName.setBackgroundTintList(Converters.convertColorToColorStateList(etLastNameBackgroundTint));
                this.etLogin.setBackgroundTintList(Converters.convertColorToColorStateList(etLoginBackgroundTint));
                this.etMonthOfBirth.setBackgroundTintList(Converters.convertColorToColorStateList(etMonthOfBirthBackgroundTint));
                this.etNationality.setBackgroundTintList(Converters.convertColorToColorStateList(etNationalityBackgroundTint));
                this.etPhoneNo.setBackgroundTintList(Converters.convertColorToColorStateList(etPhoneNoBackgroundTint));
                this.etRegion.setBackgroundTintList(Converters.convertColorToColorStateList(etRegionBackgroundTint));
                this.etSkype.setBackgroundTintList(Converters.convertColorToColorStateList(etSkypeBackgroundTint));
                this.etTeams.setBackgroundTintList(Converters.convertColorToColorStateList(etTeamsBackgroundTint));
                this.etUserDefinedField1.setBackgroundTintList(Converters.convertColorToColorStateList(etUserDefinedField1BackgroundTint));
                this.etUserDefinedField10.setBackgroundTintList(Converters.convertColorToColorStateList(etUserDefinedField10BackgroundTint));
                this.etUserDefinedField2.setBackgroundTintList(Converters.convertColorToColorStateList(etUserDefinedField2BackgroundTint));
                this.etUserDefinedField3.setBackgroundTintList(Converters.convertColorToColorStateList(etUserDefinedField3BackgroundTint));
                this.etUserDefinedField4.setBackgroundTintList(Converters.convertColorToColorStateList(etUserDefinedField4BackgroundTint));
                this.etUserDefinedField5.setBackgroundTintList(Converters.convertColorToColorStateList(etUserDefinedField5BackgroundTint));
                this.etUserDefinedField6.setBackgroundTintList(Converters.convertColorToColorStateList(etUserDefinedField6BackgroundTint));
                this.etUserDefinedField7.setBackgroundTintList(Converters.convertColorToColorStateList(etUserDefinedField7BackgroundTint));
                this.etUserDefinedField8.setBackgroundTintList(Converters.convertColorToColorStateList(etUserDefinedField8BackgroundTint));
                this.etUserDefinedField9.setBackgroundTintList(Converters.convertColorToColorStateList(etUserDefinedField9BackgroundTint));
                this.etYearOfBirth.setBackgroundTintList(Converters.convertColorToColorStateList(etYearOfBirthBackgroundTint));
                this.ivAddress.setImageTintList(Converters.convertColorToColorStateList(ivAddressTint));
                this.ivCountry.setImageTintList(Converters.convertColorToColorStateList(ivCountryTint));
                this.ivDateOfBirth.setImageTintList(Converters.convertColorToColorStateList(ivDateOfBirthTint));
                this.ivDayOfBirth.setImageTintList(Converters.convertColorToColorStateList(ivDayOfBirthTint));
                this.ivEmail.setImageTintList(Converters.convertColorToColorStateList(ivEmailTint));
                this.ivFullName.setImageTintList(Converters.convertColorToColorStateList(ivFullNameTint));
                this.ivGender.setImageTintList(Converters.convertColorToColorStateList(ivGenderTint));
                this.ivLanguage.setImageTintList(Converters.convertColorToColorStateList(ivLanguageTint));
                this.ivLastName.setImageTintList(Converters.convertColorToColorStateList(ivLastNameTint));
                // ivLogin is the only image view given both a background tint and an image tint.
                this.ivLogin.setBackgroundTintList(Converters.convertColorToColorStateList(ivLoginBackgroundTint));
                this.ivLogin.setImageTintList(Converters.convertColorToColorStateList(ivLoginTint));
                this.ivName.setImageTintList(Converters.convertColorToColorStateList(ivNameTint));
                this.ivNationality.setImageTintList(Converters.convertColorToColorStateList(ivNationalityTint));
                this.ivPhoneNo.setImageTintList(Converters.convertColorToColorStateList(ivPhoneNoTint));
                this.ivRegion.setImageTintList(Converters.convertColorToColorStateList(ivRegionTint));
                this.ivSkype.setImageTintList(Converters.convertColorToColorStateList(ivSkypeTint));
                this.ivTeams.setImageTintList(Converters.convertColorToColorStateList(ivTeamsTint));
                this.ivUserDefinedField1.setImageTintList(Converters.convertColorToColorStateList(ivUserDefinedField1Tint));
                this.ivUserDefinedField10.setImageTintList(Converters.convertColorToColorStateList(ivUserDefinedField10Tint));
                this.ivUserDefinedField2.setImageTintList(Converters.convertColorToColorStateList(ivUserDefinedField2Tint));
                this.ivUserDefinedField3.setImageTintList(Converters.convertColorToColorStateList(ivUserDefinedField3Tint));
                this.ivUserDefinedField4.setImageTintList(Converters.convertColorToColorStateList(ivUserDefinedField4Tint));
                this.ivUserDefinedField5.setImageTintList(Converters.convertColorToColorStateList(ivUserDefinedField5Tint));
                this.ivUserDefinedField6.setImageTintList(Converters.convertColorToColorStateList(ivUserDefinedField6Tint));
                this.ivUserDefinedField7.setImageTintList(Converters.convertColorToColorStateList(ivUserDefinedField7Tint));
                this.ivUserDefinedField8.setImageTintList(Converters.convertColorToColorStateList(ivUserDefinedField8Tint));
                this.ivUserDefinedField9.setImageTintList(Converters.convertColorToColorStateList(ivUserDefinedField9Tint));
            }
            // Text and hint colors work on every API level, so they are set outside the version
            // check.
            this.etAddress.setTextColor(etAddressTextColor);
            this.etAddress.setHintTextColor(etAddressHintColor);
            this.etBirthday.setTextColor(etBirthdayTextColor);
            this.etBirthday.setHintTextColor(etBirthdayHintColor);
            this.etCountry.setTextColor(etCountryTextColor);
            this.etCountry.setHintTextColor(etCountryHintColor);
            this.etDayOfBirth.setTextColor(etDayOfBirthTextColor);
            this.etDayOfBirth.setHintTextColor(etDayOfBirthHintColor);
            this.etEmail.setTextColor(etEmailTextColor);
            this.etEmail.setHintTextColor(etEmailHintColor);
            this.etFirstName.setTextColor(etFirstNameTextColor);
            this.etFirstName.setHintTextColor(etFirstNameHintColor);
            this.etFullName.setTextColor(etFullNameTextColor);
            this.etFullName.setHintTextColor(etFullNameHintColor);
            this.etLastName.setTextColor(etLastNameTextColor);
            this.etLastName.setHintTextColor(etLastNameHintColor);
            this.etLogin.setTextColor(etLoginTextColor);
            this.etLogin.setHintTextColor(etLoginHintColor);
            this.etMonthOfBirth.setTextColor(etMonthOfBirthTextColor);
            this.etMonthOfBirth.setHintTextColor(etMonthOfBirthHintColor);
            this.etNationality.setTextColor(etNationalityTextColor);
            this.etNationality.setHintTextColor(etNationalityHintColor);
            this.etPhoneNo.setTextColor(etPhoneNoTextColor);
            this.etPhoneNo.setHintTextColor(etPhoneNoHintColor);
            this.etRegion.setTextColor(etRegionTextColor);
            this.etRegion.setHintTextColor(etRegionHintColor);
            this.etSkype.setTextColor(etSkypeTextColor);
            this.etSkype.setHintTextColor(etSkypeHintColor);
            this.etTeams.setTextColor(etTeamsTextColor);
            this.etTeams.setHintTextColor(etTeamsHintColor);
            this.etUserDefinedField1.setTextColor(etUserDefinedField1TextColor);
            this.etUserDefinedField1.setHintTextColor(etUserDefinedField1HintColor);
            this.etUserDefinedField10.setTextColor(etUserDefinedField10TextColor);
            this.etUserDefinedField10.setHintTextColor(etUserDefinedField10HintColor);
            this.etUserDefinedField2.setTextColor(etUserDefinedField2TextColor);
            this.etUserDefinedField2.setHintTextColor(etUserDefinedField2HintColor);
            this.etUserDefinedField3.setTextColor(etUserDefinedField3TextColor);
            this.etUserDefinedField3.setHintTextColor(etUserDefinedField3HintColor);
            this.etUserDefinedField4.setTextColor(etUserDefinedField4TextColor);
            this.etUserDefinedField4.setHintTextColor(etUserDefinedField4HintColor);
            this.etUserDefinedField5.setTextColor(etUserDefinedField5TextColor);
            this.etUserDefinedField5.setHintTextColor(etUserDefinedField5HintColor);
            this.etUserDefinedField6.setTextColor(etUserDefinedField6TextColor);
            this.etUserDefinedField6.setHintTextColor(etUserDefinedField6HintColor);
            this.etUserDefinedField7.setTextColor(etUserDefinedField7TextColor);
            this.etUserDefinedField7.setHintTextColor(etUserDefinedField7HintColor);
            this.etUserDefinedField8.setTextColor(etUserDefinedField8TextColor);
            this.etUserDefinedField8.setHintTextColor(etUserDefinedField8HintColor);
            this.etUserDefinedField9.setTextColor(etUserDefinedField9TextColor);
            this.etUserDefinedField9.setHintTextColor(etUserDefinedField9HintColor);
            this.etYearOfBirth.setTextColor(etYearOfBirthTextColor);
            this.etYearOfBirth.setHintTextColor(etYearOfBirthHintColor);
            // The active elements color becomes a color drawable that replaces ivLogo's whole
            // background.
            ViewBindingAdapter.setBackground(this.ivLogo, Converters.convertColorToDrawable(ivLogoBackgroundColor));
            this.tvContent.setTextColor(tvContentTextColor);
            this.tvEnrollment.setTextColor(tvEnrollmentTextColor);
            this.tvProgramName.setTextColor(tvProgramNameTextColor);
            this.tvRegister.setTextColor(tvRegisterTextColor);
            this.tvTestServer.setTextColor(tvTestServerTextColor);
            this.tvTitle.setTextColor(tvTitleTextColor);
            // viewDivider's background becomes a color drawable of the borders color, or of the
            // app default when that color is missing.
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(viewDividerBackgroundColor));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to. It stays set on this shared instance until
         * the next setValue.
         */
        private com.ralderel.fragments.profileFragment.EditProfileFragment value;
        /**
         * Retargets the listener. It returns this for a non-null fragment and null otherwise, so
         * the result can go straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.ralderel.fragments.profileFragment.EditProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the fragment's onPhotoClick. This one instance is
            // installed on both editPhoto and ivLogo, so the fragment receives whichever of the
            // two was tapped.
            this.value.onPhotoClick(view); 
        }
    }
    /**
     * Same pattern as the photo listener, forwarding to onSelectNationality; executeBindings
     * installs it only on etNationality.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ralderel.fragments.profileFragment.EditProfileFragment value;
        /**
         * Same contract as the photo listener: it returns this for a fragment and null for none.
         */
        public OnClickListenerImpl1 setValue(com.ralderel.fragments.profileFragment.EditProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped etNationality view on to the fragment.
            this.value.onSelectNationality(view); 
        }
    }
    /**
     * Same pattern again, forwarding clicks to onSelectCountry; executeBindings installs it only
     * on etCountry.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ralderel.fragments.profileFragment.EditProfileFragment value;
        /**
         * Same contract: it returns this for a fragment and null for none.
         */
        public OnClickListenerImpl2 setValue(com.ralderel.fragments.profileFragment.EditProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped etCountry view on to the fragment.
            this.value.onSelectCountry(view); 
        }
    }
}
