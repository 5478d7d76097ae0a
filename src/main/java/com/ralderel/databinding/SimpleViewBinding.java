/*
 * Binds a LinearLayout root that holds a RecyclerView, rvSimple. inflate creates the view tree
 * detached, attaches it if asked, and calls bind. bind finds rvSimple among the root's children
 * and either wraps both views or throws a NullPointerException that names the missing id.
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

public final class SimpleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSimple;

  private SimpleViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSimple) {
    this.rootView = rootView;
    this.rvSimple = rvSimple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the LinearLayout root that bind casts. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.simple_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from pl.selvario.mylbpro.R. If no view under the root has it, bind throws and
      // names it.
      id = pl.selvario.mylbpro.R.id.rvSimple;
      RecyclerView rvSimple = ViewBindings.findChildViewById(rootView, id);
      if (rvSimple == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new SimpleViewBinding((LinearLayout) rootView, rvSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
