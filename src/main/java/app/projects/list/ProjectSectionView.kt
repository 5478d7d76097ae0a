/*
 * Builds a section that previews at most six projects in a two-column grid, with a See all link
 * when there are more. createView must run first: it stores the context, style, title and section
 * type, inflates the project layout and places it in the inherited base view. setProjects then
 * fills the grid and marks favourites, and refreshFavourites can be called again to update those
 * marks. Taps from the adapter go to the outer listener, and See all hands over the full list.
 */
package app.projects.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section2.SectionView
import com.ralderel.model.Favourites
import com.ralderel.model.Projects
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class ProjectSectionView : SectionView(), ProjectsAdapter.ProjectListener {

    /**
     * Created only by setProjects when the list is not empty, and holds at most the first six
     * projects.
     */
    lateinit var adapter: ProjectsAdapter
    companion object {
        fun create(): ProjectSectionView {
            return ProjectSectionView()
        }
    }

    private lateinit var adapterListener: ProjectsAdapter.ProjectListener
    private lateinit var projectSectionListener: SeeAllListener

    private lateinit var viewProject: View

    interface SeeAllListener {
        fun onClickProjectSeeAll(name: String, position: Int, projects: List<Projects>)
    }

    private var projects: List<Projects>? = null

    /**
     * Requires setProjects to have run, since projects is unwrapped with !!. Section type is
     * matched against position, which createView sets. The adapter is notified only if one
     * exists, and an empty list never creates one.
     */
    fun refreshFavourites() {
        val favourites = database.readFavourites()

        projects!!.forEach { project ->
            project.isFavourites = false
            favourites.forEach {
                if (project.projectId == it.elementId && it.sectionType == position)
                    project.isFavourites = true
            }
        }
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }

    fun setProjects(projects: List<Projects>?) {

        this.projects = projects
        projects!!.run {
            // The link shows only for more than six projects: with 8, the first six appear with
            // See all; with exactly 6, all six appear without it.
            if (this.size > 6) {
                baseView.findViewById<TextView>(R.id.tvSeeAll).isVisible = true
            } else {
                baseView.findViewById<TextView>(R.id.tvSeeAll).isVisible = false
            }
            // An empty list hides the whole section, and no adapter is created.
            if (this.isEmpty()) {
                baseView.isVisible = false
            } else {
                // take copies the first six references, so favourite flags set later on the full
                // list show on these cards.
                val limit = this.take(6) as MutableList<Projects>
                adapter = ProjectsAdapter(
                    limit,
                    style,
                    title,
                    position,
                    this@ProjectSectionView,
                    context
                )
                val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, 2)
                viewProject.findViewById<RecyclerView>(R.id.rvProjects).layoutManager = mLayoutManager
                viewProject.findViewById<RecyclerView>(R.id.rvProjects).adapter = adapter
                adapter.notifyDataSetChanged()
                // Called after the adapter is set, so the marks it sets are followed by a notify.
                refreshFavourites()
            }

        }
    }

    override fun onFavouriteClick(favourites: Favourites) {
        adapterListener.onFavouriteClick(favourites)
    }

    override fun onProjectClick(projectId: Int, sectionName: String, projectName: String) {
        adapterListener.onProjectClick(projectId, sectionName, projectName)
    }

    fun createView(
        adapterListener: ProjectsAdapter.ProjectListener,
        projectSectionListener: SeeAllListener,
        context: Context,
        style: Style,
        itemName: String,
        sectionType: Int
    ): View {
        this.context = context
        this.style = style
        this.adapterListener = adapterListener
        this.projectSectionListener = projectSectionListener
        this.title = itemName
        // The section type is stored in position, which the adapter and the favourite matching
        // both read.
        this.position = sectionType
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent; it is added into the base view's llContent after the inherited
        // createView has run.
        this@ProjectSectionView.viewProject = inflater.inflate(R.layout.projects_section, null, false)
        createView(context, style, itemName)
        baseView.findViewById<LinearLayout>(R.id.llContent).addView(this@ProjectSectionView.viewProject)
        baseView.findViewById<TextView>(R.id.tvSeeAll).setOnClickListener {
            // Passes the full list, not just the six shown, or an empty list if setProjects has
            // not run.
            projectSectionListener.onClickProjectSeeAll(title, position, projects ?: emptyList())
        }
        return baseView
    }



}
