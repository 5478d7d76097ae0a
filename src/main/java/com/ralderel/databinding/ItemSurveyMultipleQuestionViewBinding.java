/*
 * Exposes the four views of the item_survey_multiple_question_view layout as typed fields on a
 * ConstraintLayout root: a LinearLayout, a RecyclerView of buttons, a question TextView and a
 * RadioGroup. Both inflate overloads end in bind. bind resolves the views in a fixed order and
 * either builds the binding or throws naming the first absent view, so a partially bound instance
 * is never returned.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ItemSurveyMultipleQuestionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSurveyAnswerMultiple;

  @NonNull
  public final RecyclerView rvButtons;

  @NonNull
  public final TextView tvSurveyQuestionMultiple;

  @NonNull
  public final RadioGroup vRadioGroup;

  private ItemSurveyMultipleQuestionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSurveyAnswerMultiple, @NonNull RecyclerView rvButtons,
      @NonNull TextView tvSurveyQuestionMultiple, @NonNull RadioGroup vRadioGroup) {
    this.rootView = rootView;
    this.llSurveyAnswerMultiple = llSurveyAnswerMultiple;
    this.rvButtons = rvButtons;
    this.tvSurveyQuestionMultiple = tvSurveyQuestionMultiple;
    this.vRadioGroup = vRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyMultipleQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyMultipleQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields the layout root together with params
    // from the parent. The addView that follows makes attaching explicit and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.item_survey_multiple_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyMultipleQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching. For example, if only rvButtons is missing, the
    // llSurveyAnswerMultiple check passes and the rvButtons check breaks with id equal to
    // rvButtons' id. tvSurveyQuestionMultiple and vRadioGroup are then never looked up.
    missingId: {
      id = pl.selvario.mylbpro.R.id.llSurveyAnswerMultiple;
      LinearLayout llSurveyAnswerMultiple = ViewBindings.findChildViewById(rootView, id);
      if (llSurveyAnswerMultiple == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.rvButtons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvSurveyQuestionMultiple;
      TextView tvSurveyQuestionMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyQuestionMultiple == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.vRadioGroup;
      RadioGroup vRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (vRadioGroup == null) {
        break missingId;
      }

      // All four views were found; the root itself must still be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemSurveyMultipleQuestionViewBinding((ConstraintLayout) rootView,
          llSurveyAnswerMultiple, rvButtons, tvSurveyQuestionMultiple, vRadioGroup);
    }
    // The resource name of the id left by the break is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
