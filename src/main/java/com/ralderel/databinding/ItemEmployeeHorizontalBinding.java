/*
 * Holds typed references to the root layout and three child views of the horizontal employee item.
 * A caller either goes through inflate, which always ends in bind, or passes an already inflated
 * root straight to bind. bind looks up each child by id and builds the holder only when all are
 * found, otherwise it throws a NullPointerException naming the missing id.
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

public final class ItemEmployeeHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivEmployee;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final TextView tvName;

  private ItemEmployeeHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivEmployee, @NonNull AppCompatImageView ivFavourite,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivEmployee = ivEmployee;
    this.ivFavourite = ivFavourite;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // casts to ConstraintLayout. Attaching happens afterwards, and asking for it with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_employee_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeHorizontalBinding bind(@NonNull View rootView) {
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

      return new ItemEmployeeHorizontalBinding((ConstraintLayout) rootView, ivEmployee,
          ivFavourite, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
