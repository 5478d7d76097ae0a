/*
 * Shows the guest's profile screen: the name and role header, a tier card, a points and prizes
 * summary, and a list of active vouchers. onCreateView inflates the binding and attaches the
 * style. onViewCreated then fills each section in a fixed order: the header, the tier card,
 * points, and then vouchers. All sections read currentProgramData from the base class. The
 * rollerFragment passed to newInstance is used for the offers view, the voucher dialogs and prize
 * browsing. The progress dialog is hidden once the tier section finishes, or straight away when
 * the guest has no tier list.
 */
package com.ralderel.fragments.profileFragment

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.FragmentProfileOverviewBinding
import com.ralderel.dialogs.VoucherDialog
import com.ralderel.dialogs.VoucherQRDialog
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.fragments.rollerFragment.offersSection.OffersSection
import com.ralderel.fragments.rollerFragment.profileSection.ProfileSection
import com.ralderel.model.Prize
import com.ralderel.model.Tier
import com.ralderel.model.Voucher
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.formatText
import com.ralderel.utils.tFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Acts as its own click listener for the browse-prizes link and as the offers listener, so the
 * voucher heading can be updated when the count changes.
 */
class ProfileOverviewFragment : BaseFragment(), View.OnClickListener, OffersSection.OffersSectionListener {
    private lateinit var binding: FragmentProfileOverviewBinding
    /**
     * Copy of the program's prizes, rebuilt on each initPointsView call and handed whole to
     * onClickSeeAll.
     */
    private var allPrizesList: MutableList<Prize> = mutableListOf()
    /**
     * Assigned only inside newInstance; the offers view, both voucher dialogs and prize browsing
     * all use it, so the fragment has to be created through newInstance.
     */
    private lateinit var rollerFragment: RollerFragment
    /**
     * Stays null until initMyVouchers runs with at least one active voucher and a style, and also
     * stays null if the factory returns null.
     */
    var offersSection: OffersSection? = null

    /**
     * Falls back to an empty string when the style has no background image.
     */
    override fun getBackgroundGuidFile(): String = style.backgroundImageGuid ?: ""

    override fun getBackgroundLayout(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent container; the style set on the binding is the
        // same object the later setup reads back through binding.style.
        binding = FragmentProfileOverviewBinding.inflate(inflater)
        binding.style = style
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fonts are applied only when a style is present; otherwise the layout's default fonts
        // remain.
        binding.style?.let {
            DownloadableFontsUtils.setTextViewFont(it.header1FontName, it.header1FontSize, binding.tvFullName)
            DownloadableFontsUtils.setTextViewFont(it.paragraphFontName, it.paragraphFontSize, binding.tvRole)
        }
        // A non-empty last name gives "first last" through R.string.s_s; a null or empty last name
        // (for example "") falls back to fullName as it stands.
        if (currentProgramData.guest.lastName != null && currentProgramData.guest.lastName!!
                .isNotEmpty()
        ) {
            binding.tvFullName.text = getString(
                R.string.s_s,
                currentProgramData.guest.firstName,
                currentProgramData.guest.lastName
            )
        } else {
            binding.tvFullName.text = currentProgramData.guest.fullName
        }
        // The role line stays hidden unless the role string is non-null and non-empty.
        ProfileSection.Factory.create().getGuestRole(requireContext())?.let {
            if (it.isNotEmpty()) {
                binding.tvRole.text = it
                binding.tvRole.visibility = View.VISIBLE
            }
        }
        // Exactly one tier selects the single card; any other size, including an empty list, goes
        // to the multi-tier card. A null list shows no tier card and only ends the progress
        // dialog.
        currentProgramData.guest.tierList?.let {
            if (it.size == 1) {
                initSingleTier()
            } else {
                initMultiTier()
            }
        } ?: run {
            hideProgressDialog()
        }
        // Points and vouchers are set up whatever happened in the tier branch.
        initPointsView()
        initMyVouchers()
    }

