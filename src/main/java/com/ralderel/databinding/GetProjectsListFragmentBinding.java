/*
 * Holds typed references to a linear-layout root, its background image and its projects list,
 * built by looking up the two children by id. inflate inflates the layout without attaching it,
 * optionally adds the root to the parent, and hands the root to bind. bind throws when either
 * child is absent.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class GetProjectsListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvProjectsList;

  private GetProjectsListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackground, @NonNull RecyclerView rvProjectsList) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.rvProjectsList = rvProjectsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetProjectsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetProjectsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root rather than the
    // parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.get_projects_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetProjectsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break the id names the first missing child.
    missingId: {
      id = pl.selvario.mylbpro.R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.rvProjectsList;
      RecyclerView rvProjectsList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new GetProjectsListFragmentBinding((LinearLayout) rootView, ivBackground,
          rvProjectsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
