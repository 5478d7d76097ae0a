/*
 * Wraps the offers item layout, whose root view is itself the RecyclerView. bind therefore does no
 * child lookup: rootView and rvOffers refer to the same object. inflate creates the layout
 * unattached, adds it to the parent only when asked, and then calls bind.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralderel.R;

public final class OffersItemViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvOffers;

  private OffersItemViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvOffers) {
    this.rootView = rootView;
    this.rvOffers = rvOffers;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.offers_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersItemViewBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so any view that is not a RecyclerView throws ClassCastException.
    RecyclerView rvOffers = (RecyclerView) rootView;

    return new OffersItemViewBinding((RecyclerView) rootView, rvOffers);
  }
}
