/*
 * Binds the all_employees_search_section layout to a small holder. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up the one required RecyclerView by ID
 * and stores it with the LinearLayout root, so callers reach the list through rvAllEmployees and
 * the root through getRoot().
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

public final class AllEmployeesSearchSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAllEmployees;

  private AllEmployeesSearchSectionBinding(@NonNull LinearLayout rootView,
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
  public static AllEmployeesSearchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllEmployeesSearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and it keeps the
    // returned view as the layout's own root. Attaching is done by hand afterwards. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.all_employees_search_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllEmployeesSearchSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up by ID; the first missing one is reported.
    int id;
    missingId: {
      id = pl.selvario.mylbpro.R.id.rvAllEmployees;
      RecyclerView rvAllEmployees = ViewBindings.findChildViewById(rootView, id);
      if (rvAllEmployees == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AllEmployeesSearchSectionBinding((LinearLayout) rootView, rvAllEmployees);
    }
    // Only reached by the break, when id still holds the ID that was not found; that ID's resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
