/*
 * Declares the view fields and two bindable variables, a News model and a Style, for the
 * item_big_picture_news layout, plus static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The setters are abstract, so
 * pushing a changed variable into the views is left to the subclass those factories return.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;
import com.ralderel.model.News;

public abstract class ItemBigPictureNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHolder;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final AppCompatImageView ivVoucher;

  @NonNull
  public final AppCompatImageView ivYoutube;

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

  @NonNull
  public final AppCompatTextView tvVouchersCount;

  /**
   * Typed as News despite its name; getVoucherModel returns this field as is.
   */
  @Bindable
  protected News mVoucherModel;

  @Bindable
  protected Style mStyle;

  protected ItemBigPictureNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHolder, AppCompatImageView ivStar, AppCompatImageView ivVoucher,
      AppCompatImageView ivYoutube, LinearLayout llVoucherInfo, RelativeLayout rlHolder,
      TextView tvCode, TextView tvVoucherDate, TextView tvVoucherDescription, TextView tvVoucherName,
      AppCompatTextView tvVouchersCount) {
    // _localFieldCount tells the base class how many observable slots the subclass registers; the
    // views are stored in the order they are passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHolder = ivHolder;
    this.ivStar = ivStar;
    this.ivVoucher = ivVoucher;
    this.ivYoutube = ivYoutube;
    this.llVoucherInfo = llVoucherInfo;
    this.rlHolder = rlHolder;
    this.tvCode = tvCode;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherDescription = tvVoucherDescription;
    this.tvVoucherName = tvVoucherName;
    this.tvVouchersCount = tvVouchersCount;
  }

  public abstract void setVoucherModel(@Nullable News voucherModel);

  @Nullable
  public News getVoucherModel() {
    return mVoucherModel;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ItemBigPictureNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigPictureNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBigPictureNewsBinding>inflateInternal(inflater, R.layout.item_big_picture_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigPictureNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigPictureNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBigPictureNewsBinding>inflateInternal(inflater, R.layout.item_big_picture_news, null, false, component);
  }

  public static ItemBigPictureNewsBinding bind(@NonNull View view) {
    // Binds an already inflated view, which has to come from item_big_picture_news, the layout id
    // passed below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigPictureNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (ItemBigPictureNewsBinding)bind(component, view, R.layout.item_big_picture_news);
  }
}
