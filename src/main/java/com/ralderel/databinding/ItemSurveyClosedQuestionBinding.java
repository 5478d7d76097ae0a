/*
 * Binds the item_survey_closed_question layout: a ConstraintLayout root with a RecyclerView for
 * answers and a TextView for the question. Inflation and binding are separate steps. The inflate
 * overloads produce the root and pass it to bind, which fills the two public fields or throws if
 * either view is absent.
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

public final class ItemSurveyClosedQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvClosedAnswers;

  @NonNull
  public final TextView tvClosedSurveyQuestion;

  private ItemSurveyClosedQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvClosedAnswers, @NonNull TextView tvClosedSurveyQuestion) {
    this.rootView = rootView;
    this.rvClosedAnswers = rvClosedAnswers;
    this.tvClosedSurveyQuestion = tvClosedSurveyQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyClosedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyClosedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens manually afterwards
    // so that bind receives the layout root. That manual attach requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_survey_closed_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyClosedQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rvClosedAnswers first, then tvClosedSurveyQuestion. Whichever fails first ends
    // the block with id still set to its resource id.
    missingId: {
      id = pl.selvario.mylbpro.R.id.rvClosedAnswers;
      RecyclerView rvClosedAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvClosedAnswers == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvClosedSurveyQuestion;
      TextView tvClosedSurveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedSurveyQuestion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemSurveyClosedQuestionBinding((ConstraintLayout) rootView, rvClosedAnswers,
          tvClosedSurveyQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names the missing view's resource rather than its numeric
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
