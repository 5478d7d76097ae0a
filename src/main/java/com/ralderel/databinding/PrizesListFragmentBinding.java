/*
 * Holds typed references to the background image and the prize list RecyclerView of the prizes
 * list layout, built either by inflating that layout or by binding a root that is already
 * inflated.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class PrizesListFragmentBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivBackground;

  @NonNull public final RecyclerView rvPrizesList;

  private PrizesListFragmentBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivBackground,
      @NonNull RecyclerView rvPrizesList) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.rvPrizesList = rvPrizesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static PrizesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; when attachToParent is true the root is added
   * afterwards, so parent must be non-null in that case.
   */
  @NonNull
  public static PrizesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prizes_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in order, and the first one not found breaks out of the labelled
   * block with id still holding its resource id. That id is turned into its name for the exception
   * message, and the root must be a LinearLayout or the cast fails.
   */
  @NonNull
  public static PrizesListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = pl.selvario.mylbpro.R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.rvPrizesList;
      RecyclerView rvPrizesList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrizesList == null) {
        break missingId;
      }

      return new PrizesListFragmentBinding((LinearLayout) rootView, ivBackground, rvPrizesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
