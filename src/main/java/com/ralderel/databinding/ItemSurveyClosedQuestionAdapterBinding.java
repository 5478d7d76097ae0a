/*
 * Gives typed access to the item_survey_closed_question_adapter layout: a ConstraintLayout root
 * with a comment-answer EditText and an image view. The inflate overloads create the tree and
 * delegate to bind. bind looks up both children and fails with a NullPointerException naming the
 * first one it cannot find.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ItemSurveyClosedQuestionAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCommentAnswer;

  @NonNull
  public final AppCompatImageView ivClosedSurveyQuestion;

  private ItemSurveyClosedQuestionAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCommentAnswer, @NonNull AppCompatImageView ivClosedSurveyQuestion) {
    this.rootView = rootView;
    this.etCommentAnswer = etCommentAnswer;
    this.ivClosedSurveyQuestion = ivClosedSurveyQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyClosedQuestionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyClosedQuestionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root. When
    // attachToParent is true, the view is added afterwards, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.item_survey_closed_question_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyClosedQuestionAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies the missing view;
    // etCommentAnswer is checked before ivClosedSurveyQuestion.
    missingId: {
      id = pl.selvario.mylbpro.R.id.etCommentAnswer;
      EditText etCommentAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etCommentAnswer == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivClosedSurveyQuestion;
      AppCompatImageView ivClosedSurveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivClosedSurveyQuestion == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // children were found.
      return new ItemSurveyClosedQuestionAdapterBinding((ConstraintLayout) rootView, etCommentAnswer,
          ivClosedSurveyQuestion);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
