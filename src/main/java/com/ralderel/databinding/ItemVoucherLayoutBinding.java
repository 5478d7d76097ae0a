/*
 * Gives a voucher row's image, containers and four texts, and holds the Voucher and Style a
 * subclass binds into them. ViewDataBinding receives the root and field count first, then each
 * view is stored in a final field. Updates come through the abstract setters; the getters return
 * the fields as they stand.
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
 * Abstract base of ItemVoucherLayoutBindingImpl (layout item_voucher_layout): the views that class finds, as public fields in
 * the order its super call passes them, and the variables voucher, style it binds.
 */
public abstract class ItemVoucherLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final LinearLayout llMainVoucher;

  @NonNull
  public final RelativeLayout rlVoucher;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvVoucherName;

  /**
   * Returned by getVoucher() without a copy or check; it is null until setVoucher is implemented
   * and called.
   */
  @Bindable
  protected Voucher mVoucher;

  @Bindable
  protected Style mStyle;

  /**
   * tvDate, tvDiscount, tvValue and tvVoucherName share a type, so swapping any two in the
   * subclass's super call compiles but shows each text in the wrong view.
   */
  protected ItemVoucherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActivity, LinearLayout llMainVoucher, RelativeLayout rlVoucher, TextView tvDate,
      TextView tvDiscount, TextView tvValue, TextView tvVoucherName) {
    // Java requires this first. _localFieldCount is the number of observable fields
    // ViewDataBinding watches for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActivity = ivActivity;
    this.llMainVoucher = llMainVoucher;
    this.rlVoucher = rlVoucher;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvValue = tvValue;
    this.tvVoucherName = tvVoucherName;
  }

  /**
   * The subclass stores the voucher and schedules the row's rebinding.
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
}
