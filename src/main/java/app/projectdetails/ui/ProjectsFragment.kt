/*
 * Shows projects in a two-column grid, filters them by search text, marks favourites, and forwards
 * taps and favourite changes to an outer listener. Use newInstance to create it, because it sets
 * the section name, section type, listener and project list that later calls read. When the view
 * is created, the full list is shown and favourite flags are then set from the database.
 * filterProjects later rebuilds the grid from part of the same list.
 */
package app.projectdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.projects.list.ProjectsAdapter
import app.ui2.logAnalyticsEvent
import app.ui.binding.StyledRecyclerBinding
import com.ralderel.model.Favourites
import com.ralderel.model.Projects
import pl.selvario.mylbpro.R

class ProjectsFragment : BaseFragment(), ProjectsAdapter.ProjectListener {
    private lateinit var binding: StyledRecyclerBinding
    private var adapter: ProjectsAdapter? = null
    /**
     * sectionName is sent with project clicks. sectionType is matched against stored favourites,
     * so both must describe the same section.
     */
    private lateinit var sectionName: String
    private var sectionType = 0

    private lateinit var listener: ProjectsAdapter.ProjectListener

    private var projects: List<Projects> = ArrayList()

    companion object {
        private val TAG = ProjectsFragment::class.java.simpleName

        fun newInstance(
            backgroundType: Int,
            title: String,
            sectionType: Int,
            listener: ProjectsAdapter.ProjectListener,
            projects: List<Projects>
        ): ProjectsFragment {
            val bundle = Bundle()

            // Only the background type and title go into the arguments bundle; the other values
            // are set directly on the new instance.
            bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            bundle.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            return ProjectsFragment().apply {
                arguments = bundle
                this.sectionName = title
                this.sectionType = sectionType
                this.listener = listener
                this.projects = projects
            }
        }


    }

    /**
     * Does nothing for an empty list until an adapter exists; after that an empty list, such as a
     * search with no matches, clears the grid. Each call that shows builds a fresh adapter on a
     * two-column grid.
     */
    private fun showProjects(projectList: List<Projects>) {
        if (projectList.isNotEmpty() || adapter != null) {
            adapter = ProjectsAdapter(
                projectList as MutableList<Projects>,
                getStyle(),
                sectionName,
                sectionType, this, requireContext()
            )
            val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, 2)
            // The RecyclerView is found in the fragment's own view, so this needs onCreateView to
            // have returned it.
            requireView().findViewById<RecyclerView>(R.id.rvProjects).layoutManager = mLayoutManager
            requireView().findViewById<RecyclerView>(R.id.rvProjects).adapter = adapter
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getBackgroundImageGuid(): String {
        // A style with no background image gives an empty string instead of null.
        return getStyle().backgroundImageGuid ?: ""
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    fun markFavourites() {
        val favourites = databaseHelper.readFavourites()

        // Every flag is cleared first, so a project removed from favourites loses its mark. A
        // project is marked only if a stored favourite has its id and this fragment's section
        // type: project 12 saved under section 3 is marked here only when sectionType is 3. These
        // are the objects the adapter was given, and this method does not notify it.
        projects.forEach { project ->
            project.isFavourites = false
            favourites.forEach {
                if (project.projectId == it.elementId && it.sectionType == sectionType)
                    project.isFavourites = true
            }
        }
    }

    fun filterProjects(search: String) {
        // Calls before the first adapter exists are ignored. Matching ignores case, and projects
        // with a null name never match. An empty search shows the whole list again; for example,
        // "tow" keeps "Tower A" and drops "Bridge".
        if (adapter != null) {
            val filteredList = if (search.isNotEmpty()) {
                projects.filter { it.name?.contains(search, true) == true }
            } else projects
            showProjects(filteredList)
        }
    }

    override fun onFavouriteClick(favourites: Favourites) {
        listener.onFavouriteClick(favourites)
    }

    override fun onProjectClick(projectId: Int, sectionName: String, projectName: String) {
        listener.onProjectClick(projectId, sectionName, projectName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalyticsEvent("projects_list")
        showProjects(projects)
        // Runs after showProjects, so the adapter already exists when the favourite flags are
        // read.
        markFavourites()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_projects, container, false)
        binding.setStyle(getStyle())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
