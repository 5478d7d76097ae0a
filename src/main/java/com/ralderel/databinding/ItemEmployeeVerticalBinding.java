/*
 * Holds typed references to the vertical employee item's root and its image, favourite icon and
 * name views, each found under its own vertical id. inflate builds the view tree and hands it to
 * bind, while bind alone also serves callers that already have a root. A missing child stops bind
 * with a NullPointerException carrying that child's resource name, so a returned holder always has
 * all three views.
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

public final class ItemEmployeeVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivEmployeeVertical;

  @NonNull
  public final AppCompatImageView ivFavouriteVertical;

  @NonNull
  public final TextView tvNameVertical;

  private ItemEmployeeVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivEmployeeVertical,
      @NonNull AppCompatImageView ivFavouriteVertical, @NonNull TextView tvNameVertical) {
    this.rootView = rootView;
    this.ivEmployeeVertical = ivEmployeeVertical;
    this.ivFavouriteVertical = ivFavouriteVertical;
    this.tvNameVertical = tvNameVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so bind receives the layout root, not the parent.
    // A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_employee_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeVerticalBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = pl.selvario.mylbpro.R.id.ivEmployeeVertical;
      RoundedImageView ivEmployeeVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeVertical == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivFavouriteVertical;
      AppCompatImageView ivFavouriteVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivFavouriteVertical == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvNameVertical;
      TextView tvNameVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVertical == null) {
        break missingId;
      }

      // Every child was found if control reaches here; a root of another type than
      // ConstraintLayout throws at this cast.
      return new ItemEmployeeVerticalBinding((ConstraintLayout) rootView, ivEmployeeVertical,
          ivFavouriteVertical, tvNameVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
