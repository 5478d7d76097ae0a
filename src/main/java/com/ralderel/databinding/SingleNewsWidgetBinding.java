/*
 * Binds a LinearLayout root that holds three ImageViews: ivLine, ivLogo and ivNews. inflate
 * inflates detached, attaches on request and calls bind. bind finds each image by id in a fixed
 * order and leaves the labelled block at the first one that is absent, throwing a
 * NullPointerException that names that id. Otherwise it returns a binding holding the root and all
 * three images.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class SingleNewsWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNews;

  private SingleNewsWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivLogo, @NonNull ImageView ivNews) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivLogo = ivLogo;
    this.ivNews = ivNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNewsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNewsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by addView below so that
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.single_news_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNewsWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order ivLine, ivLogo, ivNews. This id is from com.ralderel.R; the other
      // two come from pl.selvario.mylbpro.R.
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

      id = pl.selvario.mylbpro.R.id.ivNews;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      // All three lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new SingleNewsWidgetBinding((LinearLayout) rootView, ivLine, ivLogo, ivNews);
    }
    // id is reassigned before each lookup, so it names the first view not found. For example, if
    // ivLine exists but ivLogo does not, the message names ivLogo's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
