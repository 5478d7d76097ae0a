/*
 * Binds the item_survey_multiple_with_image_adapter layout: a ConstraintLayout root with an answer
 * Button and an image view. The inflate overloads create the root and call bind, which looks up
 * both children and throws a NullPointerException naming whichever it cannot find first.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ItemSurveyMultipleWithImageAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAnswer;

  @NonNull
  public final AppCompatImageView ivAnswer;

  private ItemSurveyMultipleWithImageAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAnswer, @NonNull AppCompatImageView ivAnswer) {
    this.rootView = rootView;
    this.btAnswer = btAnswer;
    this.ivAnswer = ivAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyMultipleWithImageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyMultipleWithImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params only; the explicit addView attaches the view
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_multiple_with_image_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyMultipleWithImageAdapterBinding bind(@NonNull View rootView) {
    int id;
    // btAnswer is looked up before ivAnswer. id is set just before each search, so it names the
    // view that caused the break.
    missingId: {
      id = pl.selvario.mylbpro.R.id.btAnswer;
      Button btAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btAnswer == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivAnswer;
      AppCompatImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemSurveyMultipleWithImageAdapterBinding((ConstraintLayout) rootView, btAnswer,
          ivAnswer);
    }
    // The message reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
