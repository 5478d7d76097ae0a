/*
 * Gives typed access to the new-style employee item: its ConstraintLayout root, the employee and
 * favourite images, and the name and role text views. inflate creates the layout and always
 * delegates to bind. bind checks the four children by id in order, returning the holder only if
 * every one exists and otherwise raising a NullPointerException with the missing view's resource
 * name.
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
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ItemEmployeeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivEmployee;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  private ItemEmployeeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivEmployee, @NonNull AppCompatImageView ivFavourite,
      @NonNull TextView tvName, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.ivEmployee = ivEmployee;
    this.ivFavourite = ivFavourite;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the view returned is the layout root itself.
    // When attachToParent is true it is added to parent here, which must then be non-null.
    View root = inflater.inflate(R.layout.item_employee_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeNewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = pl.selvario.mylbpro.R.id.ivEmployee;
      RoundedImageView ivEmployee = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployee == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivFavourite;
      AppCompatImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must actually be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ItemEmployeeNewBinding((ConstraintLayout) rootView, ivEmployee, ivFavourite,
          tvName, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
