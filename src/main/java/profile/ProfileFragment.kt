/*
 * Builds the guest's profile menu. onCreateView inflates the binding. onViewCreated then applies
 * the style's fonts, sets the row texts and reveals optional rows only when program data, a
 * permission or the points setup call for them. Every clickable row shares this fragment as its
 * listener, and onClick picks an action by comparing the tapped view with binding fields, mostly
 * opening another fragment through MainActivity.navigateTo. The guest name in tvAddress is drawn
 * once on creation and again on each ProfileUpdatedEvent, through a subscription that lives from
 * onViewCreated until onDestroyView.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.base.BaseFragment
import app.base.HtmlFragment
import history.TransactionHistoryFragment
import app.ui.binding.FragmentProfileAccountBinding
import app.ui2.logAnalyticsEvent
import app.util.TextFormatter
import app.util.ViewHelper
import app.util.FontCache.applyToTextView
import app.workhistory.GuestWorkHistoryFragment
import com.ralderel.MainActivity
import com.ralderel.dialogs.DialogHelper
import com.ralderel.fragments.profileFragment.EditProfileFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.AppComponent
import com.ralderel.model.Guest
import pl.selvario.mylbpro.R
import enums.PointsType
import ui.support.EventBus
import ui.support.ProfileUpdatedEvent

class ProfileFragment : BaseFragment(), View.OnClickListener {

    private var title: String = ""
    /**
     * Filled either by newInstance or, in onViewCreated, from mainActivity; here it is only used
     * to ask whether the check-in/out section exists.
     */
    private lateinit var rollerFragment : RollerFragment
    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * exists.
     */
    private lateinit var binding : FragmentProfileAccountBinding
    /**
     * Holds the action that drops the ProfileUpdatedEvent subscription; it is null before
     * onViewCreated and after onDestroyView, so onDestroyView does nothing extra when no
     * subscription was made.
     */
    private var removeProfileUpdates: (() -> Unit)? = null

    companion object {
        private val TAG = ProfileFragment::class.java.simpleName
        /**
         * Create only through newInstance: rollerFragment is kept in a field rather than in the
         * arguments, and onViewCreated reads it. A fragment recreated by the system takes the
         * activity's.
         */
        fun newInstance(backgroundType: Int, title: String, rollerFragment: RollerFragment) : ProfileFragment {
            val fragment = ProfileFragment()
            // Both values also go into the arguments bundle, which the system keeps across
            // recreation, unlike the two fields set below.
            fragment.arguments = bundleOf("KEY_EXTRA_BACKGROUND_TYPE" to backgroundType,
                    "KEY_EXTRA_FRAGMENT_TITLE" to title)
            fragment.rollerFragment = rollerFragment
            fragment.title = title
            return fragment
        }
    }

    override fun getBackgroundType() = 0

    override fun getBackgroundImageGuid(): String {
        // A style without a background image guid yields an empty string, not null, to fit the
        // non-null return type.
        return style.backgroundImageGuid ?: ""
    }

    /**
     * This screen has neither a background animation nor a header file, so both hooks return null.
     */
    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileAccountBinding.inflate(inflater)
        // Handing style to the data binding lets the layout bind to it; onViewCreated reads it
        // back as binding.style to apply fonts.
        binding.style = style
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so the EventBus handler is removed while binding still refers to this
        // view; without it, a later ProfileUpdatedEvent would redraw a destroyed view and keep
        // this fragment reachable.
        removeProfileUpdates?.invoke()
        removeProfileUpdates = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fonts are applied only when a style was bound; each text view gets the font name and
        // size of one tier: header1, header2, paragraph or secondaryText.
        binding.style?.apply {
            applyToTextView(header1FontName,header1FontSize, binding.tvAddress)
            applyToTextView(header2FontName,header2FontSize, binding.tvLanguage)
            applyToTextView(header2FontName,header2FontSize, binding.tvBirthdate)
            applyToTextView(header2FontName,header2FontSize, binding.tvPhoneNumber)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvLabel6)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvLabel1)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvLabel3)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvLabel5)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvLabel11)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvCurrency)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvLabel10)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvGender)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvLabel7)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvLabel9)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvName)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvLabel8)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvCountry)
            applyToTextView(secondaryTextFontName,secondaryTextFontSize, binding.tvLabel2)
            applyToTextView(secondaryTextFontName,secondaryTextFontSize, binding.tvLabel4)
            applyToTextView(secondaryTextFontName,secondaryTextFontSize, binding.tvEmail)
        }
        // The isInitialized check keeps a rollerFragment given to newInstance; it must come before
        // checkSectionExists below, which would otherwise throw
        // UninitializedPropertyAccessException.
        if (!this::rollerFragment.isInitialized) rollerFragment = mainActivity.rollerFragment
        // working hours are shown only with the check-in/out permission
        if(rollerFragment.checkSectionExists(AppComponent.SECTION_CHECK_IN_OUT)){
            // Both the section and the user permission must hold; otherwise the working hours
            // label, icon and divider keep their layout visibility.
            if(databaseHelper.checkUserPermission(435)) {
                binding.tvLabel11.setVisibility(View.VISIBLE)
                binding.ivInfo.setVisibility(View.VISIBLE)
                binding.divider13.setVisibility(View.VISIBLE)
            }
        }

        // Listeners are set whether or not a row is visible; a view that is not visible receives
        // no taps.
        binding.tvLabel6.setOnClickListener(this)
        binding.tvLabel1.setOnClickListener(this)
        binding.tvLabel3.setOnClickListener(this)
        binding.tvLabel5.setOnClickListener(this)
        binding.tvLabel11.setOnClickListener(this)

        // View names do not follow the labels they carry: tvLanguage holds the my-account heading,
        // tvCountry the logout row and tvName the profile_app_version text.
        binding.tvLanguage.text = getString(R.string.profile_my_account)
        binding.tvLabel6.text = getString(R.string.profile_points_history)
        binding.tvLabel1.text = getString(R.string.profile_orders_history)
        binding.tvLabel3.text = getString(R.string.profile_orders_progress)
        binding.tvLabel5.text = getString(R.string.profile_personal_information)
        binding.tvLabel11.text = getString(R.string.profile_working_hours)

        binding.tvBirthdate.text = getString(R.string.profile_legal)
        binding.tvLabel7.text = getString(R.string.profile_privacy_policy)
        binding.tvCurrency.text = getString(R.string.profile_my_consents)
        binding.tvLabel10.text = getString(R.string.profile_terms_conditions)

        binding.tvPhoneNumber.text = getString(R.string.profile_application)
        binding.tvName.text = getString(R.string.profile_app_version)
        binding.tvLabel8.text = getString(R.string.profile_release_notes)
        binding.tvCountry.text = getString(R.string.profile_logout)
        binding.tvLabel9.text = getString(R.string.profile_settings)

        // The consents row becomes visible and clickable only with at least one consent; with an
        // empty list it gets no listener, so onClick never sees tvCurrency.
        if (currentProgramData.consents.size > 0) {
            binding.tvCurrency.visibility = View.VISIBLE
            binding.ivMenu.visibility = View.VISIBLE
            binding.divider4.visibility = View.VISIBLE
            binding.tvCurrency.setOnClickListener(this)
        }

        binding.tvLabel10.setOnClickListener(this)
        binding.tvGender.setOnClickListener(this)
        binding.tvLabel7.setOnClickListener(this)
        binding.tvLabel9.setOnClickListener(this)
        binding.tvLabel8.setOnClickListener(this)
        binding.tvCountry.setOnClickListener(this)
        // The name is read from the database here and again on every update event, so it shows
        // what readGuest returns at the time of drawing.
        showGuestName(databaseHelper.readGuest())

        // This subscription is held in the activity's disposables and removed when this view is
        // destroyed. The handler switches to the UI thread because it touches the binding.
        val profileSubscription = EventBus.ofType(ProfileUpdatedEvent::class.java)
                .subscribe {
                    mainActivity.runOnUiThread {
                        showGuestName(databaseHelper.readGuest())
                    }
                }
        mainActivity.disposables.add(profileSubscription)
        // Kept as a lambda so onDestroyView can drop exactly this subscription without holding its
        // type in a field.
        removeProfileUpdates = { mainActivity.disposables.remove(profileSubscription) }

        binding.tvEmail.text = ViewHelper.getPoweredByText(requireContext())

        val privacyPolicy = currentProgramData.privacyPolicy
        // Each legal document row is shown only when its text is non-null and still non-empty
        // after TextFormatter.htmlToPlainText.
        if (privacyPolicy != null && TextFormatter.htmlToPlainText(privacyPolicy).isNotEmpty()) {
            // Each legal row is a label, an icon and a divider switched together; changing one of
            // the three alone would leave a stray icon or divider.
            binding.tvLabel7.visibility = View.VISIBLE
            binding.ivCamera.visibility = View.VISIBLE
            binding.divider9.visibility = View.VISIBLE
        }
        val termsAndConditions = currentProgramData.termsAndConditions
        if (termsAndConditions != null && TextFormatter.htmlToPlainText(termsAndConditions).isNotEmpty()) {
            binding.tvLabel10.visibility = View.VISIBLE
            binding.ivLock.visibility = View.VISIBLE
            binding.divider12.visibility = View.VISIBLE
        }
        val locationServicesTermsAndConditions = currentProgramData.locationServicesTermsAndConditions
        if (locationServicesTermsAndConditions != null && TextFormatter.htmlToPlainText(locationServicesTermsAndConditions).isNotEmpty()) {
            binding.tvGender.visibility = View.VISIBLE
            binding.ivAvatar.visibility = View.VISIBLE
            binding.divider2.visibility = View.VISIBLE
        }
        // Listed together so the label, icon and divider of the points history row switch as one.
        val pointsHistoryRow: List<View> = listOf(
                binding.tvLabel6,
                binding.ivLogout,
                binding.divider8
        )
        val pointsType = currentProgramData.guest?.pointsType
        if (pointsType != null) {
            // The stored pointsType is converted with toInt and compared with the codes of POINTS
            // and POINTS_STICKERS; a guest or pointsType of null, or any other code, leaves the
            // row in its layout state.
            val types = pointsType.toInt()
            val pointsEnabled = types == PointsType.POINTS.code || types == PointsType.POINTS_STICKERS.code
            // currentLevelValue must also be above zero: a POINTS guest with currentLevelValue 0
            // leaves the row unchanged, while one with 5 shows it.
            if(pointsEnabled && currentProgramData.guest.currentLevelValue > 0) {
                for (view in pointsHistoryRow) {
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Name choice, in order of preference. If lastName is non-empty, the name is formatted from
     * first and last name. Otherwise fullName is used when splitting it on spaces gives more than
     * one part, so "Anna Nowak" gives 2. Otherwise, as with "Anna", only firstName is shown. With
     * an empty lastName, a null fullName shows only firstName.
     */
    private fun showGuestName(guest : Guest){
        val lastName = guest.lastName
        if (!lastName.isNullOrEmpty()) {
            // Uses the activity's s__s format with firstName first and lastName second; the format
            // resource decides the separator.
            binding.tvAddress.text = mainActivity
                    .getString(R.string.s__s, guest.firstName, guest.lastName)
        } else if ((guest.fullName?.split(" ")?.size ?: 0) > 1) {
            binding.tvAddress.text = guest.fullName
        } else {
            binding.tvAddress.text = guest.firstName
        }
    }

    override fun onClick(v: View?) {
        // Declared without a value; each branch that navigates assigns it exactly once before use,
        // which a val allows.
        val fragment: BaseFragment
        // Matches by comparing the tapped view with the binding's fields, so it depends on binding
        // holding the current view.
        when (v) {
            binding.tvLabel6 -> {
                fragment = TransactionHistoryFragment.newInstance(getString(R.string.activity_button_text), 2)
                mainActivity.navigateTo(fragment)
            }

            binding.tvLabel5 -> {
                // While the activity's isActionPending flag is set, taps on this row return
                // without navigating, so a quick double tap opens at most one EditProfileFragment.
                if (mainActivity.isActionPending) {
                    return
                }
                mainActivity.isActionPending = true
                fragment = EditProfileFragment.getInstance(2, null, getString(R.string.profile_fragment_title))
                mainActivity.navigateTo(fragment)
            }

            binding.tvCountry -> {
                // Only the confirm action calls logout; the empty lambda gives cancel no action of
                // its own.
                DialogHelper.createDialog(requireContext(),
                        getString(R.string.sign_out_q),
                        getString(R.string.sign_out_button_text),
                        getString(R.string.cancel),
                        style,
                        { mainActivity.logout() }, {})
            }
            binding.tvLabel9 -> {
                // requireActivity throws if the fragment is detached, and the cast throws if the
                // host is not MainActivity.
                fragment = ProfileSettingsFragment.newInstance(2)
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            binding.tvCurrency -> {
                fragment = ProfileConsentsFragment.newInstance(2)
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            binding.tvLabel7 -> {
                // Each legal row logs its own analytics event first, then passes HtmlFragment the
                // same program data field that decided its visibility in onViewCreated.
                logAnalyticsEvent("my_profile_policy")
                fragment = HtmlFragment.create(currentProgramData.privacyPolicy, null, 2)
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            binding.tvGender -> {
                logAnalyticsEvent("my_profile_locations_terms")
                fragment = HtmlFragment.create(currentProgramData.locationServicesTermsAndConditions, null, 2)
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            binding.tvLabel10 -> {
                logAnalyticsEvent("my_profile_terms")
                fragment = HtmlFragment.create(currentProgramData.termsAndConditions, null, 2)
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            binding.tvLabel11 -> {
                // This row is made visible only after the section and permission checks in
                // onViewCreated pass.
                logAnalyticsEvent("working_hours_history")
                fragment = GuestWorkHistoryFragment.create(2,
                    getString(R.string.working_hours_history_title))
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            else -> {}
        }
    }
}
