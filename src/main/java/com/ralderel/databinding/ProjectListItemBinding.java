/*
 * Holds typed references to the project name text view and the divider view of a project list row,
 * built by inflating the row layout or by binding an existing root.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ProjectListItemBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView projectName;

  @NonNull public final View projectsDivider;

  private ProjectListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView projectName,
      @NonNull View projectsDivider) {
    this.rootView = rootView;
    this.projectName = projectName;
    this.projectsDivider = projectsDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; the root is added afterwards when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up projectName and then projectsDivider, and the first miss leaves the labelled block
   * with id naming that view for the exception. The divider is typed as View and accepts any
   * class, while the root must be a LinearLayout.
   */
  @NonNull
  public static ProjectListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = pl.selvario.mylbpro.R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.projectsDivider;
      View projectsDivider = ViewBindings.findChildViewById(rootView, id);
      if (projectsDivider == null) {
        break missingId;
      }

      return new ProjectListItemBinding((LinearLayout) rootView, projectName, projectsDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
