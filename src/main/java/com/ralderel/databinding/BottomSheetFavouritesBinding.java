/*
 * Binds the bottom_sheet_favourites layout, whose ConstraintLayout root is also exposed as clMain,
 * together with an add/remove icon, its label and a view. inflate builds the tree and passes its
 * root to bind. bind casts the root and then looks up the three child views by ID in order,
 * stopping at the first missing one.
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

public final class BottomSheetFavouritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivAddRemove;

  @NonNull
  public final TextView tvAddRemove;

  @NonNull
  public final View view;

  private BottomSheetFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView ivAddRemove,
      @NonNull TextView tvAddRemove, @NonNull View view) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivAddRemove = ivAddRemove;
    this.tvAddRemove = tvAddRemove;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; when attachToParent is true, the
    // root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFavouritesBinding bind(@NonNull View rootView) {
    // Each required child is looked up by ID; the first missing one is reported.
    int id;
    missingId: {
      // clMain is the root itself, cast rather than looked up, so it cannot be reported missing.
      // It is the same object that getRoot() returns. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // The children are checked in the order ivAddRemove, tvAddRemove, view, and only the first
      // missing one is reported.
      id = pl.selvario.mylbpro.R.id.ivAddRemove;
      AppCompatImageView ivAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRemove == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvAddRemove;
      TextView tvAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemove == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through clMain, as a named field.
      return new BottomSheetFavouritesBinding((ConstraintLayout) rootView, clMain, ivAddRemove,
          tvAddRemove, view);
    }
    // Only reached by the break; id still holds the ID that failed, which becomes its resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
