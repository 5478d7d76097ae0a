/*
 * Gives typed access to a news widget item layout whose root is a RelativeLayout holding the
 * ImageView ivNews. Both inflate overloads inflate the layout unattached, add the root to the
 * parent only when asked, and then call bind. bind finds the ImageView by id and throws a
 * NullPointerException naming the id when it is absent.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class NewsWidgetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNews;

  private NewsWidgetItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNews) {
    this.rootView = rootView;
    this.ivNews = ivNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; it is added to the parent only when requested, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.news_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = pl.selvario.mylbpro.R.id.ivNews;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException for any
      // other view type.
      return new NewsWidgetItemBinding((RelativeLayout) rootView, ivNews);
    }
    // The missing id is turned into its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
