/*
 * Provides the view binding for the absence layout, whose LinearLayout root must hold a
 * RecyclerView with id rvAbsence. inflate builds the view and delegates to bind. bind looks up the
 * list and throws, naming the resource, when it is absent.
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

public final class AbsenceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAbsence;

  private AbsenceViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAbsence) {
    this.rootView = rootView;
    this.rvAbsence = rvAbsence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbsenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params. When attachToParent
    // is true, parent must not be null, because the root is added to it directly.
    View root = inflater.inflate(R.layout.absence_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsenceViewBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps out of this block to the error path below, with id still holding the view that
    // was not found.
    missingId: {
      // The id is taken from pl.selvario.mylbpro.R, not from com.ralderel.R.
      id = pl.selvario.mylbpro.R.id.rvAbsence;
      RecyclerView rvAbsence = ViewBindings.findChildViewById(rootView, id);
      if (rvAbsence == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AbsenceViewBinding((LinearLayout) rootView, rvAbsence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
