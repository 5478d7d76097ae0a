/*
 * Gives typed access to a news layout whose root is a LinearLayout holding the RecyclerView
 * rvNews. Both inflate overloads inflate the layout unattached, add the root to the parent only
 * when asked, and then hand it to bind. bind looks up the RecyclerView by id and throws a
 * NullPointerException naming the missing id when it isn't found.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class NewsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNews;

  private NewsViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNews) {
    this.rootView = rootView;
    this.rvNews = rvNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added here only on request; passing
    // attachToParent as true with a null parent fails.
    View root = inflater.inflate(R.layout.news_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = pl.selvario.mylbpro.R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException for any
      // other view type.
      return new NewsViewBinding((LinearLayout) rootView, rvNews);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
