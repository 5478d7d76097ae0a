/*
 * Holds typed references to the views of the fav_employees_widget layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout and pass the new root to bind. bind
 * looks up ivLine, ivLogo, lvEmployees and tvNoFavEmployees in that order and fails on the first
 * one it cannot find. llMain is never looked up: it is the root view itself. Once built, the
 * binding only hands out the views it was given.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class FavEmployeesWidgetBinding implements ViewBinding {
  /**
   * Same object as llMain, since bind casts the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ListView lvEmployees;

  @NonNull
  public final TextView tvNoFavEmployees;

  private FavEmployeesWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llMain, @NonNull ListView lvEmployees,
      @NonNull TextView tvNoFavEmployees) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivLogo = ivLogo;
    this.llMain = llMain;
    this.lvEmployees = lvEmployees;
    this.tvNoFavEmployees = tvNoFavEmployees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavEmployeesWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavEmployeesWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent, which bind
    // needs; the parent still supplies layout parameters. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fav_employees_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavEmployeesWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This cast runs after the first two lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.lvEmployees;
      ListView lvEmployees = ViewBindings.findChildViewById(rootView, id);
      if (lvEmployees == null) {
        break missingId;
      }

      id = R.id.tvNoFavEmployees;
      TextView tvNoFavEmployees = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavEmployees == null) {
        break missingId;
      }

      return new FavEmployeesWidgetBinding((LinearLayout) rootView, ivLine, ivLogo, llMain,
          lvEmployees, tvNoFavEmployees);
    }
    // For example, a layout lacking ivLine leaves id at ivLine, and the message ends in that id's
    // full resource name, of the form "…:id/ivLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
