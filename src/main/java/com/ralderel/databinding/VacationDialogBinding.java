/*
 * Holds typed references to the views of the vacation_dialog layout so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up the eight required children by id in a fixed order and constructs the binding only once
 * every lookup has succeeded. The first lookup that returns null ends the search, and bind throws
 * a NullPointerException naming that id, so a layout lacking any of these views fails at bind time
 * rather than on first use.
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

public final class VacationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancelHolidayReport;

  @NonNull
  public final Button btDownloadHolidayReport;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextView tvVacationDate;

  @NonNull
  public final TextView tvVacationType;

  @NonNull
  public final CardView viewCancel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private VacationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancelHolidayReport, @NonNull Button btDownloadHolidayReport,
      @NonNull ConstraintLayout clBg, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull TextView tvVacationDate, @NonNull TextView tvVacationType,
      @NonNull CardView viewCancel) {
    this.rootView = rootView;
    this.btCancelHolidayReport = btCancelHolidayReport;
    this.btDownloadHolidayReport = btDownloadHolidayReport;
    this.clBg = clBg;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.tvVacationDate = tvVacationDate;
    this.tvVacationType = tvVacationType;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent still supplies layout
    // params but the call returns the layout root rather than the parent, which is the view bind
    // must receive; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.vacation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block is the only path to the throw below: each failed lookup breaks out with id
    // still holding the view being searched for, and full success returns from inside the block.
    missingId: {
      id = pl.selvario.mylbpro.R.id.btCancelHolidayReport;
      Button btCancelHolidayReport = ViewBindings.findChildViewById(rootView, id);
      if (btCancelHolidayReport == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.btDownloadHolidayReport;
      Button btDownloadHolidayReport = ViewBindings.findChildViewById(rootView, id);
      if (btDownloadHolidayReport == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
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

      id = pl.selvario.mylbpro.R.id.tvVacationDate;
      TextView tvVacationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVacationDate == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvVacationType;
      TextView tvVacationType = ViewBindings.findChildViewById(rootView, id);
      if (tvVacationType == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      CardView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other view passed to
      // bind fails here with a ClassCastException after all lookups have passed.
      return new VacationDialogBinding((ConstraintLayout) rootView, btCancelHolidayReport,
          btDownloadHolidayReport, clBg, glEnd, glStart, tvVacationDate, tvVacationType,
          viewCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing glEnd,
    // for example, is reported by its name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
