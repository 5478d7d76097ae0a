/*
 * Holds references to the eight child views of the timeline_item layout and to its root
 * ConstraintLayout, built by inflating the layout or by binding an existing root. bind looks the
 * children up by id in a fixed order and stops at the first one it cannot find, throwing with that
 * view's resource name. Each inflate overload ends in bind, and callers then read the views
 * directly from the final public fields.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

/**
 * A view binding class for the layout file {@code res/layout/timeline_item.xml}.
 */
public final class TimelineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clNews;

  @NonNull
  public final AppCompatImageView ivLineTrailBottom;

  @NonNull
  public final AppCompatImageView ivLineTrailTop;

  @NonNull
  public final AppCompatImageView ivNews;

  @NonNull
  public final AppCompatImageView ivNode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked that every view was found.
   */
  private TimelineItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView clNews,
      @NonNull AppCompatImageView ivLineTrailBottom, @NonNull AppCompatImageView ivLineTrailTop,
      @NonNull AppCompatImageView ivNews, @NonNull AppCompatImageView ivNode,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNews = clNews;
    this.ivLineTrailBottom = ivLineTrailBottom;
    this.ivLineTrailTop = ivLineTrailTop;
    this.ivNews = ivNews;
    this.ivNode = ivNode;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineItemBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach false here plus addView below keeps the layout root as the view handed to bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineItemBinding bind(View rootView) {
    // A missing required child leaves the block and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was
      // missing; when several are absent, only the first in this order is reported.
      id = R.id.clNews;
      CardView clNews = ViewBindings.findChildViewById(rootView, id);
      if (clNews == null) {
        break missingId;
      }

      id = R.id.ivLineTrailBottom;
      AppCompatImageView ivLineTrailBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLineTrailBottom == null) {
        break missingId;
      }

      id = R.id.ivLineTrailTop;
      AppCompatImageView ivLineTrailTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLineTrailTop == null) {
        break missingId;
      }

      id = R.id.ivNews;
      AppCompatImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.ivNode;
      AppCompatImageView ivNode = ViewBindings.findChildViewById(rootView, id);
      if (ivNode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes timeline_item's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new TimelineItemBinding((ConstraintLayout) rootView, clNews, ivLineTrailBottom,
          ivLineTrailTop, ivNews, ivNode, tvDate, tvDescription, tvTitle);
    }
    // getResourceName turns the failing id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
