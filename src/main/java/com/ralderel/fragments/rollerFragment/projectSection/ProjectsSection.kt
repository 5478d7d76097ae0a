/*
 * Builds one section of projects inside a base view. prepareProjectsView must run first: it stores
 * context, style, listeners, name and type, adds the grid layout to the base container and creates
 * the database helper. prepareProjects then hides the section when the list is empty, or shows up
 * to six projects in a two-column grid. getFavourites marks projects whose id and section type
 * match a stored favourite, and taps on items are passed on to the outer adapter listener.
 */
package com.ralderel.fragments.rollerFragment.projectSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.model.Favourites
import com.ralderel.model.Projects
import com.ralderel.model.Style

class ProjectsSection : BaseSection(), ProjectsAdapter.OnProjectClickListener {

    companion object Factory {
        fun create(): ProjectsSection = ProjectsSection()
    }

    /**
     * Holds the full list, while the adapter gets at most six items; "see all" sends this list, or
     * an empty one when null.
     */
    private var projects: List<Projects>? = null
    private lateinit var viewProject: View
    private lateinit var projectSectionListener: ProjectSectionListener
    private lateinit var adapterListener: ProjectsAdapter.OnProjectClickListener
    private lateinit var databaseHelper: DatabaseHelper
    lateinit var adapter: ProjectsAdapter
    var sectionName: String? = null

    fun prepareProjectsView(
        adapterListener: ProjectsAdapter.OnProjectClickListener,
        projectSectionListener: ProjectSectionListener,
        context: Context,
        style: Style,
        itemName: String,
        _sectionType: Int
    ): View {
        // Context, style and section type are set before prepareBaseView so the base view and
        // later adapters use them.
        this.context = context
        this.style = style
        this.adapterListener = adapterListener
        this.projectSectionListener = projectSectionListener
        this.sectionName = itemName
        this.sectionType = _sectionType
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, then added to the base view's llContainer below.
        viewProject = inflater.inflate(R.layout.projects_section, null)
        prepareBaseView(context, style, itemName)
        baseView.findViewById<LinearLayout>(R.id.llContainer).addView(viewProject)
        // The link reads projects when clicked, so it sends the list set by the latest
        // prepareProjects call.
        baseView.findViewById<TextView>(R.id.tvSeeAll).setOnClickListener {
            projectSectionListener.onClickProjectSeeAll(
                sectionName!!,
                sectionType,
                projects ?: emptyList()
            )
        }
        // getFavourites uses this helper, so it must not be called before prepareProjectsView.
        databaseHelper = DatabaseHelper(context)
        return baseView
    }

    fun prepareProjects(projects: List<Projects>?) {
        this.projects = projects
        // With 7 projects the link shows and the grid holds 6; with exactly 6 the link is hidden
        // and all 6 fit in the grid.
        if (projects!!.size > 6) {
            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
        } else {
            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
        }
        if (projects.isEmpty()) {
            baseView.visibility = View.GONE
        } else {
            // Only the first six projects are shown here; the rest are reached through "see all"
            adapter = ProjectsAdapter(
                projects.take(6) as MutableList<Projects>,
                style,
                sectionName!!,
                sectionType,
                this,
                this.context
            )
            val layoutManager: RecyclerView.LayoutManager =
                GridLayoutManager(context, 2)
            viewProject.findViewById<RecyclerView>(R.id.rvProjects).layoutManager = layoutManager
            viewProject.findViewById<RecyclerView>(R.id.rvProjects).adapter = adapter
            adapter.notifyDataSetChanged()
            // take returns the same project objects, so flags set by getFavourites show in the
            // grid after its refresh.
            getFavourites()
        }
    }

    fun getFavourites() {
        projects!!.forEach {
            // Cleared first so a project removed from favourites loses its mark.
            it.isFavourites = false
            // A match needs the section type as well, so a favourite with the same id stored under
            // another section type leaves the project unmarked.
            databaseHelper.readFavourites().forEach { favourites ->
                if (it.projectId == favourites.elementId && favourites.sectionType == sectionType) {
                    it.isFavourites = true
                }
            }
        }
        // The adapter only exists once a non-empty list has been prepared.
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }

    interface ProjectSectionListener {
        fun onClickProjectSeeAll(sectionName: String, sectionType: Int, projects: List<Projects>)
    }

    override fun onProjectClick(projectId: Int, sectionName: String, projectName: String) {
        adapterListener.onProjectClick(projectId, sectionName, projectName)
    }

    override fun onFavouriteClick(favourites: Favourites) {
        adapterListener.onFavouriteClick(favourites)
    }
}
