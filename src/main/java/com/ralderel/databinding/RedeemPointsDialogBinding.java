/*
 * Holds the views of a points-redemption dialog layout as final public fields and keeps three
 * bound values, style, dialog and guest, for a subclass to apply. A subclass constructor passes
 * the views in. Callers then set the three values through the abstract setters and read them back
 * with the getters.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.RedeemPointsDialog;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;

/**
 * Abstract base of RedeemPointsDialogBindingImpl (layout redeem_points_dialog): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style, dialog, guest it binds.
 */
public abstract class RedeemPointsDialogBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changes. The NonNull annotations
   * are a contract on the caller, because the constructor stores each argument as given without
   * checking it.
   */
  @NonNull
  public final CustomButton btCancel;

  @NonNull
  public final CustomButton btConfirm;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etMonth;

  @NonNull
  public final EditText etTable;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final Spinner spinnerAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvTableSectionText;

  @NonNull
  public final TextView tvTitle;

  /**
   * These fields are protected so the subclass setters can store into them. Each getter returns
   * null until its setter has run.
   */
  @Bindable
  protected Style mStyle;

  @Bindable
  protected RedeemPointsDialog mDialog;

  @Bindable
  protected Guest mGuest;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view argument lands in the field of
   * the same name, so callers must keep this parameter order; many of the parameters share a type,
   * so a swapped argument would still compile.
   */
  protected RedeemPointsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btCancel, CustomButton btConfirm, EditText etAmount, EditText etCode,
      EditText etComment, EditText etDay, EditText etMonth, EditText etTable, EditText etYear,
      Spinner spinnerAmount, TextView tvAmount, TextView tvDateText, TextView tvTableSectionText,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.etAmount = etAmount;
    this.etCode = etCode;
    this.etComment = etComment;
    this.etDay = etDay;
    this.etMonth = etMonth;
    this.etTable = etTable;
    this.etYear = etYear;
    this.spinnerAmount = spinnerAmount;
    this.tvAmount = tvAmount;
    this.tvDateText = tvDateText;
    this.tvTableSectionText = tvTableSectionText;
    this.tvTitle = tvTitle;
  }

  /**
   * This setter is abstract, so how the style is stored and applied is left to the subclass.
   * getStyle only reads mStyle back.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setDialog(@Nullable RedeemPointsDialog dialog);

  @Nullable
  public RedeemPointsDialog getDialog() {
    return mDialog;
  }

  public abstract void setGuest(@Nullable Guest guest);

  @Nullable
  public Guest getGuest() {
    return mGuest;
  }
}
