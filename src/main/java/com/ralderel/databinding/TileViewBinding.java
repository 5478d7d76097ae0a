/*
 * Holds the tile_view layout's root LinearLayout and its rvTiles RecyclerView, created by
 * inflating the layout or by binding an already inflated root.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

/**
 * A view binding class for the layout file {@code res/layout/tile_view.xml}.
 */
public final class TileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTiles;

  private TileViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTiles) {
    this.rootView = rootView;
    this.rvTiles = rvTiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards lets parent supply layout parameters while bind
    // still receives the layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileViewBinding bind(View rootView) {
    // A missing required child leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.rvTiles;
      RecyclerView rvTiles = ViewBindings.findChildViewById(rootView, id);
      if (rvTiles == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new TileViewBinding((LinearLayout) rootView, rvTiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the id that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
