/*
 * Binds the item_survey_open_question_date layout, where both the answer and the question are
 * TextViews under a ConstraintLayout root. The inflate overloads inflate the layout and delegate
 * to bind. bind finds the two views and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ItemSurveyOpenQuestionDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSurveyAnswer;

  @NonNull
  public final TextView tvSurveyQuestion;

  private ItemSurveyOpenQuestionDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSurveyAnswer, @NonNull TextView tvSurveyQuestion) {
    this.rootView = rootView;
    this.tvSurveyAnswer = tvSurveyAnswer;
    this.tvSurveyQuestion = tvSurveyQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyOpenQuestionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyOpenQuestionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the explicit addView attaches the view when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_open_question_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyOpenQuestionDateBinding bind(@NonNull View rootView) {
    int id;
    // tvSurveyAnswer is looked up before tvSurveyQuestion. id is updated before each search so a
    // break reports the view that was missing.
    missingId: {
      id = R.id.tvSurveyAnswer;
      TextView tvSurveyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyAnswer == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvSurveyQuestion;
      TextView tvSurveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSurveyOpenQuestionDateBinding((ConstraintLayout) rootView, tvSurveyAnswer,
          tvSurveyQuestion);
    }
    // The exception message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
