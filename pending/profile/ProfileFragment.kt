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
import com.ralderel.ViewIds
import com.ralderel.dialogs.DialogHelper
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Guest
import pl.selvario.mylbpro.R
import enums.PointsType
import ui.support.EventBus
import ui.support.ProfileUpdatedEvent

class ProfileFragment : BaseFragment(), View.OnClickListener {

    private var title: String = ""
    private lateinit var rollerFragment : RollerFragment
    private lateinit var binding : FragmentProfileAccountBinding

    companion object {
        private val TAG = ProfileFragment::class.java.simpleName
        /**
         * Create only through newInstance: rollerFragment is kept in a field rather than in the
         * arguments, and onViewCreated reads it. A fragment built any other way throws when
         * rollerFragment is first accessed.
         */
        fun newInstance(backgroundType: Int, title: String, rollerFragment: RollerFragment) : ProfileFragment {
            val fragment = ProfileFragment()
            fragment.arguments = bundleOf("KEY_EXTRA_BACKGROUND_TYPE" to backgroundType,
                    "KEY_EXTRA_FRAGMENT_TITLE" to title)
            fragment.rollerFragment = rollerFragment
            fragment.title = title
            return fragment
        }
    }

    override fun getBackgroundType() = 0

    override fun getBackgroundImageGuid(): String {
        // Returns an empty string when the style has no background image.
        return style.backgroundImageGuid ?: ""
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileAccountBinding.inflate(inflater)
        // onViewCreated reads fonts from binding.style, so the style must be set here first.
        binding.style = style
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.style?.apply {
            applyToTextView(header1FontName,header1FontSize, binding.tvFullName)
            applyToTextView(header2FontName,header2FontSize, binding.tvMyAccount)
            applyToTextView(header2FontName,header2FontSize, binding.tvLegal)
            applyToTextView(header2FontName,header2FontSize, binding.tvApplication)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvPointsHistory)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvOrdersHistory)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvOrdersInProgress)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvPersonalInfo)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvWorkingHours)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvMyConsents)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvTerms)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvLocationTerms)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvPrivacyPolicy)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvSettings)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvAppVersion)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvReleaseNotes)
            applyToTextView(paragraphFontName,paragraphFontSize, binding.tvLogout)
            applyToTextView(secondaryTextFontName,secondaryTextFontSize, binding.tvOrdersHistoryContent)
            applyToTextView(secondaryTextFontName,secondaryTextFontSize, binding.tvOrdersInProgressContent)
            applyToTextView(secondaryTextFontName,secondaryTextFontSize, binding.tvAppVersionContent)
        }
        // working hours are shown only with the check-in/out permission
        if(rollerFragment.checkSectionExists(77)){
            // Both the section and the permission are required. Otherwise the row, its icon and
            // its divider keep their layout visibility.
            if(databaseHelper.checkUserPermission(435)) {
                binding.tvWorkingHours.setVisibility(View.VISIBLE)
                binding.ivInfo.setVisibility(View.VISIBLE)
                binding.divider13.setVisibility(View.VISIBLE)
            }
        }

        binding.tvPointsHistory.setOnClickListener(this)
        binding.tvOrdersHistory.setOnClickListener(this)
        binding.tvOrdersInProgress.setOnClickListener(this)
        binding.tvPersonalInfo.setOnClickListener(this)
        binding.tvWorkingHours.setOnClickListener(this)

        binding.tvMyAccount.text = getString(R.string.profile_my_account)
        binding.tvPointsHistory.text = getString(R.string.profile_points_history)
        binding.tvOrdersHistory.text = getString(R.string.profile_orders_history)
        binding.tvOrdersInProgress.text = getString(R.string.profile_orders_progress)
        binding.tvPersonalInfo.text = getString(R.string.profile_personal_information)
        binding.tvWorkingHours.text = getString(R.string.profile_working_hours)

        binding.tvLegal.text = getString(R.string.profile_legal)
        binding.tvPrivacyPolicy.text = getString(R.string.profile_privacy_policy)
        binding.tvMyConsents.text = getString(R.string.profile_my_consents)
        binding.tvTerms.text = getString(R.string.profile_terms_conditions)

        binding.tvApplication.text = getString(R.string.profile_application)
        binding.tvAppVersion.text = getString(R.string.profile_app_version)
        binding.tvReleaseNotes.text = getString(R.string.profile_release_notes)
        binding.tvLogout.text = getString(R.string.profile_logout)
        binding.tvSettings.text = getString(R.string.profile_settings)

        // The consents row and its click listener are set up only when at least one consent
        // exists. An empty list leaves the row without a listener.
        if (currentProgramData.consents.size > 0) {
            binding.tvMyConsents.visibility = View.VISIBLE
            binding.ivMenu.visibility = View.VISIBLE
            binding.divider4.visibility = View.VISIBLE
            binding.tvMyConsents.setOnClickListener(this)
        }

        binding.tvTerms.setOnClickListener(this)
        binding.tvLocationTerms.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvSettings.setOnClickListener(this)
        binding.tvReleaseNotes.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
        showGuestName(databaseHelper.readGuest())

        // This subscription is owned by the activity's disposables, not by this view, and each
        // view creation adds one more. The handler switches to the UI thread because it touches
        // the binding.
        mainActivity.disposables.add(EventBus.ofType(ProfileUpdatedEvent::class.java)
                .subscribe {
                    mainActivity.runOnUiThread {
                        showGuestName(databaseHelper.readGuest())
                    }
                })

        binding.tvAppVersionContent.text = ViewHelper.getPoweredByText(requireContext())

        val privacyPolicy = currentProgramData.privacyPolicy
        // Each legal document row is shown only when its text is non-null and still non-empty
        // after TextFormatter.normalize.
        if (privacyPolicy != null && TextFormatter.normalize(privacyPolicy).isNotEmpty()) {
            binding.tvPrivacyPolicy.visibility = View.VISIBLE
            binding.ivCamera.visibility = View.VISIBLE
            binding.divider9.visibility = View.VISIBLE
        }
        val termsAndConditions = currentProgramData.termsAndConditions
        if (termsAndConditions != null && TextFormatter.normalize(termsAndConditions).isNotEmpty()) {
            binding.tvTerms.visibility = View.VISIBLE
            binding.ivLock.visibility = View.VISIBLE
            binding.divider12.visibility = View.VISIBLE
        }
        val locationServicesTermsAndConditions = currentProgramData.locationServicesTermsAndConditions
        if (locationServicesTermsAndConditions != null && TextFormatter.normalize(locationServicesTermsAndConditions).isNotEmpty()) {
            binding.tvLocationTerms.visibility = View.VISIBLE
            binding.ivAvatar.visibility = View.VISIBLE
            binding.divider2.visibility = View.VISIBLE
        }
        // The points-history row, its icon and its divider, which are shown or hidden together.
        val logout: List<View> = listOf(
                binding.tvPointsHistory,
                binding.ivLogout,
                binding.divider8
        )
        val pointsType = currentProgramData.guest?.pointsType
        if (pointsType != null) {
            val types = pointsType.toInt()
            val pointsEnabled = types == PointsType.POINTS.code || types == PointsType.POINTS_STICKERS.code
            // The row appears only for POINTS or POINTS_STICKERS programs and when the guest's
            // currentLevelValue is above zero. A null pointsType keeps it in its layout state.
            if(pointsEnabled && currentProgramData.guest.currentLevelValue > 0) {
                for (view in logout) {
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Name choice, in order of preference. If lastName is non-empty, the name is formatted from
     * first and last name. Otherwise fullName is used when splitting it on spaces gives more than
     * one part, so "Anna Nowak" gives 2. Otherwise, as with "Anna", only firstName is shown. With
     * an empty lastName, a null fullName throws.
     */
    private fun showGuestName(guest : Guest){
        val lastName = guest.lastName
        if (!lastName.isNullOrEmpty()) {
            binding.tvFullName.text = mainActivity
                    .getString(R.string.s__s, guest.firstName, guest.lastName)
        } else if (guest.fullName!!.split(" ").size > 1) {
            binding.tvFullName.text = guest.fullName
        } else {
            binding.tvFullName.text = guest.firstName
        }
    }

    override fun onClick(v: View?) {
        val fragment: BaseFragment
        // Each branch matches the clicked view's id against the id of the view found in this
        // fragment's layout.
        when (v?.id) {
            view?.findViewById<TextView>(ViewIds.tvPointsHistory)?.id -> {
                fragment = TransactionHistoryFragment.newInstance(getString(R.string.activity_button_text), 2)
                mainActivity.navigateTo(fragment)
            }

            view?.findViewById<TextView>(ViewIds.tvPersonalInfo)?.id -> {
                // While an action is pending, further taps are ignored, so repeated taps open at
                // most one edit screen. The flag is set before navigating.
                if (mainActivity.isActionPending) {
                    return
                }
                mainActivity.isActionPending = true
                fragment = EditProfileFragment.newInstance(2, getString(R.string.profile_fragment_title))
                mainActivity.navigateTo(fragment)
            }

            view?.findViewById<TextView>(ViewIds.tvLogout)?.id -> {
                // Logout happens only when the sign-out dialog is confirmed. Cancel does nothing.
                DialogHelper.createDialog(requireContext(),
                        getString(R.string.sign_out_q),
                        getString(R.string.sign_out_button_text),
                        getString(R.string.cancel),
                        style,
                        { mainActivity.logout() }, {})
            }
            view?.findViewById<TextView>(ViewIds.tvSettings)?.id -> {
                fragment = ProfileSettingsFragment.newInstance(2)
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            view?.findViewById<TextView>(ViewIds.tvMyConsents)?.id -> {
                fragment = ProfileConsentsFragment.newInstance(2)
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            view?.findViewById<TextView>(ViewIds.tvPrivacyPolicy)?.id -> {
                logAnalyticsEvent("my_profile_policy")
                // The same program data that decided this row's visibility supplies the HTML shown
                // here.
                fragment = HtmlFragment.create(currentProgramData.privacyPolicy, null, 2)
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            view?.findViewById<TextView>(ViewIds.tvLocationTerms)?.id -> {
                logAnalyticsEvent("my_profile_locations_terms")
                fragment = HtmlFragment.create(currentProgramData.locationServicesTermsAndConditions, null, 2)
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            view?.findViewById<TextView>(ViewIds.tvTerms)?.id -> {
                logAnalyticsEvent("my_profile_terms")
                fragment = HtmlFragment.create(currentProgramData.termsAndConditions, null, 2)
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            view?.findViewById<TextView>(ViewIds.tvWorkingHours)?.id -> {
                logAnalyticsEvent("working_hours_history")
                fragment = GuestWorkHistoryFragment.newInstance(2,
                    getString(R.string.working_hours_history_title))
                (requireActivity() as MainActivity).navigateTo(fragment)
            }
            else -> {}
        }
    }
}
