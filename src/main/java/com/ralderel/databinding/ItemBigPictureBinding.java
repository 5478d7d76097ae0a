/*
 * Wraps one big-picture voucher row: nine views kept as final fields, and two bindable slots, the
 * Voucher being shown and the Style, that a concrete subclass fills and the getters return.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

/**
 * Abstract base of ItemBigPictureBindingImpl (layout item_big_picture): the views that class finds, as public fields in
 * the order its super call passes them, and the variables voucherModel, style it binds.
 */
public abstract class ItemBigPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHolder;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivVoucher;

  @NonNull
  public final LinearLayout llVoucherInfo;

  @NonNull
  public final RelativeLayout rlHolder;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvVoucherDate;

  @NonNull
  public final TextView tvVoucherDescription;

  @NonNull
  public final TextView tvVoucherName;

  /**
   * Starts null; getVoucherModel returns exactly the reference a subclass last stored, without
   * copying it.
   */
  @Bindable
  protected Voucher mVoucherModel;

  @Bindable
  protected Style mStyle;

  /**
   * Three ImageViews and four TextViews in this list share types, so argument order, not type,
   * decides which field gets which view.
   */
  protected ItemBigPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHolder, ImageView ivStar, ImageView ivVoucher, LinearLayout llVoucherInfo,
      RelativeLayout rlHolder, TextView tvCode, TextView tvVoucherDate,
      TextView tvVoucherDescription, TextView tvVoucherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHolder = ivHolder;
    this.ivStar = ivStar;
    this.ivVoucher = ivVoucher;
    this.llVoucherInfo = llVoucherInfo;
    this.rlHolder = rlHolder;
    this.tvCode = tvCode;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherDescription = tvVoucherDescription;
    this.tvVoucherName = tvVoucherName;
  }

  /**
   * Abstract: the subclass decides how the Voucher is stored and when the row rebinds.
   */
  public abstract void setVoucherModel(@Nullable Voucher voucherModel);

  @Nullable
  public Voucher getVoucherModel() {
    return mVoucherModel;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
