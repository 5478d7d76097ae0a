/*
 * Wraps the filter dialog layout: inflate builds the view tree from
 * R.layout.fragment_dialog_filter, then bind finds the required child layoutFilters and pairs it
 * with the root ConstraintLayout. If that child is missing, bind throws a NullPointerException
 * whose message gives the missing id's resource name.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class FragmentDialogFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFilters;

  private FragmentDialogFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFilters) {
    this.rootView = rootView;
    this.layoutFilters = layoutFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching is done by
    // hand below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.layoutFilters;
      LinearLayout layoutFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilters == null) {
        break missingId;
      }

      return new FragmentDialogFilterBinding((ConstraintLayout) rootView, layoutFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
