/*
 * Wraps the item_survey_attached_files layout so callers reach its views through typed fields
 * instead of repeated lookups. The root is a ConstraintLayout holding a remove-file image, a
 * file-name text and a divider. Either inflate overload builds the view tree and hands it to bind,
 * which resolves each child once and constructs the instance. bind can also be called directly on
 * a view that was inflated elsewhere.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ItemSurveyAttachedFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRemoveFile;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final View vDivider;

  private ItemSurveyAttachedFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRemoveFile, @NonNull TextView tvFileName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivRemoveFile = ivRemoveFile;
    this.tvFileName = tvFileName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyAttachedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyAttachedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from the parent while
    // still returning the inflated root itself. The manual addView below then attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_attached_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyAttachedFilesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. The first
    // missing view in the order ivRemoveFile, tvFileName, vDivider is the one reported.
    missingId: {
      id = pl.selvario.mylbpro.R.id.ivRemoveFile;
      AppCompatImageView ivRemoveFile = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveFile == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemSurveyAttachedFilesBinding((ConstraintLayout) rootView, ivRemoveFile,
          tvFileName, vDivider);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
