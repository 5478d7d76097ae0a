/*
 * Holds the ten views of the add-points dialog as final public handles, plus the dialog and style
 * variables. A subclass builds it by passing the found views to the constructor in declaration
 * order. It also implements setDialog and setStyle, which fill the protected fields that the
 * getters return. The views never change after construction, and the variables stay null until
 * they are set.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.AddPointsDialog;
import com.ralderel.model.Style;

/**
 * Abstract base of AddPointsDialogBindingImpl (layout add_points_dialog): the views that class finds, as public fields in
 * the order its super call passes them, and the variables dialog, style it binds.
 */
public abstract class AddPointsDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btAddPoints;

  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ConstraintLayout clViews;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final CardView viewCancel;

  /**
   * Holds the AddPointsDialog that the layout binds to; null until setDialog runs.
   */
  @Bindable
  protected AddPointsDialog mDialog;

  @Bindable
  protected Style mStyle;

  protected AddPointsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btAddPoints, ConstraintLayout clScan, ConstraintLayout clViews,
      AppCompatImageView ivCancel, AppCompatImageView ivInfo, TextView tvDate, TextView tvInfo,
      TextView tvLocationName, TextView tvValue, CardView viewCancel) {
    // Each view argument goes into the field of the same name, so the subclass's super call must
    // keep this order. Several parameters share a type, such as tvDate, tvInfo, tvLocationName and
    // tvValue, so a swap between them would still compile and cross the handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddPoints = btAddPoints;
    this.clScan = clScan;
    this.clViews = clViews;
    this.ivCancel = ivCancel;
    this.ivInfo = ivInfo;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvLocationName = tvLocationName;
    this.tvValue = tvValue;
    this.viewCancel = viewCancel;
  }

  public abstract void setDialog(@Nullable AddPointsDialog dialog);

  @Nullable
  public AddPointsDialog getDialog() {
    return mDialog;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
