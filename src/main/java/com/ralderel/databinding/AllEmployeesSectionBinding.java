/*
 * Binds the all_employees_section layout. inflate creates the view tree and hands its root to
 * bind. bind finds the required rvAllEmployees RecyclerView by ID and returns an immutable holder
 * pairing it with the LinearLayout root returned by getRoot().
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class AllEmployeesSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAllEmployees;

  private AllEmployeesSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAllEmployees) {
    this.rootView = rootView;
    this.rvAllEmployees = rvAllEmployees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllEmployeesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllEmployeesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent but without attaching, so parent only supplies layout
    // params. When attachToParent is true, the view is added to parent explicitly, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.all_employees_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllEmployeesSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up by ID; the first missing one is reported.
    int id;
    missingId: {
      id = pl.selvario.mylbpro.R.id.rvAllEmployees;
      RecyclerView rvAllEmployees = ViewBindings.findChildViewById(rootView, id);
      if (rvAllEmployees == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be of that type or this
      // throws ClassCastException.
      return new AllEmployeesSectionBinding((LinearLayout) rootView, rvAllEmployees);
    }
    // Only reached through the break. It converts the missing ID into its resource name so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
