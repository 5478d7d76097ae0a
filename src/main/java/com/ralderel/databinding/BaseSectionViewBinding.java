/*
 * Binds the base_section_view layout, a LinearLayout section made of a divider, a content
 * container, a title and a see-all label. inflate creates the tree and passes its root to bind.
 * bind resolves the four required children by ID, one at a time, and stops at the first one
 * absent. The returned holder exposes the children as public fields and the root through
 * getRoot().
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class BaseSectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  private BaseSectionViewBinding(@NonNull LinearLayout rootView, @NonNull View divView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvSeeAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divView = divView;
    this.llContainer = llContainer;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params; attaching is done explicitly
    // below. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.base_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSectionViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up by ID; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in the order divView, llContainer, tvSeeAll, tvTitle. Because id is
      // overwritten before each one, it always holds the ID being checked when a break happens.
      // For example, if only tvTitle is missing, the first three succeed and the message names
      // tvTitle.
      id = pl.selvario.mylbpro.R.id.divView;
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a LinearLayout for
      // the cast to succeed.
      return new BaseSectionViewBinding((LinearLayout) rootView, divView, llContainer, tvSeeAll,
          tvTitle);
    }
    // Turns the ID left in id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
