/*
 * Renders projects as styled grid cards with a favourite star and an optional logo, and turns taps
 * and long presses into listener calls. The section name and type given to the constructor go with
 * every click and favourite record, so one adapter serves one section. A tap reports the project
 * id and name. A long press, when favourites are enabled, opens a bottom sheet whose action flips
 * the favourite flag, updates the star at once and reports a Favourites record.
 */
package app.projects.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util.AppPreferences
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.MainActivity
import com.ralderel.databinding.ProjectItemBinding
import com.ralderel.dialogs.FavouritesBottomSheet
import com.ralderel.model.Favourites
import com.ralderel.model.Projects
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class ProjectsAdapter(
    private val projects: MutableList<Projects>,
    val style: Style,
    private val sectionName: String,
    private val sectionType: Int,
    private val listener: ProjectListener,
    private val context: Context
) : RecyclerView.Adapter<ProjectsAdapter.ProjectViewHolder>() {

    inner class ProjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)

        fun bind(project: Projects) {
            (binding as ProjectItemBinding).setStyle(style)
            ViewHelper.applyBorder(binding.clMain, style)
            // The star reflects isFavourites at bind time, so flags changed elsewhere show only
            // after the adapter is notified.
            itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).isVisible =
                project.isFavourites

            // Load logo image
            project.logoGuid?.let { logoGuid ->
                ImageLoader.loadImage(
                    context,
                    logoGuid,
                    binding.ivLogo,
                    720, style
                )
            }

            // Listeners are set again on each bind, because a recycled holder may show a different
            // project.
            itemView.setOnClickListener { handleProjectClick(project, this@ProjectsAdapter, it) }
            itemView.setOnLongClickListener {
                handleProjectLongClick(
                    project,
                    this@ProjectsAdapter,
                    this@ProjectViewHolder,
                    it
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        holder.bind(projects[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.project_item, parent, false
            )
        return ProjectViewHolder(binding.root)
    }

    private fun handleProjectClick(
        project: Projects,
        adapter: ProjectsAdapter,
        clickedView: View
    ) {
        // A project with no id is ignored; a missing name is sent as an empty string.
        project.projectId?.let { projectId ->
            adapter.listener.onProjectClick(
                projectId,
                adapter.sectionName,
                project.name ?: ""
            )
        }
    }

    private fun handleProjectLongClick(
        project: Projects,
        adapter: ProjectsAdapter,
        viewHolder: ProjectViewHolder,
        clickedView: View
    ): Boolean {
        if (AppPreferences.isFavouritesSectionAvailable) {
            // Stays null when the project has no id; the sheet still opens and flips the star, but
            // the listener is not called.
            var favouritesModel: Favourites? = null
            project.projectId?.let {
                favouritesModel = Favourites(
                    it,
                    adapter.sectionType,
                    adapter.sectionName,
                    project.name ?: "",
                    null,
                    project.logoGuid
                )
            }
            // The sheet is shown through the fragment manager of the context cast to MainActivity,
            // so any other context throws ClassCastException.
            FavouritesBottomSheet().newInstance(
                project.isFavourites,
                adapter.style
            ) {
                // Flips the flag and sets the star to match, so a project that was not a favourite
                // becomes one and its star appears.
                if (project.isFavourites) {
                    project.isFavourites = false
                    viewHolder.itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).isVisible =
                        project.isFavourites
                } else {
                    project.isFavourites = true
                    viewHolder.itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).isVisible =
                        project.isFavourites
                }
                favouritesModel?.let { adapter.listener.onFavouriteClick(it) }
            }.show(
                (adapter.context as MainActivity).supportFragmentManager,
                "FavouriteBottomSheetDialogFragment"
            )

        }
        // Returning true consumes the long press even when favourites are off, so no tap follows
        // it.
        return true
    }

    override fun getItemCount() = projects.size

    interface ProjectListener {
        fun onProjectClick(projectId: Int, sectionName: String, projectName: String)
        fun onFavouriteClick(favourites: Favourites)
    }

}
