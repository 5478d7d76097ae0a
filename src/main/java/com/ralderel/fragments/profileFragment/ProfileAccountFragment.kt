/*
 * Builds the profile account menu: it inflates a data-bound layout, styles every label and icon
 * from the current style, and shows optional rows only when the current program data has content
 * for them. onCreateView must run before onViewCreated, because the binding it assigns is read by
 * every later step. onViewCreated styles the rows, attaches click listeners, fills in the guest's
 * name and app version, and sums pending points to decide whether the awaiting-points row appears.
 * One onClick handler serves every row and either opens another screen in MainActivity or runs
 * sign-out.
 */
package com.ralderel.fragments.profileFragment

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.FragmentProfileAccountBinding
import com.ralderel.dialogs.ChoiceAlertDialog
import com.ralderel.fragments.BaseFragment
import app.base.HtmlFragment
import com.ralderel.fragments.activityFragment.ActivityFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Transaction
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.utils.formatText

/**
 * Acts as its own click listener for every menu row, so onClick tells rows apart by view id rather
 * than by separate listener objects.
 */
class ProfileAccountFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set either by newInstance or, on the first personal-info tap, from MainActivity; the
     * isInitialized check in onClick guards reads on instances created without it.
     */
    private lateinit var rollerFragment: RollerFragment


    /**
     * Assigned in onCreateView; any use before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentProfileAccountBinding

    /**
     * Falls back to an empty string rather than null when the style has no background image id.
     */
    override fun getBackgroundGuidFile(): String {
        return style.backgroundImageGuid ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so it is not attached here; the returned root is
        // attached by the fragment manager.
        binding = FragmentProfileAccountBinding.inflate(inflater)
        // Feeds the style to the layout's binding expressions, and onViewCreated reads it back
        // through binding.style for fonts and tints.
        binding.style = style
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the host to be MainActivity with a non-null databaseHelper; otherwise the cast
        // or the !! throws here.
        databaseHelper = (activity as MainActivity).databaseHelper!!

        // When the binding has no style, this whole block is skipped and no fonts or tints are
        // applied.
        binding.style?.let {
            // Fonts follow four tiers: header1 for the name, header2 for section titles, paragraph
            // for row labels, secondaryText for the values beside them.
            DownloadableFontsUtils.setTextViewFont(
                it.header1FontName,
                it.header1FontSize,
                binding.tvFullName
            )

            DownloadableFontsUtils.setTextViewFont(it.header2FontName, it.header2FontSize, binding.tvMyAccount)
            DownloadableFontsUtils.setTextViewFont(it.header2FontName, it.header2FontSize, binding.tvLegal)
            DownloadableFontsUtils.setTextViewFont(it.header2FontName, it.header2FontSize, binding.tvApplication)

            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvPointsHistory)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvPointsAwaiting)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvOrdersHistory)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvOrdersInProgress)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvPersonalInfo)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvMyConsents)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvTerms)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvLocationTerms)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvPrivacyPolicy)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvSettings)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvAppVersion)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvReleaseNotes)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvLogout)

            DownloadableFontsUtils.setTextViewFont(it.secondaryTextFontName, it.secondaryTextFontSize, binding.tvPointsAwaitingContent)
            DownloadableFontsUtils.setTextViewFont(it.secondaryTextFontName, it.secondaryTextFontSize, binding.tvOrdersHistoryContent)
            DownloadableFontsUtils.setTextViewFont(it.secondaryTextFontName, it.secondaryTextFontSize, binding.tvOrdersInProgressContent)
            DownloadableFontsUtils.setTextViewFont(it.secondaryTextFontName, it.secondaryTextFontSize, binding.tvAppVersionContent)

            // SRC_ATOP keeps each icon's own alpha shape and paints it in the active-elements
            // colour; getColorForLayout must return non-null here or the !! throws.
            binding.ivPointsHistory.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )

            binding.ivPointsAwaiting.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )

            binding.ivOrdersHistory.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )

            binding.ivOrdersInProgress.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )

            binding.ivPersonalInfo.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )

            binding.ivMyConsents.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )

            binding.ivTerms.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )

            binding.ivLocationTerms.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )

            binding.ivPrivacyPolicy.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )

            binding.ivSettings.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )

            binding.ivReleaseNotes.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )

            binding.ivLogout.setColorFilter(
                it.getColorForLayout(
                    it.activeElementsColor
                )!!, PorterDuff.Mode.SRC_ATOP
            )
        }

        // The consents and awaiting-points rows are left out here and get listeners only when they
        // are made visible below.
        binding.tvPointsHistory.setOnClickListener(this)
        binding.tvOrdersHistory.setOnClickListener(this)
        binding.tvOrdersInProgress.setOnClickListener(this)
        binding.tvPersonalInfo.setOnClickListener(this)
        // The consents row, its icon and its divider are shown only when the program has at least
        // one consent, and its listener is attached only in that case.
        if (currentProgramData.consents.size > 0) {
            binding.tvMyConsents.visibility = View.VISIBLE
            binding.ivMyConsents.visibility = View.VISIBLE
            binding.vMyConsents.visibility = View.VISIBLE

            binding.tvMyConsents.setOnClickListener(this)
        }
        // Terms, location terms and privacy rows get listeners unconditionally; their visibility
        // is decided separately below from the program data.
        binding.tvTerms.setOnClickListener(this)
        binding.tvLocationTerms.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvSettings.setOnClickListener(this)
        binding.tvReleaseNotes.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)

        currentProgramData.guest.let {
            // With a non-empty lastName the name is built from first and last through
            // R.string.s_s; a null or empty lastName falls back to guest.fullName as it stands.
            if (it.lastName?.isNotEmpty() == true) binding.tvFullName.text =
                getString(R.string.s_s, it.firstName, it.lastName)
            else binding.tvFullName.text = it.fullName
        }

        // Filled on every view creation from AppUtils using the current context.
        binding.tvAppVersionContent.text = AppUtils.getAppNameAndVersion(requireContext())

        // Sum of points from pending transactions that have a location
        val pendingPoints = currentProgramData.history?.transactions?.sumOf {
            // For example, PENDING with 30 points and a location, PENDING with a location but null
            // points, and a PENDING one with no location give 30 + 0 + 0 = 30. A null history or
            // transaction list, or an empty list, gives 0.
            if (it.status == Transaction.HistoryStatus.PENDING.code && it.locationName != null && it.points != null) it.points ?: 0
            else 0
        } ?: 0

        // Groups the label, value, icon and divider of the awaiting-points row so they become
        // visible together.
        val list = mutableListOf<View>()
        list.add(binding.tvPointsAwaiting)
        list.add(binding.tvPointsAwaitingContent)
        list.add(binding.ivPointsAwaiting)
        list.add(binding.vPointsAwaiting)

        // These rows are only ever made visible here, each when its document is non-null; nothing
        // in this code hides them again.
        currentProgramData.privacyPolicy?.let {
            binding.tvPrivacyPolicy.visibility = View.VISIBLE
            binding.ivPrivacyPolicy.visibility = View.VISIBLE
            binding.vPrivacyPolicy.visibility = View.VISIBLE
        }

        currentProgramData.termsAndConditions?.let {
            binding.tvTerms.visibility = View.VISIBLE
            binding.ivTerms.visibility = View.VISIBLE
            binding.vTerms.visibility = View.VISIBLE
        }

        currentProgramData.locationServicesTermsAndConditions?.let {
            binding.tvLocationTerms.visibility = View.VISIBLE
            binding.ivLocationTerms.visibility = View.VISIBLE
            binding.vLocationTerms.visibility = View.VISIBLE
        }

        // Only a positive total shows the row and makes it clickable; with 30 the value text is
        // R.string.points_s formatted with "30".
        if (pendingPoints > 0) {
            list.forEach { it.visibility = View.VISIBLE }
            binding.tvPointsAwaiting.setOnClickListener(this)
            binding.tvPointsAwaitingContent.formatText(
                R.string.points_s,
                pendingPoints.toString()
            )
        }
    }

    companion object {
        private const val TAG = "ProfileAccountFragment"

        /**
         * Background type and title go into the arguments Bundle, which the framework keeps when
         * it recreates the fragment; the roller fragment is passed separately.
         */
        @JvmStatic
        fun newInstance(backgroundType: Int, rollerFragment: RollerFragment): ProfileAccountFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", "")
            val fragment = ProfileAccountFragment()
            fragment.arguments = args
            // rollerFragment is set only here and is not kept in the arguments Bundle. An instance
            // built any other way has it unset, and the personal-info click takes the activity's.
            fragment.rollerFragment = rollerFragment
            return fragment
        }
    }

    override fun onClick(v: View?) {
        // Each branch finds the row in the current view and compares ids; the first match wins,
        // and a view that matches none does nothing.
        if (v?.id == requireView().findViewById<TextView>(R.id.tvPointsHistory)?.id) {
            (activity as MainActivity).addContent(
                ActivityFragment.newInstance(
                    getString(R.string.activity_button_text),
                    2
                )
            )
        } else if (v?.id == requireView().findViewById<TextView>(R.id.tvPointsAwaiting)?.id) {
            (activity as MainActivity).addContent(
                ActivityFragment.newInstance(
                    getString(R.string.activity_button_text),
                    2
                ).apply { showOnlyPending = true })
        } else if (v?.id == requireView().findViewById<TextView>(R.id.tvPersonalInfo)?.id) {
            // Falls back to MainActivity's roller fragment when newInstance did not set one, and
            // keeps it for later taps.
            if (!::rollerFragment.isInitialized) rollerFragment = (activity as MainActivity).rollerFragment
            (activity as MainActivity).addContent(
                EditProfileFragment.getInstance(
                    2,
                    rollerFragment,
                    getString(R.string.profile_fragment_title),
                )
            )
        } else if (v?.id == requireView().findViewById<TextView>(R.id.tvLogout)?.id) {
            // The confirm callback performs sign-out; the cancel callback is empty, so dismissing
            // leaves everything unchanged.
            ChoiceAlertDialog.make(
                requireContext(),
                getString(R.string.sign_out_q),
                getString(R.string.sign_out_button_text),
                getString(R.string.cancel),
                style,
                {
                    // User prefs are cleared and the stored main timestamp is reset to 0 before
                    // the database is cleared and restartApp is called, so all clearing precedes
                    // the restart.
                    SharedPrefsUtils.clearUserData(requireContext())
                    SharedPrefsUtils.setTimestamp(
                        requireContext(),
                        "KEY_MAIN_TIMESTAMP", 0L
                    )
                    // A local cast that shadows the fragment's activity property for the remaining
                    // steps.
                    val activity = activity as MainActivity
                    // refreshPending is switched off before the restart is requested.
                    activity.refreshPending = false
                    // When databaseHelper is null the safe call skips the clear, but the restart
                    // still happens.
                    activity.databaseHelper?.clearDatabase()
                    activity.restartApp()
                },
                {},
            )
        } else if (v?.id == requireView().findViewById<TextView>(R.id.tvSettings)?.id) {
            (requireActivity() as MainActivity).addContent(
                SettingsFragment.newInstance(
                    2
                )
            )
        } else if (v?.id == requireView().findViewById<TextView>(R.id.tvMyConsents)?.id) {
            (requireActivity() as MainActivity).addContent(
                MyConsentsFragment.newInstance(
                    2
                )
            )
        } else if (v?.id == requireView().findViewById<TextView>(R.id.tvPrivacyPolicy)?.id) {
            (requireActivity() as MainActivity).addContent(
                HtmlFragment.create(
                    currentProgramData.privacyPolicy,
                    null,
                    2
                )
            )
        } else if (v?.id == requireView().findViewById<TextView>(R.id.tvLocationTerms)?.id) {
            (requireActivity() as MainActivity).addContent(
                HtmlFragment.create(
                    currentProgramData.locationServicesTermsAndConditions,
                    null,
                    2
                )
            )
        } else if (v?.id == requireView().findViewById<TextView>(R.id.tvTerms)?.id) {
            (requireActivity() as MainActivity).addContent(
                HtmlFragment.create(
                    currentProgramData.termsAndConditions,
                    null,
                    2
                )
            )
        }
    }

    /**
     * Returns 0, the value Android uses as the null resource id; the background image comes from
     * getBackgroundGuidFile instead.
     */
    override fun getBackgroundLayout(): Int {
        return 0
    }
}
