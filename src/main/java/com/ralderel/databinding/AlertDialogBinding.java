/*
 * Gives typed access to seven child views of the alert_dialog layout under a ConstraintLayout
 * root: an OK button, two inner constraint layouts, two guidelines, a message text view and a
 * card. Both inflate overloads create the layout and pass it to bind. bind looks up each view by
 * id in a fixed order and builds the holder only when all seven are found.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final CardView viewCancel;

  private AlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull ConstraintLayout clBg, @NonNull ConstraintLayout clMain, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull TextView tvMessage, @NonNull CardView viewCancel) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.clBg = clBg;
    this.clMain = clMain;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.tvMessage = tvMessage;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, so the parent can still supply layout params, and is then
   * added by hand when attachToParent is true. A null parent in that case makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block is left at the first missing view, with id still naming it. The exception
   * therefore reports only that first absent id, even when later views are missing too.
   */
  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = pl.selvario.mylbpro.R.id.btOk;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      CardView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a ConstraintLayout; any other type
      // throws a ClassCastException here.
      return new AlertDialogBinding((ConstraintLayout) rootView, btOk, clBg, clMain, glEnd, glStart,
          tvMessage, viewCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
