/*
 * Hosts the profile screen: a style-coloured tab bar that swaps a container between the overview
 * and account fragments. Both fragments are built with background type 2 and the shared
 * RollerFragment. newInstance sets that RollerFragment directly on the instance. If it is missing,
 * the first tab selection borrows it from MainActivity. hideTabs and showTabs only toggle the tab
 * bar's visibility.
 */
package com.ralderel.fragments.profileFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabItem
import com.google.android.material.tabs.TabLayout
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.FragmentProfileBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.utils.DownloadableFontsUtils
import me.yokeyword.fragmentation.SupportFragment

class ProfileFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentProfileBinding
    /**
     * Not stored in the arguments Bundle, so a fragment recreated by the system starts with this
     * uninitialized.
     */
    private lateinit var rollerFragment: RollerFragment

    override fun getBackgroundLayout(): Int = 0

    override fun getBackgroundGuidFile(): String = style.backgroundImageGuid ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater)
        binding.style = style
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressDialog()
        val tabLayout = binding.tabLayout
        // Unselected tabs use the header font colour and the selected tab uses the active-elements
        // colour. A null style or colour makes the !! throw.
        tabLayout.setTabTextColors(binding.style!!.getColorForLayout(binding.style!!.headerFontColor)!!, binding.style!!.getColorForLayout(binding.style!!.activeElementsColor)!!)
        tabLayout.setSelectedTabIndicatorColor(binding.style!!.getColorForLayout(binding.style!!.activeElementsColor)!!)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Filled in lazily so tab switching still works when newInstance did not supply
                // it.
                if (!::rollerFragment.isInitialized) rollerFragment = (activity as MainActivity).rollerFragment
                // Position 0 loads the overview and 1 loads the account page; a null tab or any
                // other position changes nothing.
                when (tab?.position) {
                    0 -> {
                        switchContent(ProfileOverviewFragment.newInstance(2, rollerFragment))
                    }

                    1 -> {
                        switchContent(ProfileAccountFragment.newInstance(2, rollerFragment))
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        val tabItemOverview = tabLayout.findViewById<TabItem>(R.id.tabItemOverview)
        tabItemOverview?.setOnClickListener(this)
        val tabItemAccount: TabItem? = tabLayout.findViewById(R.id.tabItemAccount)
        tabItemAccount?.setOnClickListener(this)

        changeTabsFont()
        // Without a RollerFragment the container stays empty until the user selects a tab, because
        // adding the listener does not fire for the tab already selected.
        if (::rollerFragment.isInitialized) {
            switchContent(ProfileOverviewFragment.newInstance(2, rollerFragment))
        }
    }

    override fun onClick(v: View) {

    }

    private fun switchContent(fragment: SupportFragment) {
        // Loads the fragment as the container's root with no back-stack entry and no animation,
        // then records it as the activity's current fragment.
        loadRootFragment(R.id.flProfileContainer, fragment, false, false)
        (activity as MainActivity?)!!.setCurrentFragment(fragment)
    }

    fun hideTabs() {
        binding.tabLayout.visibility = View.GONE

    }

    fun showTabs() {
        binding.tabLayout.visibility = View.VISIBLE

    }

    private fun changeTabsFont() {
        // Relies on the TabLayout's first child being the strip that holds one view per tab. It
        // walks every child of every tab view and gives each TextView the header3 font name and
        // size.
        val vg = requireView().findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    DownloadableFontsUtils.setTextViewFont(style.header3FontName, style.header3FontSize, tabViewChild)
                }

            }
        }
    }

    companion object {
        private const val TAG = "ProfileFragment"
        @JvmStatic
        fun newInstance(backgroundType: Int, rollerFragment: RollerFragment): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", "")
            fragment.arguments = args
            // Assigned to the instance rather than the Bundle, so only this live object carries
            // it.
            fragment.rollerFragment = rollerFragment
            return fragment
        }
    }
}
