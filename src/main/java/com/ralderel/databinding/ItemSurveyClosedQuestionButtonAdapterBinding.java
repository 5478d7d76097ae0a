/*
 * Holds typed references into the item_survey_closed_question_button_adapter layout: a
 * ConstraintLayout root with an answer Button and a comment EditText. The inflate overloads
 * inflate the layout and delegate to bind, which finds both views before constructing the binding.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ItemSurveyClosedQuestionButtonAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAnswer;

  @NonNull
  public final EditText etCommentAnswer;

  private ItemSurveyClosedQuestionButtonAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAnswer, @NonNull EditText etCommentAnswer) {
    this.rootView = rootView;
    this.btAnswer = btAnswer;
    this.etCommentAnswer = etCommentAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyClosedQuestionButtonAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyClosedQuestionButtonAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params. Attaching is done by the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_survey_closed_question_button_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyClosedQuestionButtonAdapterBinding bind(@NonNull View rootView) {
    int id;
    // btAnswer is resolved before etCommentAnswer, and id always reflects the view being searched.
    // If only etCommentAnswer is absent, id holds its id when the break occurs.
    missingId: {
      id = pl.selvario.mylbpro.R.id.btAnswer;
      Button btAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btAnswer == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.etCommentAnswer;
      EditText etCommentAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etCommentAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSurveyClosedQuestionButtonAdapterBinding((ConstraintLayout) rootView,
          btAnswer, etCommentAnswer);
    }
    // The numeric id is converted to a resource name so the exception reports which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
