/*
 * Wraps a layout made of a LinearLayout root containing the RecyclerView rvLocations. inflate
 * inflates detached, optionally adds the root to parent, and passes it to bind. bind looks up
 * rvLocations and returns a binding holding both views, or throws with the resource name of the
 * missing id.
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

public final class SingleBrandFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLocations;

  private SingleBrandFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLocations) {
    this.rootView = rootView;
    this.rvLocations = rvLocations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBrandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBrandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_brand_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBrandFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is taken from the fully qualified R class rather than the imported one. If no child
      // of rootView carries it, control breaks out of the block to the throw below.
      id = pl.selvario.mylbpro.R.id.rvLocations;
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvLocations == null) {
        break missingId;
      }

      return new SingleBrandFragmentBinding((LinearLayout) rootView, rvLocations);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
