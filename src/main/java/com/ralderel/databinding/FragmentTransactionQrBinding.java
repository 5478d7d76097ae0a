package com.ralderel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of FragmentTransactionQrBindingImpl (layout fragment_transaction_qr): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class FragmentTransactionQrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final RelativeLayout rlVoucherListRoot;

  @NonNull
  public final TextView tvQrTip;

  @Bindable
  protected Style mStyle;

  protected FragmentTransactionQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBackground, AppCompatImageView ivQrCode,
      RelativeLayout rlVoucherListRoot, TextView tvQrTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivQrCode = ivQrCode;
    this.rlVoucherListRoot = rlVoucherListRoot;
    this.tvQrTip = tvQrTip;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
