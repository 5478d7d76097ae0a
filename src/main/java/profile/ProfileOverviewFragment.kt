/*
 * Builds a member profile screen from the program data and the local database. It shows the
 * member's name and roles, a tier section, a points and prizes section, and the vouchers that are
 * not generatable deals. onCreateView must run first because it creates the binding and its style,
 * which every later step reads. onViewCreated then fills each section in a fixed order, and most
 * sections apply fonts and borders only when that style is set. A profile-update event
 * subscription keeps the name current until onDestroyView removes it, and rollerFragment serves
 * both the prize click and the voucher list.
 */
package profile

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.binding.ProfileOverviewBinding
import app.ui2.formatThousands
import app.ui2.setFormattedText
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Guest
import com.ralderel.model.Prize
import com.ralderel.model.Tier
import com.ralderel.model.Voucher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.selvario.mylbpro.R
import profile2.ProfileView
import enums.PointsType
import ui.support.EventBus
import ui.support.ProfileUpdatedEvent
import ui.vouchers.VoucherOffersView
import java.util.Calendar

/**
 * Acts as its own click listener for the prize link. It also listens for voucher count changes, so
 * the voucher header count follows what the voucher view currently shows.
 */
class ProfileOverviewFragment : BaseFragment(), View.OnClickListener, VoucherOffersView.OnCountChangedListener {
    /**
     * Assigned in newInstance and not kept in the arguments bundle. After a recreation
     * onViewCreated takes it from the main activity.
     */
    private lateinit var rollerFragment: RollerFragment
    /**
     * Created in onCreateView and read by every other method, so none of them may run before it.
     */
    private lateinit var binding: ProfileOverviewBinding
    /**
     * Null until showVouchers finds at least one offer while a style is set, and stays null
     * otherwise.
     */
    private var voucherOffersView: VoucherOffersView? = null
    /**
     * Holds the undo action for the profile-update subscription, so onDestroyView can detach it
     * without keeping the container or the subscription as fields.
     */
    private var removeEventSubscription: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileOverviewBinding.inflate(inflater)

        // Every section reads its fonts, borders and colours from binding.style, so this has to be
        // set before onViewCreated fills the views.
        binding.style = style

