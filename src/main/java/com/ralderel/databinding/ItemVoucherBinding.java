/*
 * Declares the typed view fields and the two bindable variables, a Voucher and a Style, for the
 * voucher card layout. The setters are left abstract for the implementation. Every static inflate
 * and bind method routes through ViewDataBinding with R.layout.item_voucher, passing the default
 * DataBindingComponent unless one is supplied. The getters only return the stored fields, so they
 * reflect the last value passed to the matching setter.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

public abstract class ItemVoucherBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvVoucher;

  @NonNull
  public final AppCompatImageView ivVoucher;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final TextView tvVoucherDescription;

  @NonNull
  public final TextView tvVoucherTitle;

  @NonNull
  public final TextView tvVoucherValue;

  /**
   * The implementation writes this in setVoucherModel and reads it in executeBindings;
   * getVoucherModel returns it unchanged.
   */
  @Bindable
  protected Voucher mVoucherModel;

  /**
   * Written by setStyle in the implementation, which also observes it for property changes.
   */
  @Bindable
  protected Style mStyle;

  /**
   * _localFieldCount tells the base class how many observable variables it must track.
   */
  protected ItemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvVoucher, AppCompatImageView ivVoucher, LinearLayout llBase,
      TextView tvVoucherDescription, TextView tvVoucherTitle, TextView tvVoucherValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvVoucher = cvVoucher;
    this.ivVoucher = ivVoucher;
    this.llBase = llBase;
    this.tvVoucherDescription = tvVoucherDescription;
    this.tvVoucherTitle = tvVoucherTitle;
    this.tvVoucherValue = tvVoucherValue;
  }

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

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; a null root leaves it
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherBinding>inflateInternal(inflater, R.layout.item_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is unattached.
    return ViewDataBinding.<ItemVoucherBinding>inflateInternal(inflater, R.layout.item_voucher, null, false, component);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of the item_voucher layout; the result is cast
    // to this type.
    return (ItemVoucherBinding)bind(component, view, R.layout.item_voucher);
  }
}
