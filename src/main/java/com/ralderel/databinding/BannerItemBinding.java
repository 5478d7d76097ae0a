/*
 * Binds the banner_item layout: a ConstraintLayout root holding an image and a voucher-count text
 * view. inflate creates the tree from the layout and passes its root to bind. bind fetches both
 * children by ID in a fixed order and wraps them with the root.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView tvVouchersCount;

  private BannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView tvVouchersCount) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvVouchersCount = tvVouchersCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's root as the returned view while parent
    // provides layout params. A true attachToParent then adds the view by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up by ID; the first missing one is reported.
    int id;
    missingId: {
      // imageView is checked before tvVouchersCount. If both are missing, only imageView's ID is
      // reported, because the first break ends the lookups.
      id = pl.selvario.mylbpro.R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvVouchersCount;
      AppCompatTextView tvVouchersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVouchersCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new BannerItemBinding((ConstraintLayout) rootView, imageView, tvVouchersCount);
    }
    // Reached only via break, with id set to the view that was not found, so the message names
    // that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
