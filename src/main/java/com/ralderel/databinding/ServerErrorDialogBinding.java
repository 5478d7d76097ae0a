/*
 * Holds typed references to the views of an error layout: a retry button, a message TextView and
 * two horizontal guidelines in a ConstraintLayout root. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then pass it to bind. bind looks up each
 * child by id and either builds the binding or throws, naming the first id it could not find.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ServerErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final Guideline glHorizontalBottom;

  @NonNull
  public final Guideline glHorizontalTop;

  @NonNull
  public final TextView tvServerError;

  private ServerErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btRetry,
      @NonNull Guideline glHorizontalBottom, @NonNull Guideline glHorizontalTop,
      @NonNull TextView tvServerError) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.glHorizontalBottom = glHorizontalBottom;
    this.glHorizontalTop = glHorizontalTop;
    this.tvServerError = tvServerError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view as the
    // layout root rather than the parent, so bind receives the ConstraintLayout. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.server_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. This id comes from
      // pl.selvario.mylbpro.R.
      id = pl.selvario.mylbpro.R.id.btRetry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      // From here on, the ids come from the R class imported at the top.
      id = R.id.glHorizontalBottom;
      Guideline glHorizontalBottom = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontalBottom == null) {
        break missingId;
      }

      id = R.id.glHorizontalTop;
      Guideline glHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontalTop == null) {
        break missingId;
      }

      id = R.id.tvServerError;
      TextView tvServerError = ViewBindings.findChildViewById(rootView, id);
      if (tvServerError == null) {
        break missingId;
      }

      return new ServerErrorDialogBinding((ConstraintLayout) rootView, btRetry, glHorizontalBottom,
          glHorizontalTop, tvServerError);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