        return binding.root
    }

    override fun getBackgroundImageGuid(): String = style.backgroundImageGuid ?: ""
    override fun getBackgroundType(): Int { return 0 }
    override fun getBackgroundAnimationGuid(): String? { return null }

    override fun getHeaderGuidFile(): String? { return null }

    override fun onDestroyView() {
        // Clearing the field afterwards makes sure the removal runs at most once per view.
        removeEventSubscription?.invoke()
        removeEventSubscription = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment built through newInstance already has the field set, so this only fills it
        // when that did not happen.
        if (!::rollerFragment.isInitialized) rollerFragment = mainActivity.rollerFragment

        binding.style?.let { mStyle ->
            FontCache.applyToTextView(mStyle.header1FontName, mStyle.header1FontSize, binding.genderText)
            FontCache.applyToTextView(mStyle.paragraphFontName, mStyle.paragraphFontSize, binding.dateText)
        }

        // The name is bound once here from the database. The subscription below binds it again
        // each time a profile update is published.
        val guest = databaseHelper.readGuest()
        if (guest != null) {
            bindPlayerName(guest)
        }

        val disposables = mainActivity.getCompositeDisposable()
        val eventSubscription = EventBus.ofType(ProfileUpdatedEvent::class.java)
                .subscribe {
                    // Reads the guest again instead of reusing the one above, so the name reflects
                    // the data as stored when the event arrives.
                    bindPlayerName(databaseHelper.readGuest())
                }

        // Added to the activity's disposable container, and removed from it (and disposed) in
        // onDestroyView.
        disposables.add(eventSubscription)
        removeEventSubscription = { disposables.remove(eventSubscription) }

        val profileView = binding

        // The roles lookup runs off the main thread. The result is shown only after switching back
        // to Main, because views may only be touched there.
        lifecycleScope.launch(Dispatchers.Default) {
            val roles = ProfileView().getEmployeeRoles(requireContext())
            // With null or empty roles nothing changes, so dateText keeps whatever visibility the
            // layout gives it.
            if (roles != null && roles.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    with(profileView.dateText) {
                        text = roles
                        visibility = View.VISIBLE
                    }
                }
            }
        }

        // Multi-layout
        // Tier information may assume multiple scenarios: no tiers, single tiers, or multiple tiers
        val tierList = currentProgramData.guest.tierList
        // Null tier list: only the progress dialog is hidden and no tier section is shown. Exactly
        // one tier takes the single-tier layout. Zero or two or more tiers take the multi-tier
        // layout, where an empty list leaves both the current-tier block and the list hidden.
        if (tierList != null) {
            if (tierList.size == 1) {
                // Single tier layout: Show tier avatar, name and it's tier info. It's benefits are
                // displayed as HTML
                showSingleTierLayout()
            } else {
                // Multi tier layout: display current tier at top and all tiers in a list
                showMultiTierLayout()
            }
        } else {
            // Each tier layout method hides the dialog at its own end, so this branch has to hide
            // it too.
            hideProgressDialog()
        }

        // Show points section. If there are prizes to be redeemed, add redeem action to points
        // section
        showPointsSection()

        showVouchers()
    }

    override fun onCountChanged(visibleDealsCount: Int) {
        // Called by VoucherOffersView with its visible count, which replaces the count of offers
        // first written in showVouchers.
        binding.hintText.setFormattedText(R.string.profile_my_vouchers, visibleDealsCount)
    }

    override fun onClick(view: View?) {
        // Only the prize link registers this listener (in showPointsSection), so other clicks are
        // ignored.
        if (view?.id == binding.usernameText.id) {
            val prizes: List<Prize> = currentProgramData.prizes
            rollerFragment.onClickSeeAll(prizes, mainActivity.getSeeAllSource(), "")
        }
    }

    private fun showSingleTierLayout() {
        val style = binding.style

        if (style != null) {
            FontCache.applyToTextView(style.header1FontName, style.header1FontSize, binding.codeText)
            FontCache.applyToTextView(style.header3FontName, style.header3FontSize, binding.nameText)
            ViewHelper.applyBorder(binding.infoContainer, style)
        }

        binding.infoContainer.visibility = View.VISIBLE

        val guest = currentProgramData.guest

        // Show avatar. Member may not have an assigned avatar, in this case fall back to default
        // avatar from the style of the program
        if (guest.logoGuid != null) {
            // Uses the member's own logo when set, otherwise the program style's default avatar.
            ImageLoader.loadImage(context, guest.logoGuid, binding.secondAvatar, 720, binding.style)
        } else {
            ImageLoader.loadImage(context, currentProgramData.style.defaultAvatarImageGuid, binding.secondAvatar, 720, binding.style)
        }

        // Show tier name. Tier list has exactly one tier here.
        binding.codeText.text = guest.tierList!![0].tierName

        // Show tier benefits name, if available
        val benefitsName = guest.tierList!![0].tierBenefitsName
        if (benefitsName != null) {
            // Padding is cleared only when a benefits name exists, so a tier without one keeps the
            // container's own padding.
            binding.infoContainer.setPadding(0, 0, 0, 0)
            binding.nameText.text = benefitsName
        }

        // Show tier benefits. Benefits are shown as HTML content in a web view
        val benefits = guest.tierList!![0].tierBenefits
        // The benefits title, divider and web view are made visible together, and only when
        // benefits HTML exists.
        if (benefits != null) {
            binding.nameText.visibility = View.VISIBLE
            binding.divider4.visibility = View.VISIBLE
            binding.webView.visibility = View.VISIBLE

            val marginedHtml = ViewHelper.wrapHtmlWithImageStyle(benefits)

            with(binding.webView) {
                setBackgroundColor(Color.TRANSPARENT)
                setVerticalScrollBarEnabled(false)
                setHorizontalScrollBarEnabled(false)
                // The HTML is loaded from a string as UTF-8 text/html, with no base URL and an
                // empty history URL.
                loadDataWithBaseURL(null, marginedHtml, "text/html", "utf-8", "")
                reload()
                isEnabled = false

                // catch webview ready event
                webViewClient = TierBenefitsWebViewClient()
            }
        }

        hideProgressDialog()
    }

    /**
     * A WebViewClient overriding the onPageCommitVisible event,
     * keeping the default behaviour
     */
    class TierBenefitsWebViewClient : WebViewClient() {
        /**
         * Overrides only the event that fires when the page first becomes visible, and passes it
         * straight to the default handling.
         */
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
        }
    }

    private fun showMultiTierLayout() {
        val mStyle = binding.style

        if (mStyle != null) {
            FontCache.applyToTextView(mStyle.header1FontName, mStyle.header1FontSize, binding.levelText)
            FontCache.applyToTextView(mStyle.paragraphFontName, mStyle.paragraphFontSize, binding.rankText)
            FontCache.applyToTextView(mStyle.paragraphFontName, mStyle.paragraphFontSize, binding.birthdateText)
            ViewHelper.applyBorder(binding.statsContainer, mStyle)

            binding.statsContainer.visibility = View.VISIBLE

            // On API 29 and newer the tint uses BlendModeColorFilter with SRC_ATOP. Older versions
            // use the PorterDuff overload with SRC_IN, so the two paths blend the colour in
            // different modes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val drawable = binding.progressIndicator.progressDrawable
                if (drawable != null) {
                    drawable.colorFilter = BlendModeColorFilter(mStyle.getColorForLayout(mStyle.activeElementsColor), BlendMode.SRC_ATOP)
                }
            } else {
                binding.progressIndicator.progressDrawable?.setColorFilter(
                    mStyle.getColorForLayout(mStyle.activeElementsColor),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }

        val guest = currentProgramData.guest

        // Show avatar. Avatar may not be set, in which case use default avatar from the style of
        // the program
        if (guest.logoGuid != null) {
            ImageLoader.loadImage(context, currentProgramData.guest.logoGuid, binding.avatar, 720, binding.style)
        } else {
            ImageLoader.loadImage(context, currentProgramData.style.defaultAvatarImageGuid, binding.avatar, 720, binding.style)
        }

        // Display information of current tier
        val currentTier = guest.tierList?.firstOrNull { it.isCurrentTier == true }

        // The current tier is the first one whose isCurrentTier is true. If none is flagged, the
        // name, points, days and progress views keep their layout visibility and only the tier
        // list is filled.
        currentTier?.let { tier ->
            // Tier container has no padding in multi-tier layout
            binding.statsContainer.setPadding(0, 0, 0, 0)

            // Show tier name
            binding.levelText.visibility = View.VISIBLE
            binding.levelText.text = tier.tierName

            // Show points to next tier, if more than 0
            val nextTierPoints = tier.pointsToNextTier
            // The points line needs a positive point count and a known next level name. For
            // example, 0 points to go or a null nextLevelName leaves the line hidden.
            if (nextTierPoints != null && nextTierPoints > 0 && guest.nextLevelName != null) {
                binding.rankText.visibility = View.VISIBLE
                binding.rankText.setFormattedText(R.string.profile_points_next_tier, tier.pointsToNextTier, guest.nextLevelName)
            }

            // Show remaining days, if available
            val daysLeft = tier.daysLeft
            if (daysLeft != null) {
                binding.birthdateText.visibility = View.VISIBLE
                // The count picks the plural form and is also passed as the format argument. For
                // example, 1 gives the singular form and 5 gives the plural form with 5 in the
                // text.
                binding.birthdateText.text = resources.getQuantityString(R.plurals.profile_days_left, daysLeft, daysLeft)
            }

            // Display progress bar with progress of points to next tier, if the tier thresholds are known
            val tierPointsTo = tier.tierPointsTo

            if (tierPointsTo != null) {
                if (tierPointsTo > 0 && nextTierPoints != null) {
                    var progress = 0

                    if (nextTierPoints > 0) {
                        binding.progressIndicator.visibility = View.VISIBLE
                        // The progress is the share of the threshold already earned, in whole
                        // percent, with integer division. For example, tierPointsTo 1000 and
                        // nextTierPoints 250 give (750 × 100) / 1000 = 75. For 333 and 100 it
                        // gives 23300 / 333 = 69. The bar appears only when both values are
                        // positive.
                        progress = ((tierPointsTo - nextTierPoints) * 100) / tierPointsTo
                        binding.progressIndicator.progress = progress
                    }
                }
            }
        }

        // Display all tiers of the guest in a list
        val previousTiers = guest.tierList

        // The adapter receives the whole tier list, including the current tier, and needs a
        // non-null style.
        val tiersAdapter = TierAdapter(previousTiers as MutableList<Tier>, binding.style!!, requireContext())
        val recyclerTier = binding.recyclerView
        // The list and its divider are shown only for a non-empty tier list, although the adapter
        // is attached in every case.
        if (guest.tierList != null && guest.tierList!!.size > 0) {
            recyclerTier.visibility = View.VISIBLE
            binding.divider1.visibility = View.VISIBLE
        }
        recyclerTier.adapter = tiersAdapter
        recyclerTier.layoutManager = LinearLayoutManager(requireContext())

        hideProgressDialog()
    }

    private fun showPointsSection() {
        val mStyle = binding.style

        if (mStyle != null) {
            FontCache.applyToTextView(mStyle.header1FontName, mStyle.header1FontSize, binding.pointsText)
            FontCache.applyToTextView(mStyle.paragraphFontName, mStyle.paragraphFontSize, binding.statusText)
            FontCache.applyToTextView(mStyle.header3FontName, mStyle.header3FontSize, binding.usernameText)
            FontCache.applyToTextView(mStyle.paragraphFontName, mStyle.paragraphFontSize, binding.addressText)
            FontCache.applyToTextView(mStyle.paragraphFontName, mStyle.paragraphFontSize, binding.phoneText)
            ViewHelper.applyBorder(binding.badgeContainer, binding.style)
            // Both point icons are loaded here but stay hidden until the membership-year or
            // all-time totals below turn them on one by one.
            if (currentProgramData.style != null && currentProgramData.style.pointsCollectedImageGuid != null) {
                ImageLoader.loadImage(context, currentProgramData.style.pointsCollectedImageGuid, binding.iconRight, 720, binding.style)
                ImageLoader.loadImage(context, currentProgramData.style.pointsCollectedImageGuid, binding.iconLeft, 720, binding.style)
            }
        }

        // The points badge is shown only when the guest's points type converts to the POINTS code.
        if (currentProgramData.guest.pointsType != null
                && currentProgramData.guest.pointsType.toInt() == PointsType.POINTS.code) {

            binding.badgeContainer.visibility = View.VISIBLE
        }

        binding.pointsText.setFormattedText(R.string.profile_collected_points, currentProgramData.guest.currentLevelValue.formatThousands())

        // Show Browse Prizes, including redeem the only prize, if available
        if (currentProgramData.prizes.size > 0) {
            binding.usernameText.visibility = View.VISIBLE
            binding.usernameText.setOnClickListener(this)
            // Flag 0 parses the string resource with the default HTML mode.
            binding.usernameText.text = Html.fromHtml(getString(R.string.profile_browse_redeem), 0)
            if (currentProgramData.prizes.size == 1) {
                binding.usernameText.setFormattedText(R.string.redeem)
            }
            if (currentProgramData.prizes.size > 1) {
                binding.statusText.setFormattedText(R.string.profile_prizes_in_catalog, currentProgramData.prizes.size)
                binding.statusText.visibility = View.VISIBLE
            }
        }

        // display "Collected ... Year" field if it is present
        if (currentProgramData.guest.pointsInMembershipYear != null) {
            // The right icon appears only when both the yearly total and the points image exist.
            if (currentProgramData.style.pointsCollectedImageGuid != null) {
                binding.iconRight.visibility = View.VISIBLE
            }
            binding.addressText.visibility = View.VISIBLE
            binding.divider3.visibility = View.VISIBLE

            // Uses the current year from the device calendar, not a year taken from the membership
            // data.
            val yearNumber = Calendar.getInstance()[Calendar.YEAR]
            binding.addressText.setFormattedText(R.string.profile_collected_year,
                currentProgramData.guest.pointsInMembershipYear!!.formatThousands(),
                yearNumber
            )
        }

        // display "Collected ... All" field if it is present
        if (currentProgramData.guest.pointsCollected != null) {
            // The left icon follows the all-time total in the same way as the right icon follows
            // the yearly total.
            if (currentProgramData.style.pointsCollectedImageGuid != null) {
                binding.iconLeft.visibility = View.VISIBLE
            }
            binding.phoneText.visibility = View.VISIBLE
            binding.phoneText.setFormattedText(R.string.profile_collected_all,
                currentProgramData.guest.pointsCollected!!.formatThousands()
            )
        }
    }

    private fun showVouchers() {
        val allVouchers: List<Voucher> = currentProgramData.activeVouchers
        val offers: ArrayList<Voucher> = ArrayList()
        for (voucher in allVouchers) {
            // Vouchers flagged as deals that can still be generated are left out. Only the rest
            // count as offers here and in the header.
            if (!voucher.isDealAndCanBeGenerated) {
                offers.add(voucher)
            }
        }

        if (offers.isNotEmpty()) {
            binding.footerContainer.visibility = View.VISIBLE
            binding.hintText.setFormattedText(R.string.profile_my_vouchers, offers.size)

            val mStyle = binding.style

            if (mStyle != null) {
                FontCache.applyToTextView(mStyle.header1FontName, mStyle.header1FontSize, binding.hintText)

                ViewHelper.applyBorder(binding.footerContainer, binding.style)

                // The roller is switched off only when the voucher list is actually built, which
                // needs at least one offer and a style.
                mainActivity.setRollerActive(false)

                voucherOffersView = VoucherOffersView.create()
                // The layout mode is set before createOffersView, so the view is built in that
                // mode.
                voucherOffersView?.layoutMode = 2
                binding.statsLayout.addView(
                    voucherOffersView
                        ?.let {
                            // Passing this fragment as the listener routes later count changes to
                            // onCountChanged.
                            it.createOffersView(
                                    rollerFragment,
                                    requireContext(), mStyle, offers, getString(R.string.profile_my_vouchers),
                                    this
                            )
                        })
                // showOffers is called only after the view has been added to statsLayout.
                voucherOffersView?.showOffers(rollerFragment)
            }
        }
    }

    /**
     * Returns null unless showVouchers built the view for the current layout.
     */
    fun getVoucherOffersView(): VoucherOffersView? {
        return voucherOffersView
    }

    private fun bindPlayerName(guest: Guest) {
        // A non-empty last name gives first and last name through the two-part format string.
        // Without one, a full name with at least one space is used as is. Otherwise the first name
        // is used. For example, a null last name with full name "A B" gives "A B", while full name
        // "A" gives the first name.
        val displayName = if (guest.lastName != null && guest.lastName!!.isNotEmpty())
            this@ProfileOverviewFragment.mainActivity.getString(R.string.s__s, guest.firstName, guest.lastName)
        else if (guest.fullName != null && guest.fullName!!.split(" ").size > 1)
            guest.fullName
        else
            guest.firstName

        binding.genderText.text = displayName
    }

    companion object  Factory {
        private val tag = ProfileOverviewFragment::class.java.simpleName
        /**
         * The title is kept both in a field and in the arguments. After recreation only the
         * arguments hold it, and rollerFragment is taken again from the main activity.
         */
        fun newInstance(backgroundType: Int, title: String, rollerFragment: RollerFragment): ProfileOverviewFragment {
            val fragment = ProfileOverviewFragment()
                    .apply {
                 // Setting the field here lets onViewCreated skip taking the roller from the
                 // activity.
                 this.rollerFragment = rollerFragment
                 this.fragmentTitle = title
                 // The background type is kept only in the arguments. This class's
                 // getBackgroundType returns 0 and does not read it.
                 arguments = bundleOf(
                    "KEY_EXTRA_BACKGROUND_TYPE" to backgroundType,
                    "KEY_EXTRA_FRAGMENT_TITLE" to title
                 )
            }
            return fragment
        }
    }
}
