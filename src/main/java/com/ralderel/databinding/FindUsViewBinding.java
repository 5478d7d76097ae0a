/*
 * Wraps the find_us_view layout: a LinearLayout root and nine child views. By name, the children
 * form three sets, ContactUs, ContactUsNoLocation and FindUs, each with a RelativeLayout, a
 * RoundedImageView and a TextView. inflate ends in bind, which looks up all nine by id and builds
 * the binding only when every lookup succeeds. Callers read the public final fields directly; the
 * binding holds no other state.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FindUsViewBinding implements ViewBinding {
  /**
   * Only cast, never searched for by id, so the root needs no particular id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivLogoContactUs;

  @NonNull
  public final RoundedImageView ivLogoContactUsNoLocation;

  @NonNull
  public final RoundedImageView ivLogoFindUs;

  @NonNull
  public final RelativeLayout rvContactUs;

  @NonNull
  public final RelativeLayout rvContactUsNoLocation;

  @NonNull
  public final RelativeLayout rvFindUs;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvContactUsNoLocation;

  @NonNull
  public final TextView tvFindUs;

  private FindUsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivLogoContactUs,
      @NonNull RoundedImageView ivLogoContactUsNoLocation,
      @NonNull RoundedImageView ivLogoFindUs, @NonNull RelativeLayout rvContactUs,
      @NonNull RelativeLayout rvContactUsNoLocation, @NonNull RelativeLayout rvFindUs,
      @NonNull TextView tvContactUs, @NonNull TextView tvContactUsNoLocation,
      @NonNull TextView tvFindUs) {
    this.rootView = rootView;
    this.ivLogoContactUs = ivLogoContactUs;
    this.ivLogoContactUsNoLocation = ivLogoContactUsNoLocation;
    this.ivLogoFindUs = ivLogoFindUs;
    this.rvContactUs = rvContactUs;
    this.rvContactUsNoLocation = rvContactUsNoLocation;
    this.rvFindUs = rvFindUs;
    this.tvContactUs = tvContactUs;
    this.tvContactUsNoLocation = tvContactUsNoLocation;
    this.tvFindUs = tvFindUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindUsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindUsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters from it. Attaching is left to
    // addView below so that root stays the inflated LinearLayout.
    View root = inflater.inflate(R.layout.find_us_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindUsViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Nine lookups follow, in field order. Each sets id first, so a break leaves id at the view
      // that failed.
      id = pl.selvario.mylbpro.R.id.ivLogoContactUs;
      // findChildViewById casts generically. A view of another class under this id throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      RoundedImageView ivLogoContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoContactUs == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivLogoContactUsNoLocation;
      RoundedImageView ivLogoContactUsNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoContactUsNoLocation == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivLogoFindUs;
      RoundedImageView ivLogoFindUs = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoFindUs == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.rvContactUs;
      RelativeLayout rvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (rvContactUs == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.rvContactUsNoLocation;
      RelativeLayout rvContactUsNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvContactUsNoLocation == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.rvFindUs;
      RelativeLayout rvFindUs = ViewBindings.findChildViewById(rootView, id);
      if (rvFindUs == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvContactUsNoLocation;
      TextView tvContactUsNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsNoLocation == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvFindUs;
      TextView tvFindUs = ViewBindings.findChildViewById(rootView, id);
      if (tvFindUs == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout passes every lookup and
      // then throws ClassCastException here.
      return new FindUsViewBinding((LinearLayout) rootView, ivLogoContactUs,
          ivLogoContactUsNoLocation, ivLogoFindUs, rvContactUs, rvContactUsNoLocation, rvFindUs,
          tvContactUs, tvContactUsNoLocation, tvFindUs);
    }
    // For example, if only tvFindUs is absent, the eight earlier lookups succeed, id holds
    // tvFindUs, and the message ends in its resource name, "…:id/tvFindUs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
