/*
 * Binds the item_survey_text_description layout, whose root is a single TextView with no children
 * to look up. bind only checks and casts the root, so the binding's one public field refers to the
 * same view that getRoot returns.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralderel.R;

public final class ItemSurveyTextDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSurveyQuestion;

  private ItemSurveyTextDescriptionBinding(@NonNull TextView rootView,
      @NonNull TextView tvSurveyQuestion) {
    this.rootView = rootView;
    this.tvSurveyQuestion = tvSurveyQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyTextDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyTextDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual addView attaches the view when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_text_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyTextDescriptionBinding bind(@NonNull View rootView) {
    // A null root raises a NullPointerException with the message "rootView" before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the question text, so tvSurveyQuestion and the root are the same
    // object. A root that is not a TextView makes this cast throw ClassCastException.
    TextView tvSurveyQuestion = (TextView) rootView;

    return new ItemSurveyTextDescriptionBinding((TextView) rootView, tvSurveyQuestion);
  }
}
