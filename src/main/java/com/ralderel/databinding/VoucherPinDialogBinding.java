/*
 * Holds the views of the voucher PIN dialog as final public fields and keeps a Style, a
 * VoucherPinDialog and a Voucher for binding. VoucherPinDialog inflates it with DataBindingUtil
 * and sets all three values. It then reads style back through the getter to apply fonts, borders
 * and colours.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;
import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.VoucherPinDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Abstract base of VoucherPinDialogBindingImpl (layout voucher_pin_dialog): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style, dialog, voucher it binds.
 */
public abstract class VoucherPinDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btRedeem;

  /**
   * After a SUCCESS response, VoucherPinDialog hides clPin and shows clRedeemed, swapping the form
   * for the confirmation.
   */
  @NonNull
  public final ConstraintLayout clPin;

  @NonNull
  public final ConstraintLayout clRedeemed;

  @NonNull
  public final ConstraintLayout clViews;

  @NonNull
  public final AppCompatEditText etValue;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivRedeemVoucher;

  /**
   * validateInput compares the typed length with this view's itemCount, so the PIN must fill every
   * cell.
   */
  @NonNull
  public final OtpView otpPin;

  /**
   * Its selection sets the dialog's location, which validateInput requires before a PIN is
   * submitted.
   */
  @NonNull
  public final PowerSpinnerView spinnerLocation;

  /**
   * This label is visible only while etValue has text; otherwise it is INVISIBLE.
   */
  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserPin;

  @NonNull
  public final CardView viewCancel;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected VoucherPinDialog mDialog;

  /**
   * All three bound values are null until set. VoucherPinDialog sets them right after inflating,
   * before any getter is read.
   */
  @Bindable
  protected Voucher mVoucher;

  protected VoucherPinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btRedeem, ConstraintLayout clPin, ConstraintLayout clRedeemed,
      ConstraintLayout clViews, AppCompatEditText etValue, AppCompatImageView ivCancel,
      AppCompatImageView ivRedeemVoucher, OtpView otpPin, PowerSpinnerView spinnerLocation,
      TextView tvCurrency, TextView tvDescription, TextView tvInfo, TextView tvTitle,
      TextView tvUserPin, CardView viewCancel) {
    // Views are stored in parameter order into the fields of the same name. There are five
    // TextView and three ConstraintLayout parameters, so a swapped argument would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.btRedeem = btRedeem;
    this.clPin = clPin;
    this.clRedeemed = clRedeemed;
    this.clViews = clViews;
    this.etValue = etValue;
    this.ivCancel = ivCancel;
    this.ivRedeemVoucher = ivRedeemVoucher;
    this.otpPin = otpPin;
    this.spinnerLocation = spinnerLocation;
    this.tvCurrency = tvCurrency;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvUserPin = tvUserPin;
    this.viewCancel = viewCancel;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setDialog(@Nullable VoucherPinDialog dialog);

  @Nullable
  public VoucherPinDialog getDialog() {
    return mDialog;
  }

  public abstract void setVoucher(@Nullable Voucher voucher);

  @Nullable
  public Voucher getVoucher() {
    return mVoucher;
  }
}
