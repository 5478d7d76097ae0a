/*
 * Hosts the profile screen as two tabs, an overview and an account page, and swaps the matching
 * child fragment into flProfileContainer whenever a tab is selected. Each child receives the tab
 * title and a RollerFragment, which comes from newInstance when available and otherwise from
 * mainActivity the first time a tab is selected. On view creation the fragment colours and labels
 * the tabs, applies the header font, and posts the title to the activity's toolbar. It loads the
 * overview tab immediately only when newInstance supplied the RollerFragment, and every loaded
 * child is registered with mainActivity as its current fragment.
 */
package profile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.base.BaseFragment
import app.ui.binding.ProfileBinding2
import app.ui2.logAnalyticsEvent
import app.util.FontCache
import app.util.ImageLoader
import com.google.android.material.tabs.TabItem
import com.google.android.material.tabs.TabLayout
import com.ralderel.fragments.rollerFragment.RollerFragment
import me.yokeyword.fragmentation.SupportFragment
import pl.selvario.mylbpro.R

class ProfileTabsFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: ProfileBinding2
    /**
     * Not stored in the arguments, so it is uninitialized when the framework recreates this
     * fragment; both readers check isInitialized before using it.
     */
    private lateinit var rollerFragment: RollerFragment
    /**
     * Set by newInstance and read back from the arguments in onViewCreated when the fragment is
     * recreated from its arguments.
     */
    private var tabTitle: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileBinding2.inflate(inflater)
        binding.style = style
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Applies the header font to the text views inside every tab.
    private fun applyTabStyling() {
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Relies on the TabLayout's first child being a strip that holds one ViewGroup per tab;
        // the as casts throw ClassCastException if the hierarchy differs.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        val tabStripCount = tabStrip.childCount
        var tabViewChildCount: Int
        for (i in 0 until tabStripCount) {
            val tabView = tabStrip.getChildAt(i) as ViewGroup
            tabViewChildCount = tabView.childCount
            for (j in 0 until tabViewChildCount) {
                val tabViewChild = tabView.getChildAt(j)
                if (tabViewChild is TextView) {
                    FontCache.applyToTextView(style.header3FontName, style.header3FontSize, tabViewChild)
                }
            }
        }
    }
    private fun loadTabFragment(fragment: SupportFragment) {
        loadRootFragment(R.id.flProfileContainer, fragment, false, false)
        // Keeps mainActivity's record of the current fragment in step with what the container
        // shows.
        mainActivity.setCurrentFragment(fragment)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressDialog()
        // A missing key leaves the title already set by newInstance, or the empty default,
        // unchanged.
        arguments?.getString("KEY_EXTRA_FRAGMENT_TITLE")?.let { tabTitle = it }
        // Shows the title in the main activity after a short delay.
        Handler(Looper.getMainLooper()).postDelayed({
            mainActivity.findViewById<TextView>(R.id.toolbarText).text = tabTitle
        }, 100)

        logAnalyticsEvent("my_profile")

        val tabs = binding.tabLayout
        binding.style?.let {
            // Unselected tabs use the top bar font color passed through ImageLoader.withAlpha with
            // 50, selected tabs use it unchanged, and the indicator below uses withAlpha with 40.
            tabs.setTabTextColors(it.getColorForLayout(ImageLoader.withAlpha(50, it.topBarFontColor)), it.getColorForLayout(it.topBarFontColor))
            tabs.setSelectedTabIndicatorColor(it.getColorForLayout(ImageLoader.withAlpha(40, it.topBarFontColor)))
        }

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Falls back to the activity's RollerFragment when newInstance did not supply one,
                // as after recreation.
                if (!this@ProfileTabsFragment::rollerFragment.isInitialized) rollerFragment = mainActivity.rollerFragment
                // A null tab or any position other than 0 or 1 loads nothing.
                when (tab?.position) {
                    0 -> loadTabFragment(ProfileOverviewFragment.newInstance(2, tabTitle, rollerFragment))
                    1 -> loadTabFragment(ProfileFragment.newInstance(2, tabTitle, rollerFragment))
                }
            }
        })
        // Replaces the tab labels with localized strings; the safe calls skip any tab index that
        // does not exist.
        tabs.getTabAt(0)?.setText(getString(R.string.profile_overview))
        tabs.getTabAt(1)?.setText(getString(R.string.profile_account))

        val editSettings = tabs.findViewById<TabItem>(R.id.editSettings)
        editSettings?.setOnClickListener(this)

        val share = tabs.findViewById<TabItem>(R.id.share)
        share?.setOnClickListener(this)

        applyTabStyling()

        // Without a RollerFragment from newInstance, no child is loaded here, so the container
        // stays empty until a tab is selected.
        if (this::rollerFragment.isInitialized) {
            loadTabFragment(ProfileOverviewFragment.newInstance(2, tabTitle, rollerFragment))
        }
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getBackgroundImageGuid(): String {
        return style.backgroundImageGuid ?: ""
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun onClick(v: View?) {

    }

    companion object {
        private val TAG = ProfileTabsFragment::class.java.simpleName

        /**
         * The title and RollerFragment are written to the instance as well as the title into the
         * arguments, but only the arguments survive recreation of the fragment.
         */
        fun newInstance(backgroundType: Int, title: String, rollerFragment: RollerFragment): ProfileTabsFragment {
            val args = bundleOf("KEY_EXTRA_BACKGROUND_TYPE" to backgroundType, "KEY_EXTRA_FRAGMENT_TITLE" to title)
            val fragment = ProfileTabsFragment()
            fragment.arguments = args
            fragment.rollerFragment = rollerFragment
            fragment.tabTitle = title
            return fragment
        }
    }
}
