/*
 * Wraps the offers layout, whose root view is the RecyclerView itself. bind performs no lookup, so
 * rootView and rvOffers are the same object. inflate creates the layout unattached, adds it to the
 * parent only when asked, and passes it to bind.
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

public final class OffersViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvOffers;

  private OffersViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvOffers) {
    this.rootView = rootView;
    this.rvOffers = rvOffers;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.offers_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersViewBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so any view that is not a RecyclerView throws ClassCastException.
    RecyclerView rvOffers = (RecyclerView) rootView;

    return new OffersViewBinding((RecyclerView) rootView, rvOffers);
  }
}
