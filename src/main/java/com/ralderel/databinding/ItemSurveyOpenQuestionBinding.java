/*
 * Binds the item_survey_open_question layout: a ConstraintLayout root with an AppCompatEditText
 * for the answer and a TextView for the question. Both inflate overloads lead to bind. bind
 * resolves the two views and either returns a binding with every field set or throws naming the
 * missing view.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ItemSurveyOpenQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSurveyAnswer;

  @NonNull
  public final TextView tvSurveyQuestion;

  private ItemSurveyOpenQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSurveyAnswer, @NonNull TextView tvSurveyQuestion) {
    this.rootView = rootView;
    this.etSurveyAnswer = etSurveyAnswer;
    this.tvSurveyQuestion = tvSurveyQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to the explicit addView. That
    // keeps the returned view the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_open_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyOpenQuestionBinding bind(@NonNull View rootView) {
    int id;
    // etSurveyAnswer is looked up before tvSurveyQuestion; whichever is missing first leaves its
    // id in id when the block is exited.
    missingId: {
      id = pl.selvario.mylbpro.R.id.etSurveyAnswer;
      AppCompatEditText etSurveyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etSurveyAnswer == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvSurveyQuestion;
      TextView tvSurveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyQuestion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemSurveyOpenQuestionBinding((ConstraintLayout) rootView, etSurveyAnswer,
          tvSurveyQuestion);
    }
    // The missing view is reported by resource name rather than by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
