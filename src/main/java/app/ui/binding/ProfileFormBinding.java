/*
 * Binds a profile edit form layout to an EditProfileFragment view model and a Style: it wires five
 * fragment click handlers onto specific fields and colours every input, icon, label and divider
 * from the style's colour strings. Setters record what changed as bits in four long dirty-flag
 * words under the instance lock and then request a rebind. executeBindings later snapshots and
 * clears those words, and uses bit 0x1 (style), 0x4 (view model) and 0x8 (everything) to choose
 * which groups of views to update. While resolving the style it also sets branch bits that record
 * whether each colour string was null, so only colours that are present get converted and absent
 * ones fall back to fixed resource colours. A change notification from the observed Style reaches
 * onFieldChange and leads to the same colour pass as calling setStyle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;
import com.ralderel.fragments.profileFragment.EditProfileFragment;

/**
 * Keeps the pending-bind state and the five reusable click listeners here, while the view
 * references live in FormBinding. Instances must come from the public constructor, which maps the
 * inflated tree into 75 slots before anything is bound.
 */
public class ProfileFormBinding extends FormBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null in place of an include table.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots for views that have an id but are used by no binding
     * expression in executeBindings. It is filled once by the static block below, before any
     * instance exists, and then only read by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The five listeners start null and are created on the first pass that has a non-null view
     * model. After that the same objects are kept, so later passes only swap the fragment they
     * forward to instead of allocating new listeners.
     */
    private  PrimaryClickListener primaryClickListener;
    private  NationalityClickListener nationalityClickListener;
    private  LocationClickListener locationClickListener;
    private  CountryClickListener countryClickListener;
    private  SecondaryClickListener secondaryClickListener;
    static {
        // Ids registered here take slots 66 to 74, the top of the 75 slots passed to mapBindings;
        // the constructor reads the remaining slots from 0 upward.
        sViewsWithIds.put(R.id.vIsTest, 66);

        sViewsWithIds.put(R.id.ivBackground, 67);

        sViewsWithIds.put(R.id.svProfileInfo, 68);

        sViewsWithIds.put(R.id.llForm, 69);

        sViewsWithIds.put(R.id.llPhoto, 70);

        sViewsWithIds.put(R.id.imageProfileCard, 71);

        // Both spinners are only located through this table and passed to the superclass;
        // executeBindings sets no colour or listener on them.
        sViewsWithIds.put(R.id.spinnerGender, 72);

        sViewsWithIds.put(R.id.spinnerPreferredLanguage, 73);

        // The server status layout is located the same way and gets no binding work in this class.
        sViewsWithIds.put(R.id.rlServerStatus, 74);

    }

    /**
     * Public entry point: mapBindings walks root once and returns an array of 75 entries indexed
     * by slot, which the private constructor then casts and passes on. If the layout puts a view
     * of another type at a slot, the matching cast fails with a ClassCastException during
     * construction.
     */
    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 75, includes, sViewsWithIds));

    }
    /**
     * The casts must follow the superclass constructor's parameter order one for one. Slot numbers
     * follow the layout, not that order: the first TextView comes from slot 7, the first EditText
     * from slot 27 and the root RelativeLayout from slot 0.
     */
    private ProfileFormBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // The 1 goes to the superclass together with the views; this class uses only local field
        // id 0, the registration for the Style in setStyle and onFieldChange.
        super(bindingComponent, root, 1
                ,(TextView) bindings[7]
                ,(EditText) bindings[27]
                ,(EditText) bindings[33]
                ,(EditText) bindings[31]
                ,(AppCompatEditText) bindings[19]
                ,(EditText) bindings[35]
                ,(EditText) bindings[25]
                ,(EditText) bindings[17]
                ,(EditText) bindings[11]
                ,(EditText) bindings[9]
                ,(EditText) bindings[13]
                ,(EditText) bindings[15]
                ,(EditText) bindings[36]
                ,(EditText) bindings[23]
                ,(EditText) bindings[21]
                ,(EditText) bindings[29]
                ,(EditText) bindings[41]
                ,(EditText) bindings[43]
                ,(EditText) bindings[45]
                ,(EditText) bindings[63]
                ,(EditText) bindings[47]
                ,(EditText) bindings[49]
                ,(EditText) bindings[51]
                ,(EditText) bindings[53]
                ,(EditText) bindings[55]
                ,(EditText) bindings[57]
                ,(EditText) bindings[59]
                ,(EditText) bindings[61]
                ,(EditText) bindings[37]
                ,(CardView) bindings[71]
                ,(AppCompatImageView) bindings[26]
                ,(ImageView) bindings[67]
                ,(AppCompatImageView) bindings[30]
                ,(AppCompatImageView) bindings[18]
                ,(AppCompatImageView) bindings[32]
                ,(AppCompatImageView) bindings[34]
                ,(AppCompatImageView) bindings[24]
                ,(AppCompatImageView) bindings[16]
                ,(AppCompatImageView) bindings[8]
                ,(AppCompatImageView) bindings[38]
                ,(AppCompatImageView) bindings[39]
                ,(AppCompatImageView) bindings[12]
                ,(AppCompatImageView) bindings[14]
                ,(ImageView) bindings[6]
                ,(AppCompatImageView) bindings[10]
                ,(AppCompatImageView) bindings[22]
                ,(AppCompatImageView) bindings[20]
                ,(AppCompatImageView) bindings[28]
                ,(AppCompatImageView) bindings[40]
                ,(AppCompatImageView) bindings[42]
                ,(AppCompatImageView) bindings[44]
                ,(AppCompatImageView) bindings[62]
                ,(AppCompatImageView) bindings[46]
                ,(AppCompatImageView) bindings[48]
                ,(AppCompatImageView) bindings[50]
                ,(AppCompatImageView) bindings[52]
                ,(AppCompatImageView) bindings[54]
                ,(AppCompatImageView) bindings[56]
                ,(AppCompatImageView) bindings[58]
                ,(AppCompatImageView) bindings[60]
                ,(LinearLayout) bindings[69]
                ,(LinearLayout) bindings[70]
                ,(RelativeLayout) bindings[0]
                ,(RelativeLayout) bindings[74]
                ,(Spinner) bindings[72]
                ,(Spinner) bindings[73]
                ,(ScrollView) bindings[68]
                ,(TextView) bindings[3]
                ,(TextView) bindings[64]
                ,(TextView) bindings[1]
                ,(TextView) bindings[2]
                ,(TextView) bindings[65]
                ,(TextView) bindings[4]
                ,(View) bindings[66]
                ,(View) bindings[5]
        );
        // Clears the tags on bound views once mapping is done. The edit fields then get a readable
        // tag string looked up through each field's own resources, so each field carries a named
        // tag rather than an empty one.
        this.headerText.setTag(null);
        // Inputs one to twenty-eight receive tag strings in the order of these lines, starting
        // with the address tag on inputOne.
        this.inputOne.setTag(this.inputOne.getResources().getString(R.string.tag_address));
        this.inputTwo.setTag(this.inputTwo.getResources().getString(R.string.tag_birthday));
        this.inputThree.setTag(this.inputThree.getResources().getString(R.string.tag_country));
        // inputFour is the only edit field left with a null tag.
        this.inputFour.setTag(null);
        this.inputFive.setTag(this.inputFive.getResources().getString(R.string.tag_day_of_birth));
        this.inputSix.setTag(this.inputSix.getResources().getString(R.string.tag_default_location));
        this.inputSeven.setTag(this.inputSeven.getResources().getString(R.string.tag_mail));
        this.inputEight.setTag(this.inputEight.getResources().getString(R.string.tag_first_name));
        this.inputNine.setTag(this.inputNine.getResources().getString(R.string.tag_full_name));
        this.inputTen.setTag(this.inputTen.getResources().getString(R.string.tag_last_name));
        this.inputEleven.setTag(this.inputEleven.getResources().getString(R.string.tag_login));
        this.inputTwelve.setTag(this.inputTwelve.getResources().getString(R.string.tag_month_of_birth));
        this.inputThirteen.setTag(this.inputThirteen.getResources().getString(R.string.tag_nationality));
        this.inputFourteen.setTag(this.inputFourteen.getResources().getString(R.string.tag_phone_no));
        this.inputFifteen.setTag(this.inputFifteen.getResources().getString(R.string.tag_region));
        this.inputSixteen.setTag(this.inputSixteen.getResources().getString(R.string.tag_skype));
        this.inputSeventeen.setTag(this.inputSeventeen.getResources().getString(R.string.tag_teams));
        this.inputEighteen.setTag(this.inputEighteen.getResources().getString(R.string.tag_user_defined_field1));
        // Field number and tag number differ from here on: inputNineteen carries user-defined
        // field 10, and inputTwenty to inputTwentySeven carry user-defined fields 2 to 9.
        this.inputNineteen.setTag(this.inputNineteen.getResources().getString(R.string.tag_user_defined_field10));
        this.inputTwenty.setTag(this.inputTwenty.getResources().getString(R.string.tag_user_defined_field2));
        this.inputTwentyOne.setTag(this.inputTwentyOne.getResources().getString(R.string.tag_user_defined_field3));
        this.inputTwentyTwo.setTag(this.inputTwentyTwo.getResources().getString(R.string.tag_user_defined_field4));
        this.inputTwentyThree.setTag(this.inputTwentyThree.getResources().getString(R.string.tag_user_defined_field5));
        this.inputTwentyFour.setTag(this.inputTwentyFour.getResources().getString(R.string.tag_user_defined_field6));
        this.inputTwentyFive.setTag(this.inputTwentyFive.getResources().getString(R.string.tag_user_defined_field7));
        this.inputTwentySix.setTag(this.inputTwentySix.getResources().getString(R.string.tag_user_defined_field8));
        this.inputTwentySeven.setTag(this.inputTwentySeven.getResources().getString(R.string.tag_user_defined_field9));
        this.inputTwentyEight.setTag(this.inputTwentyEight.getResources().getString(R.string.tag_year_of_birth));
        // The icon views and labels only have their tags cleared here; their colours are set in
        // executeBindings.
        this.imageOne.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.imageSix.setTag(null);
        this.imageSeven.setTag(null);
        this.imageEight.setTag(null);
        this.imageNine.setTag(null);
        this.imageTen.setTag(null);
        this.imageEleven.setTag(null);
        this.imageTwelve.setTag(null);
        this.imageThirteen.setTag(null);
        this.imageFourteen.setTag(null);
        this.imageFifteen.setTag(null);
        this.imageSixteen.setTag(null);
        this.imageSeventeen.setTag(null);
        this.imageEighteen.setTag(null);
        this.imageNineteen.setTag(null);
        this.imageTwenty.setTag(null);
        this.imageTwentyOne.setTag(null);
        this.imageTwentyTwo.setTag(null);
        this.imageTwentyThree.setTag(null);
        this.imageTwentyFour.setTag(null);
        this.imageTwentyFive.setTag(null);
        this.imageTwentySix.setTag(null);
        this.imageTwentySeven.setTag(null);
        this.imageTwentyEight.setTag(null);
        this.imageTwentyNine.setTag(null);
        this.imageThirty.setTag(null);
        this.topBar.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.dividerTwo.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Schedules the first full bind. The dirty-flag fields below are initialised to -1 after
        // the superclass constructor returns but before this line, and this call replaces them
        // with 0x8 and zeros.
        invalidateAll();
    }

    /**
     * Four 64-bit dirty words guarded by synchronized(this). In dirtyFlags, 0x1 marks the style,
     * 0x4 the view model and 0x8 a full rebind. The higher bits and the other three words are set
     * only inside executeBindings, as markers for whether a colour string was null or not, and
     * those markers live in the method's locals rather than in these fields.
     */
    private long dirtyFlags = -1;
    /**
     * The -1 start values never reach a bind pass, because the constructor's call to invalidateAll
     * overwrites all four words.
     */
    private long dirtyFlags1 = -1;
    private long dirtyFlags2 = -1;
    private long dirtyFlags3 = -1;
    /**
     * Requests a full rebind: it sets only the full-rebind bit and clears the branch words, so
     * executeBindings treats both the style group (mask 0x9) and the view-model group (mask 0xc)
     * as changed. The lock is released before requestRebind is called.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0x9 and 0xc tested in executeBindings, which is how a
                // single bit forces every group to rebind.
                dirtyFlags = 0x8;
                dirtyFlags1 = 0x0;
                dirtyFlags2 = 0x0;
                dirtyFlags3 = 0x0;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any of the four words has a bit set. Once executeBindings has
     * zeroed them all, this returns false until a setter or change notification sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0 || dirtyFlags1 != 0 || dirtyFlags2 != 0 || dirtyFlags3 != 0;
        }
    }
    /**
     * Receives change notifications for observed fields. Local field id 0 is the Style registered
     * in setStyle; any other id is ignored and false is returned, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, after setting the style bit so the next pass recomputes
     * every colour. A change reported under any other field id leaves the flags alone and returns
     * false. The parameter is not read; the stored style field is what executeBindings uses.
     */
    private boolean onChangeStyle(Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pending bind in four steps: snapshot and clear the flags, build listeners if the
     * view-model group is dirty, resolve style colours if the style group is dirty, then push
     * values to views. Each step is gated by its mask, so a pass caused only by setViewModel (0x4)
     * touches listeners and never calls a colour setter, and a style-only pass (0x1) never touches
     * listeners.
     */
    @Override
    protected void executeBindings() {
        // These locals shadow the fields of the same names; every decision below reads the locals.
        // Bits that another thread sets on the fields while this pass runs therefore survive for
        // the next pass.
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        long dirtyFlags2 = 0;
        long dirtyFlags3 = 0;
        // Each word is read and zeroed inside one lock, so no change can slip in between the read
        // and the clear and be lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlags1 = this.dirtyFlags1;
            this.dirtyFlags1 = 0;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
            dirtyFlags3 = this.dirtyFlags3;
            this.dirtyFlags3 = 0;
        }
        // The view model and style are read once, so the whole pass works on the same pair even if
        // a setter runs meanwhile.
        EditProfileFragment viewModel = this.viewModel;
        Style style = this.style;
        PrimaryClickListener viewModelShowImageSourceDialog = null;
        NationalityClickListener viewModelOnSelectNationality = null;
        LocationClickListener viewModelOnSelectLocation = null;
        CountryClickListener viewModelOnSelectCountry = null;
        SecondaryClickListener viewModelOnSelectPhoneCode = null;

        // 0xc covers the view-model bit and the full-rebind bit. Each listener is created on first
        // use and then reused, and setViewModel returns the listener itself because the fragment
        // is non-null here. With a null view model all five locals stay null, so the listener step
        // near the end clears the handlers on those views.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // read (viewModel != null) ? viewModel::showImageSourceDialog : null
            viewModelShowImageSourceDialog = ((primaryClickListener == null) ? (primaryClickListener = new PrimaryClickListener()) : primaryClickListener).setViewModel(viewModel);
            // read (viewModel != null) ? viewModel::onSelectNationality : null
            viewModelOnSelectNationality = ((nationalityClickListener == null) ? (nationalityClickListener = new NationalityClickListener()) : nationalityClickListener).setViewModel(viewModel);
            // read (viewModel != null) ? viewModel::onSelectLocation : null
            viewModelOnSelectLocation = ((locationClickListener == null) ? (locationClickListener = new LocationClickListener()) : locationClickListener).setViewModel(viewModel);
            // read (viewModel != null) ? viewModel::onSelectCountry : null
            viewModelOnSelectCountry = ((countryClickListener == null) ? (countryClickListener = new CountryClickListener()) : countryClickListener).setViewModel(viewModel);
            // read (viewModel != null) ? viewModel::onSelectPhoneCode : null
            viewModelOnSelectPhoneCode = ((secondaryClickListener == null) ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener).setViewModel(viewModel);
        }

        // 0x9 covers the style bit and the full-rebind bit; the same test is repeated as
        // styleChanged further down.
        long styleDirty = dirtyFlags & 0x9L;
        boolean activeElementsColorNull = false;
        boolean headerFontColorNull = false;
        boolean secondaryFontColorNull = false;
        boolean bordersAndDividersColorNull = false;
        boolean paragraphFontColorNull = false;
        String headerFontColor = null;
        String secondaryFontColor = null;
        String bordersAndDividersColor = null;
        String activeElementsColor = null;
        String paragraphFontColor = null;
        // With a null style all five colour strings stay null, so every Null flag below becomes
        // true and each view later takes its resource fallback colour.
        if (styleDirty != 0) {
            if (style != null) {
                // read style::headerFontColor
                headerFontColor = style.getHeaderFontColor();
                // read style::secondaryFontColor
                secondaryFontColor = style.getSecondaryFontColor();
                // read style::bordersAndDividersColor
                bordersAndDividersColor = style.getBordersAndDividersColor();
                // read style::paragraphFontColor
                paragraphFontColor = style.getParagraphFontColor();
                // read style::activeElementsColor
                activeElementsColor = style.getActiveElementsColor();
            }
            // The five Null flags decide, view by view, between a style colour and a resource
            // fallback. They are computed whenever the style group is dirty, whether or not the
            // style itself is null.
            headerFontColorNull = headerFontColor == null;
            secondaryFontColorNull = secondaryFontColor == null;
            bordersAndDividersColorNull = bordersAndDividersColor == null;
            paragraphFontColorNull = paragraphFontColor == null;
            activeElementsColorNull = activeElementsColor == null;
            // Records which header branch applies: 0x1000000000000 means a header colour exists
            // and must be resolved for labelSix, 0x2000000000000 means the fallback is used
            // instead.
            if (styleDirty != 0) {
                if (headerFontColorNull) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            // Sets branch bits for the secondary colour in all four words. Each bit the null
            // branch sets lies one position above the matching bit of the non-null branch, for
            // example 0x200 against 0x100. The masks tested before secondaryColor is resolved
            // contain only the non-null bits.
            if ((dirtyFlags & 0x9L) != 0) {
                long updatedFlags3;
                long extraFlags3;
                if (secondaryFontColorNull) {
                    // Example: with secondaryFontColor null, this sets 0x200 instead of 0x100; the
                    // secondaryColor mask in dirtyFlags includes 0x100 but not 0x200, so that test
                    // finds no match there.
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000L | 0x80000L | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L
                            | 0x80000000L | 0x200000000L | 0x200000000000L | 0x800000000000L | 0x20000000000000L
                            | 0x200000000000000L | 0x800000000000000L;
                    dirtyFlags1 = dirtyFlags1 | 2L | 0x800L | 0x80000L | 0x8000000L | 0x20000000L | 0x200000000L | 0x800000000L
                            | 0x2000000000L | 0x80000000000L | 0x800000000000L | 0x200000000000000L
                            | 0x2000000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 2L | 8L | 0x20L | 0x200L | 0x800L | 0x2000L | 0x20000L | 0x80000L | 0x80000000L
                            | 0x200000000L | 0x80000000000L | 0x2000000000000L | 0x8000000000000L | 0x20000000000000L
                            | 0x800000000000000L | 0x2000000000000000L | 0x8000000000000000L;
                    updatedFlags3 = dirtyFlags3 | 2L | 0x20L | 0x80L | 0x2000L | 0x8000L | 0x20000L | 0x200000L | 0x2000000L | 0x8000000L
                            | 0x20000000L | 0x200000000L | 0x800000000L | 0x8000000000L | 0x200000000000L;
                    // In each branch the last word also gets one extra high bit, 2^51 here and
                    // 2^50 in the non-null branch, merged in at the end of this block.
                    extraFlags3 = 2251799813685248L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000L | 0x40000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L
                            | 0x40000000L | 0x100000000L | 0x100000000000L | 0x400000000000L | 0x10000000000000L
                            | 0x100000000000000L | 0x400000000000000L;
                    dirtyFlags1 = dirtyFlags1 | 1L | 0x400L | 0x40000L | 0x4000000L | 0x10000000L | 0x100000000L | 0x400000000L
                            | 0x1000000000L | 0x40000000000L | 0x400000000000L | 0x100000000000000L
                            | 0x1000000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 1L | 4L | 0x10L | 0x100L | 0x400L | 0x1000L | 0x10000L | 0x40000L | 0x40000000L
                            | 0x100000000L | 0x40000000000L | 0x1000000000000L | 0x4000000000000L | 0x10000000000000L
                            | 0x400000000000000L | 0x1000000000000000L | 0x4000000000000000L;
                    updatedFlags3 = dirtyFlags3 | 1L | 0x10L | 0x40L | 0x1000L | 0x4000L | 0x10000L | 0x100000L | 0x1000000L | 0x4000000L
                            | 0x10000000L | 0x100000000L | 0x400000000L | 0x4000000000L | 0x100000000000L;
                    extraFlags3 = 1125899906842624L;
                }
                // The branch's bits for the last word are combined into it with a single
                // assignment.
                dirtyFlags3 = updatedFlags3 | extraFlags3;
            }
            // Branch bits for the borders-and-dividers colour follow the same pairing; the
            // non-null bits set here are the ones tested before bordersColor is resolved.
            if ((dirtyFlags & 0x9L) != 0) {
                if (bordersAndDividersColorNull) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x2000L | 0x20000L | 0x200000L | 0x20000000000L | 0x8000000000000L;
                    dirtyFlags1 = dirtyFlags1 | 0x80L | 0x2000L | 0x20000L | 0x200000L | 0x800000L | 0x2000000L | 0x200000000000L
                            | 0x2000000000000L | 0x8000000000000L | 0x800000000000000L | 0x8000000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 0x8000L | 0x800000L | 0x8000000L | 0x20000000L | 0x20000000000L | 0x200000000000L
                            | 0x800000000000L | 0x80000000000000L;
                    dirtyFlags3 = dirtyFlags3 | 8L | 0x800L | 0x80000L | 0x800000L | 0x2000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x1000L | 0x10000L | 0x100000L | 0x10000000000L | 0x4000000000000L;
                    dirtyFlags1 = dirtyFlags1 | 0x40L | 0x1000L | 0x10000L | 0x100000L | 0x400000L | 0x1000000L | 0x100000000000L
                            | 0x1000000000000L | 0x4000000000000L | 0x400000000000000L | 0x4000000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 0x4000L | 0x400000L | 0x4000000L | 0x10000000L | 0x10000000000L | 0x100000000000L
                            | 0x400000000000L | 0x40000000000000L;
                    dirtyFlags3 = dirtyFlags3 | 4L | 0x400L | 0x40000L | 0x400000L | 0x1000000000L;
                }
            }
            // Branch bits for the paragraph colour are built like the secondary block, including
            // one extra high bit in the last word, 2^53 for null and 2^52 otherwise.
            if ((dirtyFlags & 0x9L) != 0) {
                long updatedFlags3;
                long extraFlags3;
                if (paragraphFontColorNull) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800000000L | 0x8000000000L | 0x80000000000L | 0x80000000000000L
                            | 0x2000000000000000L | 0x8000000000000000L;
                    dirtyFlags1 = dirtyFlags1 | 8L | 0x20L | 0x200L | 0x8000L | 0x80000000L | 0x8000000000L | 0x20000000000L
                            | 0x20000000000000L | 0x80000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 0x80L | 0x200000L | 0x2000000L | 0x800000000L | 0x2000000000L | 0x8000000000L
                            | 0x200000000000000L;
                    updatedFlags3 = dirtyFlags3 | 0x200L | 0x80000000L | 0x20000000000L | 0x80000000000L | 0x800000000000L
                            | 0x2000000000000L;
                    extraFlags3 = 9007199254740992L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400000000L | 0x4000000000L | 0x40000000000L | 0x40000000000000L
                            | 0x1000000000000000L | 0x4000000000000000L;
                    dirtyFlags1 = dirtyFlags1 | 4L | 0x10L | 0x100L | 0x4000L | 0x40000000L | 0x4000000000L | 0x10000000000L
                            | 0x10000000000000L | 0x40000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 0x40L | 0x100000L | 0x1000000L | 0x400000000L | 0x1000000000L | 0x4000000000L
                            | 0x100000000000000L;
                    updatedFlags3 = dirtyFlags3 | 0x100L | 0x40000000L | 0x10000000000L | 0x40000000000L | 0x400000000000L
                            | 0x1000000000000L;
                    extraFlags3 = 4503599627370496L;
                }
                dirtyFlags3 = updatedFlags3 | extraFlags3;
            }
            // The active-elements colour needs only one bit pair because only the imageFourteen
            // background uses it: 0x1000000000 when the string is set, 0x2000000000 when it is
            // null.
            if ((dirtyFlags & 0x9L) != 0) {
                if (activeElementsColorNull) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        }

        // style colours are only resolved where a bound view needs the value from the style
        int labelSixTextColor = (dirtyFlags & 0x1000000000000L) != 0 && style != null ? style.getColorForLayout(headerFontColor) : 0;
        // secondaryColor is resolved only when some word shows a non-null secondary branch bit and
        // a style exists. Because && binds tighter than ||, a null style alone forces 0. A value
        // left at 0 is not shown, since every use below picks the fallback when
        // secondaryFontColorNull is true.
        int secondaryColor;
        if ((dirtyFlags & 0x510500155444500L) == 0 && (dirtyFlags1 & 0x1100441514040401L) == 0 && (dirtyFlags2 & 0x5415040140051515L) == 0
                && (dirtyFlags3 & 0x4104515115051L) == 0 || style == null) {
            secondaryColor = 0;
        } else {
            secondaryColor = style.getColorForLayout(secondaryFontColor);
        }
        // bordersColor is resolved by the same rule, from the non-null borders branch bits.
        int bordersColor;
        if ((dirtyFlags & 0x4010000111010L) == 0 && (dirtyFlags1 & 0x4405100001511040L) == 0 && (dirtyFlags2 & 0x40510014404000L) == 0
                && (dirtyFlags3 & 0x1000440404L) == 0 || style == null) {
            bordersColor = 0;
        } else {
            bordersColor = style.getColorForLayout(bordersAndDividersColor);
        }
        // paragraphColor is resolved by the same rule from the paragraph branch bits; here the
        // mask stands on the left of the & in the last two words, which gives the same result.
        int paragraphColor;
        if ((dirtyFlags & 0x5040044400000040L) == 0 && (dirtyFlags1 & 0x50014040004114L) == 0 && (0x100005401100040L & dirtyFlags2) == 0
                && (0x11450040000100L & dirtyFlags3) == 0 || style == null) {
            paragraphColor = 0;
        } else {
            paragraphColor = style.getColorForLayout(paragraphFontColor);
        }
        // Resolved from the active-elements colour only when its non-null bit was set. If the
        // string is null, the resource colour assigned in the block below replaces this 0.
        int imageFourteenBackgroundColor;
        if ((dirtyFlags & 0x1000000000L) != 0 && style != null) {
            imageFourteenBackgroundColor = style.getColorForLayout(activeElementsColor);
        } else {
            imageFourteenBackgroundColor = 0;
        }

        // Same test as styleDirty. The colour locals below are filled only inside its branch, and
        // a pass without a style change leaves every colour setter untouched.
        long styleChanged = dirtyFlags & 0x9L;
        // Each colour local starts at 0 and is assigned once in the block below. They are read
        // only inside the matching styleChanged block at the end, so these zero starts are never
        // applied to a view.
        int addressTint = 0;
        int birthdayTint = 0;
        int countryTint = 0;
        int inputFourTint = 0;
        int dayOfBirthTint = 0;
        int defaultLocationTint = 0;
        int mailTint = 0;
        int firstNameTint = 0;
        int fullNameTint = 0;
        int lastNameTint = 0;
        int loginTint = 0;
        int monthOfBirthTint = 0;
        int nationalityTint = 0;
        int phoneNoTint = 0;
        int regionTint = 0;
        int skypeTint = 0;
        int teamsTint = 0;
        int userDefinedField1Tint = 0;
        int userDefinedField10Tint = 0;
        int userDefinedField2Tint = 0;
        int userDefinedField3Tint = 0;
        int userDefinedField4Tint = 0;
        int userDefinedField5Tint = 0;
        int userDefinedField6Tint = 0;
        int userDefinedField7Tint = 0;
        int userDefinedField8Tint = 0;
        int userDefinedField9Tint = 0;
        int yearOfBirthTint = 0;
        int imageThirteenTint = 0;
        int imageOneImageTint = 0;
        int imageThreeImageTint = 0;
        int imageFourImageTint = 0;
        int imageFiveImageTint = 0;
        int imageSixImageTint = 0;
        int imageSevenImageTint = 0;
        int imageEightImageTint = 0;
        int imageNineImageTint = 0;
        int imageTenImageTint = 0;
        int imageElevenImageTint = 0;
        int imageTwelveImageTint = 0;
        int imageThirteenImageTint = 0;
        int imageFifteenImageTint = 0;
        int imageSixteenImageTint = 0;
        int imageSeventeenImageTint = 0;
        int imageEighteenImageTint = 0;
        int imageNineteenImageTint = 0;
        int imageTwentyImageTint = 0;
        int imageTwentyOneImageTint = 0;
        int imageTwentyTwoImageTint = 0;
        int imageTwentyThreeImageTint = 0;
        int imageTwentyFourImageTint = 0;
        int imageTwentyFiveImageTint = 0;
        int imageTwentySixImageTint = 0;
        int imageTwentySevenImageTint = 0;
        int imageTwentyEightImageTint = 0;
        int imageTwentyNineImageTint = 0;
        int imageThirtyImageTint = 0;
        int addressTextColor = 0;
        int addressHintColor = 0;
        int birthdayTextColor = 0;
        int birthdayHintColor = 0;
        int countryTextColor = 0;
        int countryHintColor = 0;
        int inputFourTextColor = 0;
        int inputFourHintColor = 0;
        int dayOfBirthTextColor = 0;
        int dayOfBirthHintColor = 0;
        int defaultLocationTextColor = 0;
        int defaultLocationHintColor = 0;
        int mailTextColor = 0;
        int mailHintColor = 0;
        int firstNameTextColor = 0;
        int firstNameHintColor = 0;
        int fullNameTextColor = 0;
        int fullNameHintColor = 0;
        int lastNameTextColor = 0;
        int lastNameHintColor = 0;
        int loginTextColor = 0;
        int loginHintColor = 0;
        int monthOfBirthTextColor = 0;
        int monthOfBirthHintColor = 0;
        int nationalityTextColor = 0;
        int nationalityHintColor = 0;
        int phoneNoTextColor = 0;
        int phoneNoHintColor = 0;
        int regionTextColor = 0;
        int regionHintColor = 0;
        int skypeTextColor = 0;
        int skypeHintColor = 0;
        int teamsTextColor = 0;
        int teamsHintColor = 0;
        int userDefinedField1TextColor = 0;
        int userDefinedField1HintColor = 0;
        int userDefinedField10TextColor = 0;
        int userDefinedField10HintColor = 0;
        int userDefinedField2TextColor = 0;
        int userDefinedField2HintColor = 0;
        int userDefinedField3TextColor = 0;
        int userDefinedField3HintColor = 0;
        int userDefinedField4TextColor = 0;
        int userDefinedField4HintColor = 0;
        int userDefinedField5TextColor = 0;
        int userDefinedField5HintColor = 0;
        int userDefinedField6TextColor = 0;
        int userDefinedField6HintColor = 0;
        int userDefinedField7TextColor = 0;
        int userDefinedField7HintColor = 0;
        int userDefinedField8TextColor = 0;
        int userDefinedField8HintColor = 0;
        int userDefinedField9TextColor = 0;
        int userDefinedField9HintColor = 0;
        int yearOfBirthTextColor = 0;
        int yearOfBirthHintColor = 0;
        int labelOneTextColor = 0;
        int labelTwoTextColor = 0;
        int labelThreeTextColor = 0;
        int labelFourTextColor = 0;
        int labelFiveTextColor = 0;
        int dividerTwoBackgroundColor = 0;
        // Example: a style with paragraph colour P and secondary colour S but no borders colour
        // gives inputOne text colour getColorForLayout(P), hint colour getColorForLayout(S) and a
        // background tint of android.R.color.black. The assignments do not depend on one another,
        // so their order has no effect.
        if (styleChanged != 0) {
            // a style colour that is not set falls back to a default resource colour
            regionTint = bordersAndDividersColorNull ? getColorFromResource(inputFifteen, android.R.color.black) : bordersColor;
            nationalityTextColor = paragraphFontColorNull ? getColorFromResource(inputThirteen, android.R.color.black) : paragraphColor;
            // Icon image tints that follow the secondary colour fall back to white, while the
            // text, hint and background tints of the edit fields fall back to black.
            imageTwentyFourImageTint = secondaryFontColorNull ? getColorFromResource(imageTwentyFour, android.R.color.white) : secondaryColor;
            imageSixImageTint = secondaryFontColorNull ? getColorFromResource(imageSix, android.R.color.white) : secondaryColor;
            yearOfBirthTint = bordersAndDividersColorNull ? getColorFromResource(inputTwentyEight, android.R.color.black) : bordersColor;
            imageFifteenImageTint = secondaryFontColorNull ? getColorFromResource(imageFifteen, android.R.color.white) : secondaryColor;
            lastNameTint = bordersAndDividersColorNull ? getColorFromResource(inputTen, android.R.color.black) : bordersColor;
            yearOfBirthHintColor = secondaryFontColorNull ? getColorFromResource(inputTwentyEight, android.R.color.black) : secondaryColor;
            userDefinedField3Tint = bordersAndDividersColorNull ? getColorFromResource(inputTwentyOne, android.R.color.black) : bordersColor;
            imageSixteenImageTint = secondaryFontColorNull ? getColorFromResource(imageSixteen, android.R.color.white) : secondaryColor;
            imageEightImageTint = secondaryFontColorNull ? getColorFromResource(imageEight, android.R.color.white) : secondaryColor;
            userDefinedField9HintColor = secondaryFontColorNull ? getColorFromResource(inputTwentySeven, android.R.color.black) : secondaryColor;
            imageSevenImageTint = secondaryFontColorNull ? getColorFromResource(imageSeven, android.R.color.white) : secondaryColor;
            imageSeventeenImageTint = secondaryFontColorNull ? getColorFromResource(imageSeventeen, android.R.color.white) : secondaryColor;
            imageOneImageTint = secondaryFontColorNull ? getColorFromResource(imageOne, android.R.color.white) : secondaryColor;
            userDefinedField2TextColor = paragraphFontColorNull ? getColorFromResource(inputTwenty, android.R.color.black) : paragraphColor;
            // imageFourteen's background keeps the active-elements colour computed above and is
            // replaced by a resource colour only when that string is null.
            if (activeElementsColorNull) {
                imageFourteenBackgroundColor = getColorFromResource(imageFourteen, R.color.defaultMainPageTextFieldsFontColor);
            }
            userDefinedField5TextColor = paragraphFontColorNull ? getColorFromResource(inputTwentyThree, android.R.color.black) : paragraphColor;
            userDefinedField7Tint = bordersAndDividersColorNull ? getColorFromResource(inputTwentyFive, android.R.color.black) : bordersColor;
            skypeTextColor = paragraphFontColorNull ? getColorFromResource(inputSixteen, android.R.color.black) : paragraphColor;
            loginHintColor = secondaryFontColorNull ? getColorFromResource(inputEleven, android.R.color.black) : secondaryColor;
            // inputFour's hint, like inputFourteen's, falls back to
            // defaultMainPageEditableFieldsFontColor instead of black.
            inputFourHintColor = secondaryFontColorNull ? getColorFromResource(inputFour, R.color.defaultMainPageEditableFieldsFontColor) : secondaryColor;
            // labelSix alone follows the header colour; when that string is null, black replaces
            // the 0 computed above.
            if (headerFontColorNull) {
                labelSixTextColor = getColorFromResource(labelSix, android.R.color.black);
            }
            mailTint = bordersAndDividersColorNull ? getColorFromResource(inputSeven, android.R.color.black) : bordersColor;
            userDefinedField2HintColor = secondaryFontColorNull ? getColorFromResource(inputTwenty, android.R.color.black) : secondaryColor;
            userDefinedField8TextColor = paragraphFontColorNull ? getColorFromResource(inputTwentySix, android.R.color.black) : paragraphColor;
            imageTenImageTint = secondaryFontColorNull ? getColorFromResource(imageTen, android.R.color.white) : secondaryColor;
            imageTwentyEightImageTint = secondaryFontColorNull ? getColorFromResource(imageTwentyEight, android.R.color.white) : secondaryColor;
            defaultLocationTextColor = paragraphFontColorNull ? getColorFromResource(inputSix, android.R.color.black) : paragraphColor;
            loginTextColor = paragraphFontColorNull ? getColorFromResource(inputEleven, android.R.color.black) : paragraphColor;
            userDefinedField5HintColor = secondaryFontColorNull ? getColorFromResource(inputTwentyThree, android.R.color.black) : secondaryColor;
            dayOfBirthTextColor = paragraphFontColorNull ? getColorFromResource(inputFive, android.R.color.black) : paragraphColor;
            regionTextColor = paragraphFontColorNull ? getColorFromResource(inputFifteen, android.R.color.black) : paragraphColor;
            userDefinedField4Tint = bordersAndDividersColorNull ? getColorFromResource(inputTwentyTwo, android.R.color.black) : bordersColor;
            labelFiveTextColor = paragraphFontColorNull ? getColorFromResource(labelFive, android.R.color.black) : paragraphColor;
            firstNameHintColor = secondaryFontColorNull ? getColorFromResource(inputEight, android.R.color.black) : secondaryColor;
            defaultLocationTint = bordersAndDividersColorNull ? getColorFromResource(inputSix, android.R.color.black) : bordersColor;
            userDefinedField6TextColor = paragraphFontColorNull ? getColorFromResource(inputTwentyFour, android.R.color.black) : paragraphColor;
            loginTint = bordersAndDividersColorNull ? getColorFromResource(inputEleven, android.R.color.black) : bordersColor;
            imageTwentyImageTint = secondaryFontColorNull ? getColorFromResource(imageTwenty, android.R.color.white) : secondaryColor;
            userDefinedField8Tint = bordersAndDividersColorNull ? getColorFromResource(inputTwentySix, android.R.color.black) : bordersColor;
            teamsTint = bordersAndDividersColorNull ? getColorFromResource(inputSeventeen, android.R.color.black) : bordersColor;
            monthOfBirthTint = bordersAndDividersColorNull ? getColorFromResource(inputTwelve, android.R.color.black) : bordersColor;
            userDefinedField6HintColor = secondaryFontColorNull ? getColorFromResource(inputTwentyFour, android.R.color.black) : secondaryColor;
            imageTwentyOneImageTint = secondaryFontColorNull ? getColorFromResource(imageTwentyOne, android.R.color.white) : secondaryColor;
            userDefinedField1TextColor = paragraphFontColorNull ? getColorFromResource(inputEighteen, android.R.color.black) : paragraphColor;
            imageElevenImageTint = secondaryFontColorNull ? getColorFromResource(imageEleven, android.R.color.white) : secondaryColor;
            imageTwentySevenImageTint = secondaryFontColorNull ? getColorFromResource(imageTwentySeven, android.R.color.white) : secondaryColor;
            skypeHintColor = secondaryFontColorNull ? getColorFromResource(inputSixteen, android.R.color.black) : secondaryColor;
            mailTextColor = paragraphFontColorNull ? getColorFromResource(inputSeven, android.R.color.black) : paragraphColor;
            phoneNoTextColor = paragraphFontColorNull ? getColorFromResource(inputFourteen, android.R.color.black) : paragraphColor;
            // labelOne, labelThree and labelFour take the secondary colour, while labelTwo and
            // labelFive take the paragraph colour.
            labelThreeTextColor = secondaryFontColorNull ? getColorFromResource(labelThree, android.R.color.black) : secondaryColor;
            birthdayTint = bordersAndDividersColorNull ? getColorFromResource(inputTwo, android.R.color.black) : bordersColor;
            userDefinedField1HintColor = secondaryFontColorNull ? getColorFromResource(inputEighteen, android.R.color.black) : secondaryColor;
            // dividerTwo follows the borders colour, but its fallback is
            // defaultMainPageTextFieldsFontColor, the same one used for imageFourteen's
            // background.
            dividerTwoBackgroundColor = bordersAndDividersColorNull ? getColorFromResource(dividerTwo, R.color.defaultMainPageTextFieldsFontColor) : bordersColor;
            userDefinedField1Tint = bordersAndDividersColorNull ? getColorFromResource(inputEighteen, android.R.color.black) : bordersColor;
            userDefinedField7TextColor = paragraphFontColorNull ? getColorFromResource(inputTwentyFive, android.R.color.black) : paragraphColor;
            birthdayTextColor = paragraphFontColorNull ? getColorFromResource(inputTwo, android.R.color.black) : paragraphColor;
            imageTwelveImageTint = secondaryFontColorNull ? getColorFromResource(imageTwelve, android.R.color.white) : secondaryColor;
            userDefinedField5Tint = bordersAndDividersColorNull ? getColorFromResource(inputTwentyThree, android.R.color.black) : bordersColor;
            fullNameHintColor = secondaryFontColorNull ? getColorFromResource(inputNine, android.R.color.black) : secondaryColor;
            skypeTint = bordersAndDividersColorNull ? getColorFromResource(inputSixteen, android.R.color.black) : bordersColor;
            userDefinedField10HintColor = secondaryFontColorNull ? getColorFromResource(inputNineteen, android.R.color.black) : secondaryColor;
            imageTwentyNineImageTint = secondaryFontColorNull ? getColorFromResource(imageTwentyNine, android.R.color.white) : secondaryColor;
            userDefinedField4HintColor = secondaryFontColorNull ? getColorFromResource(inputTwentyTwo, android.R.color.black) : secondaryColor;
            labelTwoTextColor = paragraphFontColorNull ? getColorFromResource(labelTwo, android.R.color.black) : paragraphColor;
            imageThirteenImageTint = secondaryFontColorNull ? getColorFromResource(imageThirteen, android.R.color.white) : secondaryColor;
            nationalityHintColor = secondaryFontColorNull ? getColorFromResource(inputThirteen, android.R.color.black) : secondaryColor;
            birthdayHintColor = secondaryFontColorNull ? getColorFromResource(inputTwo, android.R.color.black) : secondaryColor;
            phoneNoTint = bordersAndDividersColorNull ? getColorFromResource(inputFourteen, android.R.color.black) : bordersColor;
            imageNineImageTint = secondaryFontColorNull ? getColorFromResource(imageNine, android.R.color.white) : secondaryColor;
            dayOfBirthHintColor = secondaryFontColorNull ? getColorFromResource(inputFive, android.R.color.black) : secondaryColor;
            monthOfBirthTextColor = paragraphFontColorNull ? getColorFromResource(inputTwelve, android.R.color.black) : paragraphColor;
            firstNameTint = bordersAndDividersColorNull ? getColorFromResource(inputEight, android.R.color.black) : bordersColor;
            lastNameTextColor = paragraphFontColorNull ? getColorFromResource(inputTen, android.R.color.black) : paragraphColor;
            countryTint = bordersAndDividersColorNull ? getColorFromResource(inputThree, android.R.color.black) : bordersColor;
            userDefinedField9Tint = bordersAndDividersColorNull ? getColorFromResource(inputTwentySeven, android.R.color.black) : bordersColor;
            imageTwentySixImageTint = secondaryFontColorNull ? getColorFromResource(imageTwentySix, android.R.color.white) : secondaryColor;
            labelOneTextColor = secondaryFontColorNull ? getColorFromResource(labelOne, android.R.color.black) : secondaryColor;
            userDefinedField10TextColor = paragraphFontColorNull ? getColorFromResource(inputNineteen, android.R.color.black) : paragraphColor;
            inputFourTextColor = paragraphFontColorNull ? getColorFromResource(inputFour, android.R.color.black) : paragraphColor;
            teamsTextColor = paragraphFontColorNull ? getColorFromResource(inputSeventeen, android.R.color.black) : paragraphColor;
            inputFourTint = bordersAndDividersColorNull ? getColorFromResource(inputFour, android.R.color.black) : bordersColor;
            userDefinedField7HintColor = secondaryFontColorNull ? getColorFromResource(inputTwentyFive, android.R.color.black) : secondaryColor;
            // imageThirteen receives two values: this background tint from the borders colour, and
            // an image tint from the secondary colour.
            imageThirteenTint = bordersAndDividersColorNull ? getColorFromResource(imageThirteen, android.R.color.black) : bordersColor;
            fullNameTint = bordersAndDividersColorNull ? getColorFromResource(inputNine, android.R.color.black) : bordersColor;
            imageTwentyThreeImageTint = secondaryFontColorNull ? getColorFromResource(imageTwentyThree, android.R.color.white) : secondaryColor;
            lastNameHintColor = secondaryFontColorNull ? getColorFromResource(inputTen, android.R.color.black) : secondaryColor;
            imageTwentyTwoImageTint = secondaryFontColorNull ? getColorFromResource(imageTwentyTwo, android.R.color.white) : secondaryColor;
            userDefinedField2Tint = bordersAndDividersColorNull ? getColorFromResource(inputTwenty, android.R.color.black) : bordersColor;
            userDefinedField3TextColor = paragraphFontColorNull ? getColorFromResource(inputTwentyOne, android.R.color.black) : paragraphColor;
            defaultLocationHintColor = secondaryFontColorNull ? getColorFromResource(inputSix, android.R.color.black) : secondaryColor;
            labelFourTextColor = secondaryFontColorNull ? getColorFromResource(labelFour, android.R.color.black) : secondaryColor;
            userDefinedField8HintColor = secondaryFontColorNull ? getColorFromResource(inputTwentySix, android.R.color.black) : secondaryColor;
            mailHintColor = secondaryFontColorNull ? getColorFromResource(inputSeven, android.R.color.black) : secondaryColor;
            addressTint = bordersAndDividersColorNull ? getColorFromResource(inputOne, android.R.color.black) : bordersColor;
            imageEighteenImageTint = secondaryFontColorNull ? getColorFromResource(imageEighteen, android.R.color.white) : secondaryColor;
            imageThreeImageTint = secondaryFontColorNull ? getColorFromResource(imageThree, android.R.color.white) : secondaryColor;
            addressTextColor = paragraphFontColorNull ? getColorFromResource(inputOne, android.R.color.black) : paragraphColor;
            userDefinedField10Tint = bordersAndDividersColorNull ? getColorFromResource(inputNineteen, android.R.color.black) : bordersColor;
            teamsHintColor = secondaryFontColorNull ? getColorFromResource(inputSeventeen, android.R.color.black) : secondaryColor;
            imageTwentyFiveImageTint = secondaryFontColorNull ? getColorFromResource(imageTwentyFive, android.R.color.white) : secondaryColor;
            countryHintColor = secondaryFontColorNull ? getColorFromResource(inputThree, android.R.color.black) : secondaryColor;
            userDefinedField6Tint = bordersAndDividersColorNull ? getColorFromResource(inputTwentyFour, android.R.color.black) : bordersColor;
            phoneNoHintColor = secondaryFontColorNull ? getColorFromResource(inputFourteen, R.color.defaultMainPageEditableFieldsFontColor) : secondaryColor;
            dayOfBirthTint = bordersAndDividersColorNull ? getColorFromResource(inputFive, android.R.color.black) : bordersColor;
            monthOfBirthHintColor = secondaryFontColorNull ? getColorFromResource(inputTwelve, android.R.color.black) : secondaryColor;
            imageNineteenImageTint = secondaryFontColorNull ? getColorFromResource(imageNineteen, android.R.color.white) : secondaryColor;
            addressHintColor = secondaryFontColorNull ? getColorFromResource(inputOne, android.R.color.black) : secondaryColor;
            yearOfBirthTextColor = paragraphFontColorNull ? getColorFromResource(inputTwentyEight, android.R.color.black) : paragraphColor;
            userDefinedField3HintColor = secondaryFontColorNull ? getColorFromResource(inputTwentyOne, android.R.color.black) : secondaryColor;
            imageFourImageTint = secondaryFontColorNull ? getColorFromResource(imageFour, android.R.color.white) : secondaryColor;
            nationalityTint = bordersAndDividersColorNull ? getColorFromResource(inputThirteen, android.R.color.black) : bordersColor;
            imageThirtyImageTint = secondaryFontColorNull ? getColorFromResource(imageThirty, android.R.color.white) : secondaryColor;
            userDefinedField9TextColor = paragraphFontColorNull ? getColorFromResource(inputTwentySeven, android.R.color.black) : paragraphColor;
            firstNameTextColor = paragraphFontColorNull ? getColorFromResource(inputEight, android.R.color.black) : paragraphColor;
            regionHintColor = secondaryFontColorNull ? getColorFromResource(inputFifteen, android.R.color.black) : secondaryColor;
            userDefinedField4TextColor = paragraphFontColorNull ? getColorFromResource(inputTwentyTwo, android.R.color.black) : paragraphColor;
            fullNameTextColor = paragraphFontColorNull ? getColorFromResource(inputNine, android.R.color.black) : paragraphColor;
            imageFiveImageTint = secondaryFontColorNull ? getColorFromResource(imageFive, android.R.color.white) : secondaryColor;
            countryTextColor = paragraphFontColorNull ? getColorFromResource(inputThree, android.R.color.black) : paragraphColor;
        }

        // headerText and imageFourteen share one listener, and both open the image source dialog.
        // The phone-code listener goes on inputFour, not on inputFourteen.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

                this.headerText.setOnClickListener(viewModelShowImageSourceDialog);
                // Every field listener is set even when it is null, which removes an earlier
                // handler once the view model has been set to null.
                this.inputThree.setOnClickListener(viewModelOnSelectCountry);
                this.inputFour.setOnClickListener(viewModelOnSelectPhoneCode);
                this.inputSix.setOnClickListener(viewModelOnSelectLocation);
                this.inputThirteen.setOnClickListener(viewModelOnSelectNationality);
                // The shared listener forwards to onPhotoClick and passes along whichever of the
                // two views was clicked.
                this.imageFourteen.setOnClickListener(viewModelShowImageSourceDialog);
        }
        // Colours are pushed only when the style group changed; a pass caused only by setViewModel
        // skips this whole block.
        if (styleChanged != 0) {
            // Background and image tint lists need API 21. On older builds only the text colours,
            // hint colours and the two colour drawables below are applied.
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.inputOne.setBackgroundTintList(Converters.convertColorToColorStateList(addressTint));
                this.inputTwo.setBackgroundTintList(Converters.convertColorToColorStateList(birthdayTint));
                this.inputThree.setBackgroundTintList(Converters.convertColorToColorStateList(countryTint));
                this.inputFour.setBackgroundTintList(Converters.convertColorToColorStateList(inputFourTint));
                this.inputFive.setBackgroundTintList(Converters.convertColorToColorStateList(dayOfBirthTint));
                this.inputSix.setBackgroundTintList(Converters.convertColorToColorStateList(defaultLocationTint));
                this.inputSeven.setBackgroundTintList(Converters.convertColorToColorStateList(mailTint));
                this.inputEight.setBackgroundTintList(Converters.convertColorToColorStateList(firstNameTint));
                this.inputNine.setBackgroundTintList(Converters.convertColorToColorStateList(fullNameTint));
                this.inputTen.setBackgroundTintList(Converters.convertColorToColorStateList(lastNameTint));
                this.inputEleven.setBackgroundTintList(Converters.convertColorToColorStateList(loginTint));
                this.inputTwelve.setBackgroundTintList(Converters.convertColorToColorStateList(monthOfBirthTint));
                this.inputThirteen.setBackgroundTintList(Converters.convertColorToColorStateList(nationalityTint));
                this.inputFourteen.setBackgroundTintList(Converters.convertColorToColorStateList(phoneNoTint));
                this.inputFifteen.setBackgroundTintList(Converters.convertColorToColorStateList(regionTint));
                this.inputSixteen.setBackgroundTintList(Converters.convertColorToColorStateList(skypeTint));
                this.inputSeventeen.setBackgroundTintList(Converters.convertColorToColorStateList(teamsTint));
                this.inputEighteen.setBackgroundTintList(Converters.convertColorToColorStateList(userDefinedField1Tint));
                this.inputNineteen.setBackgroundTintList(Converters.convertColorToColorStateList(userDefinedField10Tint));
                this.inputTwenty.setBackgroundTintList(Converters.convertColorToColorStateList(userDefinedField2Tint));
                this.inputTwentyOne.setBackgroundTintList(Converters.convertColorToColorStateList(userDefinedField3Tint));
                this.inputTwentyTwo.setBackgroundTintList(Converters.convertColorToColorStateList(userDefinedField4Tint));
                this.inputTwentyThree.setBackgroundTintList(Converters.convertColorToColorStateList(userDefinedField5Tint));
                this.inputTwentyFour.setBackgroundTintList(Converters.convertColorToColorStateList(userDefinedField6Tint));
                this.inputTwentyFive.setBackgroundTintList(Converters.convertColorToColorStateList(userDefinedField7Tint));
                this.inputTwentySix.setBackgroundTintList(Converters.convertColorToColorStateList(userDefinedField8Tint));
                this.inputTwentySeven.setBackgroundTintList(Converters.convertColorToColorStateList(userDefinedField9Tint));
                this.inputTwentyEight.setBackgroundTintList(Converters.convertColorToColorStateList(yearOfBirthTint));
                this.imageOne.setImageTintList(Converters.convertColorToColorStateList(imageOneImageTint));
                this.imageThree.setImageTintList(Converters.convertColorToColorStateList(imageThreeImageTint));
                this.imageFour.setImageTintList(Converters.convertColorToColorStateList(imageFourImageTint));
                this.imageFive.setImageTintList(Converters.convertColorToColorStateList(imageFiveImageTint));
                this.imageSix.setImageTintList(Converters.convertColorToColorStateList(imageSixImageTint));
                this.imageSeven.setImageTintList(Converters.convertColorToColorStateList(imageSevenImageTint));
                this.imageEight.setImageTintList(Converters.convertColorToColorStateList(imageEightImageTint));
                this.imageNine.setImageTintList(Converters.convertColorToColorStateList(imageNineImageTint));
                this.imageTen.setImageTintList(Converters.convertColorToColorStateList(imageTenImageTint));
                this.imageEleven.setImageTintList(Converters.convertColorToColorStateList(imageElevenImageTint));
                this.imageTwelve.setImageTintList(Converters.convertColorToColorStateList(imageTwelveImageTint));
                // imageThirteen is the only view that gets both a background tint and an image
                // tint.
                this.imageThirteen.setBackgroundTintList(Converters.convertColorToColorStateList(imageThirteenTint));
                this.imageThirteen.setImageTintList(Converters.convertColorToColorStateList(imageThirteenImageTint));
                this.imageFifteen.setImageTintList(Converters.convertColorToColorStateList(imageFifteenImageTint));
                this.imageSixteen.setImageTintList(Converters.convertColorToColorStateList(imageSixteenImageTint));
                this.imageSeventeen.setImageTintList(Converters.convertColorToColorStateList(imageSeventeenImageTint));
                this.imageEighteen.setImageTintList(Converters.convertColorToColorStateList(imageEighteenImageTint));
                this.imageNineteen.setImageTintList(Converters.convertColorToColorStateList(imageNineteenImageTint));
                this.imageTwenty.setImageTintList(Converters.convertColorToColorStateList(imageTwentyImageTint));
                this.imageTwentyOne.setImageTintList(Converters.convertColorToColorStateList(imageTwentyOneImageTint));
                this.imageTwentyTwo.setImageTintList(Converters.convertColorToColorStateList(imageTwentyTwoImageTint));
                this.imageTwentyThree.setImageTintList(Converters.convertColorToColorStateList(imageTwentyThreeImageTint));
                this.imageTwentyFour.setImageTintList(Converters.convertColorToColorStateList(imageTwentyFourImageTint));
                this.imageTwentyFive.setImageTintList(Converters.convertColorToColorStateList(imageTwentyFiveImageTint));
                this.imageTwentySix.setImageTintList(Converters.convertColorToColorStateList(imageTwentySixImageTint));
                this.imageTwentySeven.setImageTintList(Converters.convertColorToColorStateList(imageTwentySevenImageTint));
                this.imageTwentyEight.setImageTintList(Converters.convertColorToColorStateList(imageTwentyEightImageTint));
                this.imageTwentyNine.setImageTintList(Converters.convertColorToColorStateList(imageTwentyNineImageTint));
                this.imageThirty.setImageTintList(Converters.convertColorToColorStateList(imageThirtyImageTint));
            }
            // Text and hint colours are plain ints and are applied on every API level.
            this.inputOne.setTextColor(addressTextColor);
            this.inputOne.setHintTextColor(addressHintColor);
            this.inputTwo.setTextColor(birthdayTextColor);
            this.inputTwo.setHintTextColor(birthdayHintColor);
            this.inputThree.setTextColor(countryTextColor);
            this.inputThree.setHintTextColor(countryHintColor);
            this.inputFour.setTextColor(inputFourTextColor);
            this.inputFour.setHintTextColor(inputFourHintColor);
            this.inputFive.setTextColor(dayOfBirthTextColor);
            this.inputFive.setHintTextColor(dayOfBirthHintColor);
            this.inputSix.setTextColor(defaultLocationTextColor);
            this.inputSix.setHintTextColor(defaultLocationHintColor);
            this.inputSeven.setTextColor(mailTextColor);
            this.inputSeven.setHintTextColor(mailHintColor);
            this.inputEight.setTextColor(firstNameTextColor);
            this.inputEight.setHintTextColor(firstNameHintColor);
            this.inputNine.setTextColor(fullNameTextColor);
            this.inputNine.setHintTextColor(fullNameHintColor);
            this.inputTen.setTextColor(lastNameTextColor);
            this.inputTen.setHintTextColor(lastNameHintColor);
            this.inputEleven.setTextColor(loginTextColor);
            this.inputEleven.setHintTextColor(loginHintColor);
            this.inputTwelve.setTextColor(monthOfBirthTextColor);
            this.inputTwelve.setHintTextColor(monthOfBirthHintColor);
            this.inputThirteen.setTextColor(nationalityTextColor);
            this.inputThirteen.setHintTextColor(nationalityHintColor);
            this.inputFourteen.setTextColor(phoneNoTextColor);
            this.inputFourteen.setHintTextColor(phoneNoHintColor);
            this.inputFifteen.setTextColor(regionTextColor);
            this.inputFifteen.setHintTextColor(regionHintColor);
            this.inputSixteen.setTextColor(skypeTextColor);
            this.inputSixteen.setHintTextColor(skypeHintColor);
            this.inputSeventeen.setTextColor(teamsTextColor);
            this.inputSeventeen.setHintTextColor(teamsHintColor);
            this.inputEighteen.setTextColor(userDefinedField1TextColor);
            this.inputEighteen.setHintTextColor(userDefinedField1HintColor);
            this.inputNineteen.setTextColor(userDefinedField10TextColor);
            this.inputNineteen.setHintTextColor(userDefinedField10HintColor);
            this.inputTwenty.setTextColor(userDefinedField2TextColor);
            this.inputTwenty.setHintTextColor(userDefinedField2HintColor);
            this.inputTwentyOne.setTextColor(userDefinedField3TextColor);
            this.inputTwentyOne.setHintTextColor(userDefinedField3HintColor);
            this.inputTwentyTwo.setTextColor(userDefinedField4TextColor);
            this.inputTwentyTwo.setHintTextColor(userDefinedField4HintColor);
            this.inputTwentyThree.setTextColor(userDefinedField5TextColor);
            this.inputTwentyThree.setHintTextColor(userDefinedField5HintColor);
            this.inputTwentyFour.setTextColor(userDefinedField6TextColor);
            this.inputTwentyFour.setHintTextColor(userDefinedField6HintColor);
            this.inputTwentyFive.setTextColor(userDefinedField7TextColor);
            this.inputTwentyFive.setHintTextColor(userDefinedField7HintColor);
            this.inputTwentySix.setTextColor(userDefinedField8TextColor);
            this.inputTwentySix.setHintTextColor(userDefinedField8HintColor);
            this.inputTwentySeven.setTextColor(userDefinedField9TextColor);
            this.inputTwentySeven.setHintTextColor(userDefinedField9HintColor);
            this.inputTwentyEight.setTextColor(yearOfBirthTextColor);
            this.inputTwentyEight.setHintTextColor(yearOfBirthHintColor);
            // imageFourteen gets a solid colour drawable as its background rather than a tint, so
            // it replaces any background set in the layout.
            ViewBindingAdapter.setBackground(this.imageFourteen, Converters.convertColorToDrawable(imageFourteenBackgroundColor));
            this.labelOne.setTextColor(labelOneTextColor);
            this.labelTwo.setTextColor(labelTwoTextColor);
            this.labelThree.setTextColor(labelThreeTextColor);
            this.labelFour.setTextColor(labelFourTextColor);
            this.labelFive.setTextColor(labelFiveTextColor);
            this.labelSix.setTextColor(labelSixTextColor);
            // dividerTwo is coloured the same way, through a colour drawable built from one int.
            ViewBindingAdapter.setBackground(this.dividerTwo, Converters.convertColorToDrawable(dividerTwoBackgroundColor));
        }
    }

    /**
     * Stores the fragment, marks bit 0x4 so the next pass rebuilds only the listeners, notifies
     * observers of property id 23 and schedules a rebind. Setting null clears the click handlers
     * on headerText, imageFourteen and the four selector fields on that pass.
     */
    @Override
    public void setViewModel(EditProfileFragment Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Registers the Style as observed field 0, so later change notifications from it reach
     * onFieldChange. It then stores the style, marks 0x1 so the next pass recomputes every colour,
     * notifies property id 26 and schedules a rebind. With a null style every view takes its
     * fallback colour on that pass.
     */
    @Override
    public void setStyle(Style Style) {
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Forwards clicks to onPhotoClick on the held fragment; executeBindings attaches the same
     * instance to both headerText and imageFourteen.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private EditProfileFragment value;
        /**
         * Returns itself for a non-null fragment and null otherwise, so the caller can pass the
         * result straight to setOnClickListener; the field is updated in both cases.
         */
        public PrimaryClickListener setViewModel(EditProfileFragment value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View view) { value.onPhotoClick(view); }
    }

    /**
     * Bound to inputThirteen. Forwards the clicked view to onSelectNationality.
     */
    public static class NationalityClickListener implements android.view.View.OnClickListener{
        /**
         * Reassigned on every pass with a non-null view model, while the same listener object
         * stays attached to inputThirteen.
         */
        private EditProfileFragment value;

        /**
         * Same contract as the other listeners: a null fragment yields null, so no listener is
         * attached.
         */
        public NationalityClickListener setViewModel(EditProfileFragment value) {
            this.value = value;
            return value == null ? null : this;        }

        /**
         * onClick needs a non-null value. executeBindings attaches this object only when
         * setViewModel returned it, which happens only for a non-null fragment.
         */
        @Override
        public void onClick(android.view.View view) { value.onSelectNationality(view); }

    }

    /**
     * Bound to inputSix. Forwards the clicked view to onSelectLocation.
     */
    public static class LocationClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that handles onSelectLocation for clicks on inputSix.
         */
        private EditProfileFragment value;
        public LocationClickListener setViewModel(EditProfileFragment value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View view) { value.onSelectLocation(view); }
    }

    /**
     * Bound to inputThree. Forwards the clicked view to onSelectCountry.
     */
    public static class CountryClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that handles onSelectCountry for clicks on inputThree.
         */
        private EditProfileFragment value;
        public CountryClickListener setViewModel(EditProfileFragment value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View view) { value.onSelectCountry(view); }
    }

    /**
     * Forwards clicks to onSelectPhoneCode on the held fragment; executeBindings attaches it to
     * inputFour.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private EditProfileFragment value;
        public SecondaryClickListener setViewModel(EditProfileFragment value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View view) { value.onSelectPhoneCode(view); }
    }

}
