/*
 * Binds the views of R.layout.fragment_native_survey without data binding. inflate loads the
 * layout unattached and optionally adds it to the parent. bind then looks up the CoordinatorLayout
 * child by id, and uses the root itself as the survey background.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class FragmentElmeTorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clElmeTorLayout;

  @NonNull
  public final ConstraintLayout clSurveyBg;

  private FragmentElmeTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clElmeTorLayout, @NonNull ConstraintLayout clSurveyBg) {
    this.rootView = rootView;
    this.clElmeTorLayout = clElmeTorLayout;
    this.clSurveyBg = clSurveyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElmeTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElmeTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than the
    // parent, which is what bind expects. When attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_native_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElmeTorBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the labeled block is left by break. Control skips the return and reaches
    // the error path with id still holding the missing view's id.
    missingId: {
      id = R.id.clElmeTorLayout;
      CoordinatorLayout clElmeTorLayout = ViewBindings.findChildViewById(rootView, id);
      if (clElmeTorLayout == null) {
        break missingId;
      }

      // The root serves as clSurveyBg, so getRoot() and clSurveyBg are the same object. A root
      // that is not a ConstraintLayout fails this cast.
      ConstraintLayout clSurveyBg = (ConstraintLayout) rootView;

      return new FragmentElmeTorBinding((ConstraintLayout) rootView, clElmeTorLayout,
          clSurveyBg);
    }
    // The exception message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
