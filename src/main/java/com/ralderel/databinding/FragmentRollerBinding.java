/*
 * Holds typed references to the views of the fragment_roller layout, so callers do not have to
 * look each view up by id. The two inflate methods build the view tree, and bind then resolves
 * twelve child views by id under a root that must be a RelativeLayout. If any lookup finds
 * nothing, bind stops and throws, naming the id that was not found. A returned instance always has
 * every field non-null.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralderel.R;

/**
 * Instances come only from bind, directly or through inflate. Each public field keeps the view
 * found for its id at bind time and never changes after that.
 */
public final class FragmentRollerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSpendText;

  /**
   * Private, so the one way to get an instance is through bind, which has already checked every
   * view before calling this.
   */
  private FragmentRollerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView ivBackground,
      @NonNull LinearLayout llMain, @NonNull NestedScrollView nestedScroll,
      @NonNull LinearLayout pointsLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarImage, @NonNull TextView toolbarText,
      @NonNull TextView tvPoints, @NonNull TextView tvSpendText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBackground = ivBackground;
    this.llMain = llMain;
    this.nestedScroll = nestedScroll;
    this.pointsLayout = pointsLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.toolbarText = toolbarText;
    this.tvPoints = tvPoints;
    this.tvSpendText = tvSpendText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was passed to bind, which is the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentRollerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent can supply layout params without the inflater attaching the view;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_roller, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRollerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. A break out of this labeled block therefore leaves id
    // holding the first view that was not found, and the code after the block reports it.
    missingId: {
      id = pl.selvario.mylbpro.R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.pointsLayout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.toolbarImage;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvSpendText;
      TextView tvSpendText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all child views were found.
      return new FragmentRollerBinding((RelativeLayout) rootView, appBarLayout,
          collapsingToolbar, ivBackground, llMain, nestedScroll, pointsLayout, swipeRefresh,
          toolbar, toolbarImage, toolbarText, tvPoints, tvSpendText);
    }
    // Turns the failing numeric id back into its resource name, so the exception text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