    /**
     * Builds nothing when there are no active vouchers; the section is made visible, but the list
     * itself is built only when binding.style is set.
     */
    private fun initMyVouchers() {
        if (currentProgramData.activeVouchers.size > 0) {
            binding.clVouchers.visibility = View.VISIBLE
            binding.tvVouchers.formatText(
                R.string.profile_my_vouchers,
                currentProgramData.activeVouchers.size
            )
            binding.style?.let { style ->
                DownloadableFontsUtils.setTextViewFont(style.header1FontName, style.header1FontSize, binding.tvVouchers)
                AppUtils.setBorder(binding.vVouchersBorder, binding.style)
                (activity as MainActivity).setDialogOpened(false)
                offersSection =
                    OffersSection.Factory.create()?.apply {
                        viewType = 2
                    }
                // The view returned by prepareOffersView is added into llVouchers; passing this as
                // the listener routes count changes to updateNoOfActiveVouchers.
                binding.llVouchers.addView(
                    offersSection?.prepareOffersView(
                        rollerFragment,
                        requireContext(),
                        style,
                        currentProgramData.activeVouchers as ArrayList<Voucher>,
                        getString(R.string.profile_my_vouchers),
                        this
                    )
                )
                // Taps are ignored while the activity reports an open dialog. The stored
                // configuration's isEnspectMeEnabled flag picks the QR dialog over the plain
                // voucher dialog. Both dialogs receive the tapped offer, the style, the guest's
                // default currency code and rollerFragment.
                offersSection?.prepareOffers { offer ->
                    if (!(activity as MainActivity).isDialogOpened) {
                        if (databaseHelper.readConfiguration()?.account?.isEnspectMeEnabled == true) {
                            val voucherQRDialog = VoucherQRDialog()
                            voucherQRDialog.newInstance(
                                offer,
                                style,
                                (activity as MainActivity).currentProgramData.guest.defaultCurrencyCode,
                                rollerFragment
                            )
                                .show(requireFragmentManager(), VoucherQRDialog.getTag())
                        } else {
                            val voucherDialog = VoucherDialog()
                            voucherDialog.newInstance(
                                offer,
                                style,
                                (activity as MainActivity).currentProgramData.guest.defaultCurrencyCode,
                                rollerFragment as BaseFragment,
                                rollerFragment
                            )!!
                                .show(requireFragmentManager(), VoucherQRDialog.getTag())
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads only the first tier. Its name is always shown; the benefits heading appears only when
     * tierBenefitsName is non-null, and the HTML block only when tierBenefits is non-null.
     */
    private fun initSingleTier() {
        binding.style?.let { style ->
            DownloadableFontsUtils.setTextViewFont(
                style.header1FontName,
                style.header1FontSize,
                binding.tvSingleTierName
            )
            DownloadableFontsUtils.setTextViewFont(style.header3FontName, style.header3FontSize, binding.tvBenefits)
            AppUtils.setBorder(binding.clTierSingle, style)
        }
        binding.clTierSingle.visibility = View.VISIBLE
        // Uses the guest's own logo when its GUID is set, otherwise the style's default avatar,
        // with identical load arguments.
        currentProgramData.guest.logoGuid?.let {
            RaldeRelApplication.loadImage(context, currentProgramData.guest.logoGuid, binding.ivSingleAvatar, 640, binding.style)
        } ?: run {
            RaldeRelApplication.loadImage(context, currentProgramData.style.defaultAvatarImageGuid, binding.ivSingleAvatar, 640, binding.style)
        }
        binding.tvSingleTierName.text = currentProgramData.guest.tierList[0].tierName
        currentProgramData.guest.tierList[0].tierBenefitsName?.let {
            binding.tvBenefits.text = it
        }
        currentProgramData.guest.tierList[0].tierBenefits?.let {
            binding.tvBenefits.visibility = View.VISIBLE
            binding.vSingleTierSeparator.visibility = View.VISIBLE
            binding.wvSingleTier.apply {
                visibility = View.VISIBLE
                // The benefits HTML goes through AppUtils.applyAlignment before it is loaded.
                var benefitsHtml: String = AppUtils.applyAlignment(it)
                setBackgroundColor(Color.TRANSPARENT)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                // Loaded as UTF-8 text/html with a null base URL and an empty history URL; the
                // transparent background lets the card's border and colour show through.
                loadDataWithBaseURL(null, benefitsHtml, "text/html", "utf-8", "")
                reload()
                isEnabled = false
                webViewClient = object : WebViewClient() {
                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)
                    }
                }
            }
        }
        // Ends the loading state once the single-tier card is filled.
        hideProgressDialog()
    }

    /**
     * The card is made visible only inside the style block, so without a style the multi-tier card
     * stays at its layout visibility.
     */
    private fun initMultiTier() {
        binding.style?.let { style ->
            DownloadableFontsUtils.setTextViewFont(style.header1FontName, style.header1FontSize, binding.tvMultiTierName)
            DownloadableFontsUtils.setTextViewFont(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.tvPointsToNextTier
            )
            DownloadableFontsUtils.setTextViewFont(style.paragraphFontName, style.paragraphFontSize, binding.tvDaysLeft)
            AppUtils.setBorder(binding.clMultiTier, style)
            binding.clMultiTier.visibility = View.VISIBLE
            // Android Q and newer tint the progress drawable with BlendModeColorFilter SRC_ATOP;
            // older versions use PorterDuff SRC_IN. Both take activeElementsColor mapped through
            // getColorForLayout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.nextTierProgressBar.progressDrawable?.colorFilter = BlendModeColorFilter(
                    binding.style?.getColorForLayout(binding.style?.activeElementsColor)!!,
                    BlendMode.SRC_ATOP
                )
            } else {
                binding.nextTierProgressBar.progressDrawable?.setColorFilter(
                    style.getColorForLayout(style.activeElementsColor)!!,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }

        currentProgramData.guest.logoGuid?.let {
            RaldeRelApplication.loadImage(
                context,
                currentProgramData.guest.logoGuid,
                binding.ivMultiTierAvatar,
                640,
                binding.style
            )
        } ?: run {
            RaldeRelApplication.loadImage(
                context,
                currentProgramData.style.defaultAvatarImageGuid,
                binding.ivMultiTierAvatar,
                640,
                binding.style
            )
        }
        // The current tier is the first whose isCurrentTier is true. If none matches, the name,
        // points, days and progress views keep their layout defaults, while the tier list and
        // dialog handling still run.
        var currentTier: Tier? =
            currentProgramData.guest.tierList.find { it.isCurrentTier == true }
        currentTier?.let {
            binding.tvMultiTierName.visibility = View.VISIBLE
            binding.tvMultiTierName.text = currentTier.tierName
            // The points-to-next-tier line needs a positive count and a non-null nextLevelName;
            // otherwise it stays hidden.
            currentTier.pointsToNextTier?.let { pointsToNextTier ->
                if (pointsToNextTier > 0) {
                    if (currentProgramData.guest.nextLevelName != null) {
                        binding.tvPointsToNextTier.visibility = View.VISIBLE
                        binding.tvPointsToNextTier.formatText(
                            R.string.profile_points_next_tier,
                            pointsToNextTier,
                            currentProgramData.guest.nextLevelName
                        )
                    }
                }
            }
            currentTier.daysLeft?.let { daysLeft ->
                binding.tvDaysLeft.visibility = View.VISIBLE
                // The plural form is picked by daysLeft, and the same number fills the
                // placeholder; for example, 1 selects the singular form.
                binding.tvDaysLeft.text = resources.getQuantityString(
                    R.plurals.profile_days_left,
                    daysLeft,
                    daysLeft
                )
            }
            // A tierPointsTo above zero keeps the percentage division below from dividing by zero,
            // and a positive pointsToNextTier is required before the bar is shown.
            currentTier.tierPointsTo?.let { pointsToTier ->
                if (pointsToTier > 0) {
                    if (currentTier.pointsToNextTier != null) {
                        if (currentTier.pointsToNextTier!! > 0) {
                            binding.nextTierProgressBar.visibility = View.VISIBLE
                            val pointsLeft = currentTier.pointsToNextTier
                            // Share of the tier's points already collected, in percent
                            val percent =
                                (pointsToTier - pointsLeft!!) * 100 / pointsToTier
                            // Integer maths truncates. For example, tierPointsTo 500 with 200 left
                            // gives (300×100)/500 = 60; tierPointsTo 333 with 100 left gives
                            // 23300/333 = 69.
                            binding.nextTierProgressBar.progress = percent
                        }
                    }
                }
            }
        }
        // Lists every tier, including the current one, through TierAdapter with a vertical
        // LinearLayoutManager.
        binding.rvTiers.apply {
            adapter = TierAdapter(
                currentProgramData.guest.tierList,
                binding.style!!,
                requireContext()
            )
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Ends the loading state once the multi-tier card and list are filled.
        hideProgressDialog()
    }

    private fun initPointsView() {
        // The list is recreated before copying, so repeated calls do not append duplicate prizes.
        allPrizesList = mutableListOf()
        allPrizesList.addAll((activity as MainActivity).currentProgramData.prizes)
        binding.style?.let { style ->
            DownloadableFontsUtils.setTextViewFont(style.header1FontName, style.header1FontSize, binding.tvPoints)
            DownloadableFontsUtils.setTextViewFont(style.paragraphFontName, style.paragraphFontSize, binding.tvPrizes)
            DownloadableFontsUtils.setTextViewFont(style.header3FontName, style.header3FontSize, binding.tvBrowsePrizes)
            DownloadableFontsUtils.setTextViewFont(style.paragraphFontName, style.paragraphFontSize, binding.tvCollectedYear)
            DownloadableFontsUtils.setTextViewFont(style.paragraphFontName, style.paragraphFontSize, binding.tvCollectedAll)
            AppUtils.setBorder(binding.clPoints, binding.style)
            // Both collected-points icons use the same pointsCollectedImageGuid from the program
            // style.
            RaldeRelApplication.loadImage(
                context,
                currentProgramData.style.pointsCollectedImageGuid,
                binding.ivCollectedYear,
                640,
                binding.style
            )
            RaldeRelApplication.loadImage(
                context,
                currentProgramData.style.pointsCollectedImageGuid,
                binding.ivCollectedAll,
                640,
                binding.style
            )
        }
        // The headline shows currentLevelValue through tFormat, whether or not a style is present.
        binding.tvPoints.formatText(
            R.string.profile_collected_points,
            currentProgramData.guest.currentLevelValue.tFormat()
        )
        // With no prizes the link stays hidden. With exactly one prize the link text becomes the
        // redeem string. With two or more, for example 3, the catalog count line shows that number
        // and the link keeps its layout text.
        if (allPrizesList.size > 0) {
            binding.tvBrowsePrizes.visibility = View.VISIBLE
            binding.tvBrowsePrizes.setOnClickListener(this)
            if (allPrizesList.size == 1) {
                binding.tvBrowsePrizes.formatText(R.string.redeem)
            }
            if (allPrizesList.size > 1) {
                binding.tvPrizes.formatText(R.string.profile_prizes_in_catalog, allPrizesList.size)
                binding.tvPrizes.visibility = View.VISIBLE
            }
        }
        currentProgramData.guest.pointsInMembershipYear?.let { pointsYear ->
            binding.tvCollectedYear.visibility = View.VISIBLE
            binding.ivCollectedYear.visibility = View.VISIBLE
            binding.vPrizeSeparator2.visibility = View.VISIBLE
            // The year shown beside the membership-year points is the current calendar year read
            // from the device clock.
            binding.tvCollectedYear.formatText(R.string.profile_collected_year, pointsYear.tFormat(), Calendar.getInstance().get(Calendar.YEAR))
        }
        // The all-time line and its icon appear only when pointsCollected is non-null.
        currentProgramData.guest.pointsCollected?.let { pointsCollected ->
            binding.tvCollectedAll.visibility = View.VISIBLE
            binding.ivCollectedAll.visibility = View.VISIBLE
            binding.tvCollectedAll.formatText(R.string.profile_collected_all, pointsCollected.tFormat())
        }
    }

    /**
     * Only the browse-prizes link is handled; it passes the full prize list, 4 and an empty string
     * to onClickSeeAll as they stand.
     */
    override fun onClick(v: View?) {
        when {
            v?.id == binding.tvBrowsePrizes.id -> {
                rollerFragment.onClickSeeAll(
                    allPrizesList,
                    4,
                    ""
                )
            }
        }
    }

    /**
     * Called back by OffersSection through this fragment as its listener; it rewrites the heading
     * with the new count using the same string as initMyVouchers.
     */
    override fun updateNoOfActiveVouchers(noVoucher: Int) {
        binding.tvVouchers.formatText(R.string.profile_my_vouchers, noVoucher)
    }

    companion object {
        private val TAG = ProfileOverviewFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(backgroundType: Int, rollerFragment: RollerFragment): ProfileOverviewFragment {
            val args = Bundle()
            args.putInt(
                "KEY_EXTRA_BACKGROUND_TYPE",
                backgroundType
            )
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", "")
            val fragment = ProfileOverviewFragment()
            fragment.arguments = args
            fragment.rollerFragment = rollerFragment
            return fragment
        }
    }
}
