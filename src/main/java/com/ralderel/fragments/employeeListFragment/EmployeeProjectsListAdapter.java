/*
 * Shows a list of project logos, fed either by a list of projects or by a list of employee-project
 * entries, styled with a shared Style and an optional font colour. onBindViewHolder hands each
 * row's element to ProjectViewHolder, which applies the style and colour through data binding and
 * loads the logo. The projects list, when present, sets the row count and is the only source of
 * clicks, which reach the listener as the tapped project.
 */
package com.ralderel.fragments.employeeListFragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.RaldeRelApplication;
import com.ralderel.R;
import com.ralderel.databinding.AssignedProjectItemBinding;
import com.ralderel.model.EmployeeProject;
import com.ralderel.model.Projects;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class EmployeeProjectsListAdapter extends RecyclerView.Adapter<EmployeeProjectsListAdapter.ProjectViewHolder> {

    private final Context context;
    private final List<Projects> projects;
    private final List<EmployeeProject> locationsList;
    Style style;
    String fontColor;
    EmployeeProjectsListAdapterListener listener;

    public interface EmployeeProjectsListAdapterListener {
        void onProjectClick(Projects project);
    }

    public EmployeeProjectsListAdapter(EmployeeProjectsListAdapterListener listener, Context context, List<Projects> projects, List<EmployeeProject> locationsList, Style style, String fontColor) {
        this.listener = listener;
        this.fontColor = fontColor;
        this.style = style;
        this.context = context;
        this.projects = projects;
        this.locationsList = locationsList;
    }


    /**
     * viewType is ignored, so every row inflates the same layout, and the holder binds that root
     * again itself.
     */
    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        AssignedProjectItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.assigned_project_item, parent, false);
        return new ProjectViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {

        // When both lists are given, both setters run on the same holder, so the location entry's
        // logo request is issued second.
        if (projects != null)
            holder.setProjectData(projects.get(holder.getLayoutPosition()));

        if (locationsList != null)
            holder.setLocationData(locationsList.get(holder.getLayoutPosition()));


        // The layout position is read at tap time, not at bind time, so the click follows the row
        // if items have shifted since binding. Taps do nothing when only locationsList was
        // supplied.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (projects != null)
                    listener.onProjectClick(projects.get(holder.getLayoutPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {

        // Example: 4 projects and 6 locations give 4 rows, 6 locations alone give 6, and neither
        // list gives 0.
        if (projects != null)
            return projects.size();
        else if (locationsList != null)
            return locationsList.size();
        else
            return 0;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Returning the position makes each row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;
        RoundedImageView projectsLogo;

        public ProjectViewHolder(View view) {
            super(view);
            binding = (ViewDataBinding) DataBindingUtil.bind(view);
            projectsLogo = view.findViewById(R.id.ivProjectLogo);
        }

        public void setProjectData(Projects pro) {

            ((AssignedProjectItemBinding) binding).setStyle(style);
            // A null colour leaves the binding's font colour untouched. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (fontColor != null)
                ((AssignedProjectItemBinding) binding).setFontColor(Color.parseColor(fontColor));
            RaldeRelApplication.loadImage(context, pro.logoGuid, projectsLogo, 640, style);

        }

        public void setLocationData(EmployeeProject project) {

            ((AssignedProjectItemBinding) binding).setStyle(style);
            if (fontColor != null)
                ((AssignedProjectItemBinding) binding).setFontColor(Color.parseColor(fontColor));
            RaldeRelApplication.loadImage(context, project.getLogoGuid(), projectsLogo, 640, style);

        }
    }
}
