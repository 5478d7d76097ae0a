/*
 * Gives typed access to the item_survey_multiple_with_image layout: a ConstraintLayout root
 * holding a RecyclerView of images and a TextView. The inflate overloads inflate and then call
 * bind. bind finds both views or throws, naming the first one not present under the root.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ItemSurveyMultipleWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvMultipleWithImage;

  private ItemSurveyMultipleWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImages, @NonNull TextView tvMultipleWithImage) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.tvMultipleWithImage = tvMultipleWithImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyMultipleWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyMultipleWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching returns the layout root with params from the
    // parent. Attachment is done below by addView, which fails for a null parent.
    View root = inflater.inflate(R.layout.item_survey_multiple_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyMultipleWithImageBinding bind(@NonNull View rootView) {
    int id;
    // rvImages is checked first, then tvMultipleWithImage. After a break, id still holds the id of
    // the lookup that returned null.
    missingId: {
      id = pl.selvario.mylbpro.R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvMultipleWithImage;
      TextView tvMultipleWithImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleWithImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSurveyMultipleWithImageBinding((ConstraintLayout) rootView, rvImages,
          tvMultipleWithImage);
    }
    // The numeric id becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
