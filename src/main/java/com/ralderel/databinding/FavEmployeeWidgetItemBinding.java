/*
 * Binds the fav_employee_widget_item layout, a LinearLayout root containing an employee icon and a
 * name text. inflate builds the view and calls bind, which searches for the two children and
 * throws with the resource name of the first one missing. llMain needs no search because it is the
 * root itself.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class FavEmployeeWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmployeeIcon;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvEmployeeName;

  private FavEmployeeWidgetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmployeeIcon, @NonNull LinearLayout llMain,
      @NonNull TextView tvEmployeeName) {
    this.rootView = rootView;
    this.ivEmployeeIcon = ivEmployeeIcon;
    this.llMain = llMain;
    this.tvEmployeeName = tvEmployeeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavEmployeeWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavEmployeeWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's LinearLayout root rather than the parent; attaching via addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fav_employee_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavEmployeeWidgetItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // ivEmployeeIcon is searched first, then tvEmployeeName; a break leaves id naming the one not
    // found.
    missingId: {
      id = R.id.ivEmployeeIcon;
      ImageView ivEmployeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeIcon == null) {
        break missingId;
      }

      // No lookup, because the root cannot be missing; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = pl.selvario.mylbpro.R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      return new FavEmployeeWidgetItemBinding((LinearLayout) rootView, ivEmployeeIcon, llMain,
          tvEmployeeName);
    }
    // Reached only when one of the two searched children is absent, never because of llMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
