/*
 * Provides the view binding for one filter row: a ConstraintLayout root holding a switch, a name
 * label and a separator view. inflate creates the row without attaching it through the inflater
 * and hands it to bind. bind looks up the three views in a fixed order and throws on the first one
 * it cannot find, naming that id.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ActivityFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchFilter;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final View vFilterSeparator;

  private ActivityFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchFilter, @NonNull TextView tvFilterName,
      @NonNull View vFilterSeparator) {
    this.rootView = rootView;
    this.switchFilter = switchFilter;
    this.tvFilterName = tvFilterName;
    this.vFilterSeparator = vFilterSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding that view's id, so the error names the first
    // absent view. For example, it names tvFilterName when the switch exists but the label does
    // not.
    missingId: {
      // The ids are taken from pl.selvario.mylbpro.R, not from com.ralderel.R.
      id = pl.selvario.mylbpro.R.id.switchFilter;
      Switch switchFilter = ViewBindings.findChildViewById(rootView, id);
      if (switchFilter == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.vFilterSeparator;
      View vFilterSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vFilterSeparator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ActivityFilterItemBinding((ConstraintLayout) rootView, switchFilter, tvFilterName,
          vFilterSeparator);
    }
    // getResourceName gives the full package:type/name string for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
