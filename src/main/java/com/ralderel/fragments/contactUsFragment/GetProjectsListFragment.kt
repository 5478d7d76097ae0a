/*
 * Shows a list of projects passed in its arguments and hands the chosen one back to a
 * ContactUsFragment, then triggers back navigation. It must be built through newInstance, which
 * puts the list into the arguments bundle, keeps a direct reference to the contact fragment and
 * also sets it as the target fragment. onCreateView reads the list back and gives it to a
 * GetProjectsAdapter together with the inherited style. When a row is tapped, onProjectClick
 * receives its Location.
 */
package com.ralderel.fragments.contactUsFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.R
import com.ralderel.fragments.BaseFragment
import com.ralderel.model.Location
import app.contact.ContactUsFragment
import java.util.ArrayList

class GetProjectsListFragment: BaseFragment(), GetProjectsAdapter.GetProjectsAdapterInterface {
    var itemsList: ArrayList<Location> = ArrayList<Location>()
    lateinit var adapter : GetProjectsAdapter
    lateinit var contactFragment: ContactUsFragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val v =  inflater.inflate(R.layout.get_projects_list_fragment, container, false)
        // If the argument is missing, null is cast to a non-null ArrayList and this throws, so a
        // fragment not built by newInstance fails here.
        itemsList = arguments?.getSerializable(KEY_EXTRA_PROJECTS_LIST) as ArrayList<Location>
        // The adapter gets this same list instance.
        adapter = GetProjectsAdapter(itemsList, style, requireContext(), this)
        v.findViewById<RecyclerView>(R.id.rvProjectsList).adapter = adapter
        v.findViewById<RecyclerView>(R.id.rvProjectsList).layoutManager = LinearLayoutManager(context)

        return v
    }

    override fun getBackgroundGuidFile(): String? {
        return style.backgroundImageGuid;
    }

    override fun getBackgroundLayout(): Int {
        return 0
    }

    companion object {
        const val KEY_EXTRA_PROJECTS_LIST = "KEY_EXTRA_PROJECTS_LIST"

        fun newInstance(backgroundType: Int, itemsList: ArrayList<Location>, contactFragment: ContactUsFragment): GetProjectsListFragment {
            val fragment = GetProjectsListFragment()
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putSerializable(KEY_EXTRA_PROJECTS_LIST, itemsList)
            fragment.setArguments(args)
            // Kept on the instance and as the target fragment, so a fragment rebuilt by the
            // fragment manager can still reach it.
            fragment.contactFragment = contactFragment
            fragment.setTargetFragment(contactFragment, 0)
            return fragment
        }
    }

    override fun onProjectClick(location: Location) {
        // The lateinit field is set only by newInstance, so a fragment recreated from its
        // arguments falls back to targetFragment; if neither is available, target is null.
        val target = if (::contactFragment.isInitialized) contactFragment else targetFragment as? ContactUsFragment
        target?.setSelectedLocation(location)
        // Runs even when target is null, so the screen goes back without a selection being set.
        activity?.onBackPressed()
    }

}
