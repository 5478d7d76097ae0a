/*
 * Shows projects as cards in a RecyclerView, each bound with the adapter's current style, a
 * border, a favourite icon and, when a logo id exists, a logo image loaded at size 640. A tap
 * sends the project id, section name and project name to the listener, using 0 and an empty string
 * when id or name is null. A long press opens a favourites bottom sheet whose callback flips the
 * project's favourite flag, updates the icon and sends a Favourites record to the listener.
 */
package com.ralderel.fragments.rollerFragment.projectSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.ProjectItemBinding
import com.ralderel.dialogs.FavouritesBottomSheetDialogFragment
import com.ralderel.model.Favourites
import com.ralderel.model.Projects
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils

/**
 * Style is a var, so a new value applies to holders bound after it is set.
 */
class ProjectsAdapter(
    private val projects: List<Projects> = mutableListOf(),
    var style: Style,
    private val sectionName: String,
    private val sectionType: Int,
    val listener: OnProjectClickListener,
    private val context: Context
) :
    RecyclerView.Adapter<ProjectsAdapter.ProjectSectionAdapterHolder>() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectSectionAdapterHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.project_item, parent, false)
        // The holder makes its own binding from this root, so the view is inflated without
        // attaching and handed over bare.
        return ProjectSectionAdapterHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return projects.size
    }

    override fun onBindViewHolder(holder: ProjectSectionAdapterHolder, position: Int) {
        holder.setData(projects[position])
    }

    inner class ProjectSectionAdapterHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * setData casts this to ProjectItemBinding, so the holder only works with views inflated
         * from project_item.
         */
        private val binding: ViewDataBinding? = DataBindingUtil.bind(view)
        fun setData(project: Projects) {
            (binding as ProjectItemBinding).style = style
            AppUtils.setBorder(binding.clMain, style)
            // Visibility is set in both branches because recycled holders keep the icon state of
            // the project they showed before.
            if (project.isFavourites) {
                itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).visibility = View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).visibility = View.GONE
            }
            if (project.logoGuid != null) {
                RaldeRelApplication.loadImage(
                    context,
                    project.logoGuid,
                    binding.ivLogo,
                    640,
                    style
                )
            }
            // Both listeners are set again on every bind so they capture the project now at this
            // position, not a recycled one.
            itemView.setOnClickListener {
                listener.onProjectClick(project.projectId ?: 0, sectionName, project.name ?: "")
            }
            itemView.setOnLongClickListener {
                // Built before the toggle runs, with a null project id sent as 0, matching the id
                // used for taps.
                var favourites =
                    Favourites(project.projectId ?: 0, sectionType, sectionName, project.name, null, project.logoGuid)
                FavouritesBottomSheetDialogFragment().newInstance(
                    project.isFavourites,
                    style,
                    {
                        // Toggle the favourite state shown on this item and report it
                        project.isFavourites = !project.isFavourites
                        itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).visibility =
                            if (project.isFavourites) View.VISIBLE else View.GONE
                        listener.onFavouriteClick(favourites)
                    }
                )
                    .show((context as MainActivity).supportFragmentManager, "FavouriteBottomSheetDialogFragment")
                // Returning true consumes the long press so no tap is also delivered.
                true
            }
        }
    }

    interface OnProjectClickListener {
        fun onProjectClick(projectId: Int, sectionName: String, projectName: String)
        fun onFavouriteClick(favourites: Favourites)
    }
}
