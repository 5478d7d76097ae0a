/*
 * Holds the views of a voucher dialog layout as final public fields and keeps the VoucherDialog,
 * the Voucher and the Style for a subclass to bind. The setters are abstract. The getters only
 * return the stored values, which are null until set.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.VoucherDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

/**
 * Abstract base of VoucherDialogBindingImpl (layout voucher_dialog): the views that class finds, as public fields in
 * the order its super call passes them, and the variables dialog, voucher, style it binds.
 */
public abstract class VoucherDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btRedeem;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvVoucherStatus;

  @NonNull
  public final CardView viewCancel;

  /**
   * These fields are protected rather than private so the subclass setters can write them; nothing
   * in this class assigns them.
   */
  @Bindable
  protected VoucherDialog mDialog;

  @Bindable
  protected Voucher mVoucher;

  @Bindable
  protected Style mStyle;

  /**
   * The eight views are assigned to the fields of the same name in parameter order. Callers must
   * pass them in exactly this order, since several share a type and a swap would compile.
   */
  protected VoucherDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btRedeem, AppCompatImageView ivCancel, AppCompatImageView ivImage,
      TextView tvDescription, TextView tvTitle, TextView tvValue, TextView tvVoucherStatus,
      CardView viewCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRedeem = btRedeem;
    this.ivCancel = ivCancel;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvVoucherStatus = tvVoucherStatus;
    this.viewCancel = viewCancel;
  }

  /**
   * How the dialog is stored and applied to the views is left to the subclass.
   */
  public abstract void setDialog(@Nullable VoucherDialog dialog);

  @Nullable
  public VoucherDialog getDialog() {
    return mDialog;
  }

  public abstract void setVoucher(@Nullable Voucher voucher);

  @Nullable
  public Voucher getVoucher() {
    return mVoucher;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
