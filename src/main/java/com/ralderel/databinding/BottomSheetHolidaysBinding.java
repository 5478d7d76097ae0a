/*
 * Binds the bottom_sheet_holidays layout: a ConstraintLayout root with three icon and label pairs,
 * for cancelling a holiday, downloading a file and mail, plus a view. inflate creates the tree
 * from the layout and passes the root to bind. bind resolves all seven children by ID in a fixed
 * order and aborts at the first absent one. Only then does it build the holder, whose fields are
 * all non-null from that point on.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class BottomSheetHolidaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancelHoliday;

  @NonNull
  public final AppCompatImageView ivDownloadFile;

  @NonNull
  public final AppCompatImageView ivMail;

  @NonNull
  public final TextView tvCancelHoliday;

  @NonNull
  public final TextView tvDownloadFile;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after all seven views have been checked as
   * non-null.
   */
  private BottomSheetHolidaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancelHoliday, @NonNull AppCompatImageView ivDownloadFile,
      @NonNull AppCompatImageView ivMail, @NonNull TextView tvCancelHoliday,
      @NonNull TextView tvDownloadFile, @NonNull TextView tvMail, @NonNull View view) {
    this.rootView = rootView;
    this.ivCancelHoliday = ivCancelHoliday;
    this.ivDownloadFile = ivDownloadFile;
    this.ivMail = ivMail;
    this.tvCancelHoliday = tvCancelHoliday;
    this.tvDownloadFile = tvDownloadFile;
    this.tvMail = tvMail;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root while letting parent supply
    // layout params. When attachToParent is true, the view is added to parent afterwards, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_holidays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHolidaysBinding bind(@NonNull View rootView) {
    // Each required child is looked up by ID; the first missing one is reported.
    int id;
    missingId: {
      // The seven lookups run in this order: the three icons, the three labels, then view. Each
      // lookup overwrites id first, so after a break it names the view that failed. For example,
      // if tvMail and view are both absent, only tvMail is reported.
      id = pl.selvario.mylbpro.R.id.ivCancelHoliday;
      AppCompatImageView ivCancelHoliday = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelHoliday == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivDownloadFile;
      AppCompatImageView ivDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFile == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivMail;
      AppCompatImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvCancelHoliday;
      TextView tvCancelHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelHoliday == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvDownloadFile;
      TextView tvDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFile == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvMail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; otherwise it throws
      // ClassCastException.
      return new BottomSheetHolidaysBinding((ConstraintLayout) rootView, ivCancelHoliday,
          ivDownloadFile, ivMail, tvCancelHoliday, tvDownloadFile, tvMail, view);
    }
    // Reached only through break; it converts the failing ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
