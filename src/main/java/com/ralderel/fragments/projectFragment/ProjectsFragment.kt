package com.ralderel.fragments.projectFragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.FragmentProjectsBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.rollerFragment.projectSection.ProjectsAdapter
import com.ralderel.model.Favourites
import com.ralderel.model.Projects
import com.ralderel.utils.AppUtils

/**
 * Shows one section's projects in a two-column grid, filters them by a case-insensitive name
 * prefix typed in the search box, and passes project and favourite clicks on to the listener
 * supplied at creation.
 */
class ProjectsFragment : BaseFragment(), ProjectsAdapter.OnProjectClickListener {
    /**
     * Holds the full, unfiltered list for the section; each search filters from this list, and
     * filter results never replace it.
     */
    private var projects: List<Projects> = ArrayList()
    private lateinit var adapter: ProjectsAdapter
    /**
     * sectionName, sectionType and listener are set only by newInstance, not read from the
     * arguments Bundle, so the fragment must be created through newInstance before onViewCreated
     * reads them.
     */
    private lateinit var sectionName: String
    private var sectionType: Int = 0
    private lateinit var binding: FragmentProjectsBinding
    private lateinit var listener: ProjectsAdapter.OnProjectClickListener

    companion object {
        private val TAG = "ProjectsFragment"
        @JvmStatic
        fun newInstance(backgroundType: Int, title: String,
                        sectionType: Int, listener: ProjectsAdapter.OnProjectClickListener,
                        projects: List<Projects>
        ): ProjectsFragment {
            // Only the background type and title go into the arguments Bundle; the section type,
            // listener and project list are assigned directly to fields.
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            val projectsFragment = ProjectsFragment()
            projectsFragment.arguments = args
            projectsFragment.sectionName = title
            projectsFragment.sectionType = sectionType
            projectsFragment.listener = listener
            projectsFragment.projects = projects
            return projectsFragment
        }
    }

    override fun getBackgroundGuidFile(): String {
        // Falls back to an empty string when the style has no background image guid.
        return style.backgroundImageGuid ?: ""
    }

    override fun getBackgroundLayout(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_projects,
            container,
            false
        )
        binding.style = style
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inherited databaseHelper is assigned here, before getFavourites reads from it.
        databaseHelper = DatabaseHelper(context)

        // The non-null assertions require the style and its paragraph and secondary font colours
        // to be present, or this line throws.
        binding.etSearch.setTextColor(binding.style!!.getColorForLayout(binding.style!!.paragraphFontColor)!!)
        binding.etSearch.setHintTextColor(binding.style!!.getColorForLayout(binding.style!!.secondaryFontColor)!!)

        // Clearing the text already triggers afterTextChanged with an empty query, which matches
        // every project; the explicit call then rebuilds the adapter once more from the full list.
        binding.ivRemoveText.setOnClickListener {
            binding.etSearch.setText("")
            setProjectsAdapter(projects)
        }

        AppUtils.setBorder(binding.clSearch, binding.style)
        setProjectsAdapter(projects)
        setSearch()
        getFavourites()
    }

    /**
     * Each call builds a new adapter and grid layout manager instead of updating the existing
     * adapter, and it runs on every text change.
     */
    fun setProjectsAdapter(projects: List<Projects>) {
        run {
            adapter =
                ProjectsAdapter(
                    projects,
                    style,
                    sectionName,
                    sectionType,
                    this,
                    requireContext()
                )
            val layoutManager: RecyclerView.LayoutManager =
                GridLayoutManager(context, 2)
            requireView().findViewById<RecyclerView>(R.id.rvProjects).layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.rvProjects).adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * For each project in the full list, the flag is first reset to false, then set to true if any
     * stored favourite has the same element id and the same section type as this fragment. The
     * favourites are read again for every project, so three projects mean three reads.
     */
    fun getFavourites() {
        for (project in projects) {
            project.isFavourites = false
            val favouriteList = databaseHelper.readFavourites()
            for (favourites in favouriteList) {
                if (project.projectId == favourites.elementId && favourites.sectionType == sectionType)
                    project.isFavourites = true
            }
        }
    }

    private fun setSearch() {
        // Returning false leaves the editor action unconsumed, so its default handling still runs
        // after the focus is cleared.
        binding.etSearch.setOnEditorActionListener { _, _, _ ->
            binding.etSearch.clearFocus()
            false
        }

        //set on text changed listener
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // on text changed search hint image visibility gone and remove text image visibility visible
                if (s.isNotEmpty()) {
                    binding.ivSearch.visibility = View.GONE
                    binding.ivRemoveText.visibility = View.VISIBLE
                } else {
                    binding.ivSearch.visibility = View.VISIBLE
                    binding.ivRemoveText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {

                // Filters the full list, not what the adapter currently shows, by prefix while
                // ignoring case. Null names count as empty, so they match only an empty query. For
                // example, "ro" matches "Roof" and "ROOM" but not "Brook".
                val filteredData = projects.filter {
                    it.name.orEmpty().startsWith(
                        requireView().findViewById<AppCompatEditText>(R.id.etSearch).text.toString(),
                        true
                    )
                }
                setProjectsAdapter(filteredData)
            }
        })
    }

    /**
     * Passes the click straight on to the listener given to newInstance.
     */
    override fun onProjectClick(projectId: Int, sectionName: String, projectName: String) {
        listener.onProjectClick(projectId, sectionName, projectName)
    }

    override fun onFavouriteClick(favourites: Favourites) {
        listener.onFavouriteClick(favourites)
    }
}
