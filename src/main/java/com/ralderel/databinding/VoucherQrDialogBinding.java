/*
 * Declares the view fields and bindable variables of the voucher QR dialog layout, together with
 * the static factories that create its binding. Each inflate overload ends in inflateInternal with
 * R.layout.voucher_qr_dialog, and each bind overload ends in bind with the same layout. When no
 * component is given, DataBindingUtil.getDefaultComponent() is used. The view fields are fixed at
 * construction. The three setters are left abstract for a subclass, while the getters return
 * whatever mVoucher, mStyle and mDialog currently hold.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.dialogs.VoucherQRDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

/**
 * Every view field is final and non-null, assigned once from the views the subclass maps out of
 * the inflated tree.
 */
public abstract class VoucherQrDialogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cvImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivImage;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsv;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvValue;

  @NonNull
  public final android.widget.TextView tvVoucherStatus;

  @NonNull
  public final androidx.cardview.widget.CardView viewCancel;

  /**
   * The bindable variables read back by the getters below. This class never writes them; only
   * subclass setters do.
   */
  @Bindable
  protected Voucher mVoucher;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected VoucherQRDialog mDialog;

  /**
   * _localFieldCount tells the parent how many observable fields the subclass tracks. The views
   * arrive already cast, so a view type that does not match fails in the subclass before this
   * constructor runs.
   */
  protected VoucherQrDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvImage, androidx.appcompat.widget.AppCompatImageView ivCancel,
      androidx.appcompat.widget.AppCompatImageView ivImage, androidx.core.widget.NestedScrollView nsv,
      android.widget.TextView tvDate, android.widget.TextView tvDescription, android.widget.TextView tvTitle,
      android.widget.TextView tvValue, android.widget.TextView tvVoucherStatus,
      androidx.cardview.widget.CardView viewCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.ivCancel = ivCancel;
    this.ivImage = ivImage;
    this.nsv = nsv;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvVoucherStatus = tvVoucherStatus;
    this.viewCancel = viewCancel;
  }

  /**
   * Abstract so the subclass decides whether a new value also schedules a rebind.
   */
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

  public abstract void setDialog(@Nullable VoucherQRDialog dialog);

  @Nullable
  public VoucherQRDialog getDialog() {
    return mDialog;
  }

  /**
   * attachToRoot has the same meaning as in LayoutInflater: when true, the inflated tree is added
   * to root.
   */
  @NonNull
  public static VoucherQrDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts a binding component. The non-deprecated overloads reach it by
   * passing the default component.
   */
  @NonNull
  @Deprecated
  public static VoucherQrDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoucherQrDialogBinding>inflateInternal(inflater, R.layout.voucher_qr_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result anywhere.
   */
  @NonNull
  public static VoucherQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoucherQrDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VoucherQrDialogBinding>inflateInternal(inflater, R.layout.voucher_qr_dialog, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from voucher_qr_dialog instead of inflating a new
   * one.
   */
  @NonNull
  public static VoucherQrDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoucherQrDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (VoucherQrDialogBinding)bind(component, view, R.layout.voucher_qr_dialog);
  }
}
