/*
 * Shows project logos in a list, one row per project, and reports taps on a row to an
 * OnProjectSelectedListener. Rows are backed by either a Projects list or an EmployeeProject list,
 * whichever is non-null. Each row inflates a data-bound layout, applies the shared Style and
 * optional tint colour, and loads the logo by its logoGuid through ImageLoader.
 */
package app.employees

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.RoundedItemBinding
import app.util.ImageLoader

import com.ralderel.model.EmployeeProject
import com.ralderel.model.Projects
import com.ralderel.model.Style
import com.makeramen.roundedimageview.RoundedImageView

import pl.selvario.mylbpro.R

class AssignedProjectAdapter(
    private val listener: OnProjectSelectedListener,
    private val context: Context,
    private val projects: List<Projects>?,
    private val employeeProjects: List<EmployeeProject>?,
    val style: Style,
    val tintColor: String?
) : RecyclerView.Adapter<AssignedProjectAdapter.ProjectViewHolder>() {

    interface OnProjectSelectedListener {
        fun onProjectSelected(project: Projects)
    }

    /**
     * The layout is inflated through DataBindingUtil, so the holder can fetch the same binding
     * again with DataBindingUtil.bind on the root view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.assigned_project_item, parent, false)
        return ProjectViewHolder(binding.root)
    }

    /**
     * Rows are indexed by holder.adapterPosition, not position. If both lists are set, the employee project
     * binds second and its logo wins.
     */
    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        projects?.let {
            holder.bindProject(it[holder.adapterPosition])
        }

        employeeProjects?.let {
            val project = it[holder.adapterPosition]
            holder.bindEmployeeProject(project)
        }

        // Only Projects rows report a click; when projects is null, tapping a row does nothing.
        holder.itemView.setOnClickListener {
            projects?.let {
                listener.onProjectSelected(it[holder.adapterPosition])
            }
        }
    }

    /**
     * The projects list sets the count when present, otherwise employeeProjects does; for example,
     * projects null and three employee projects gives 3 rows, and both null gives 0.
     */
    override fun getItemCount(): Int = projects?.size ?: employeeProjects?.size ?: 0

    /**
     * Each position returns its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemId(position: Int): Long = position.toLong()

    inner class ProjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Gets the binding already attached by the inflate in onCreateViewHolder; the bind methods
        // cast it to RoundedItemBinding.
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
        private val logoView: RoundedImageView = itemView.findViewById(R.id.ivProjectLogo)

        fun bindEmployeeProject(dataModel: EmployeeProject) {
            (binding as RoundedItemBinding).setStyle(style)
            // The tint is applied only when a colour string was given; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (tintColor != null)
                binding.setColorValue(Color.parseColor(tintColor))
            ImageLoader.loadImage(context, dataModel.logoGuid, logoView, 720, style)
        }

        fun bindProject(dataModel: Projects) {
            (binding as RoundedItemBinding).setStyle(style)
            if(tintColor != null)
            binding.setColorValue(Color.parseColor(tintColor))
            ImageLoader.loadImage(context, dataModel.logoGuid, logoView, 720, style)
        }
    }
}
