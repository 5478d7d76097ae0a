/*
 * Holds the timeline_section layout's root ConstraintLayout and its rvTimeline RecyclerView,
 * created by inflating the layout or by binding an already inflated root.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

/**
 * A view binding class for the layout file {@code res/layout/timeline_section.xml}.
 */
public final class TimelineSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTimeline;

  private TimelineSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTimeline) {
    this.rootView = rootView;
    this.rvTimeline = rvTimeline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the layout root as the view passed to bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSectionBinding bind(View rootView) {
    // A missing required child leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.rvTimeline;
      // A null result means rvTimeline is not among rootView's descendants and leads to the
      // exception below.
      RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new TimelineSectionBinding((ConstraintLayout) rootView, rvTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by the full resource name of the id set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
