/*
 * Shows a list of Location entries to pick from and hands the pick back to a ContactUsFragment
 * before leaving the screen. newInstance packs the list into the arguments, keeps a direct
 * reference to the form and also registers the form as target fragment. onCreateView reads the
 * list back and builds a LocationsAdapter with this fragment as listener, so a row tap arrives in
 * onLocationClick.
 */
package app.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.ralderel.model.Location
import pl.selvario.mylbpro.R

class ProjectsListFragment : BaseFragment(), LocationsAdapter.OnLocationClickListener {
    lateinit var adapter: LocationsAdapter

    /**
     * Replaced in onCreateView by the list from the arguments; the empty list only fills the field
     * until then.
     */
    private var projects: ArrayList<Location> = ArrayList<Location>()

    /**
     * Set only by newInstance and not kept in the arguments bundle. After the system recreates
     * this fragment it is unassigned, and a click reaches the form as the target fragment.
     */
    lateinit var contactFragment: ContactUsFragment

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.get_projects_list_fragment, container, false)

        // Requires the arguments bundle with this key; if the bundle or the entry is absent, the
        // cast to a non-null list throws.
        projects = arguments?.getSerializable("KEY_EXTRA_PROJECTS_LIST") as ArrayList<Location>
        adapter = LocationsAdapter(projects, style, requireContext(), this)

        root.findViewById<RecyclerView>(R.id.projectsList).adapter = adapter
        root.findViewById<RecyclerView>(R.id.projectsList).layoutManager = LinearLayoutManager(context)

        return root
    }

    override fun onLocationClick(location: Location) {
        // Prefers the direct reference and falls back on the target fragment, which survives
        // recreation; if neither yields a ContactUsFragment, no location is set, but the screen
        // still closes.
        val target = if (::contactFragment.isInitialized) contactFragment else targetFragment as? ContactUsFragment
        target?.setSelectedLocation(location)
        // Leaves this screen through the activity's back handling once the selection has been
        // passed on.
        activity?.onBackPressed()
    }

    companion object {
        fun newInstance(backgroundType: Int, itemsList: ArrayList<Location>, contactFragment: ContactUsFragment): ProjectsListFragment {
            val fragment = ProjectsListFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            // ArrayList is Serializable, so the list survives recreation in the arguments, unlike
            // contactFragment.
            bundle.putSerializable("KEY_EXTRA_PROJECTS_LIST", itemsList)

            fragment.arguments = bundle
            fragment.contactFragment = contactFragment
            // Request code 0. This target is what onLocationClick falls back on when
            // contactFragment is unassigned.
            fragment.setTargetFragment(contactFragment, 0)

            return fragment
        }
    }
}
