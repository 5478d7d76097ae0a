/*
 * Declares the typed binding for the layout item_big_picture_news_section. It holds the row's
 * views as final fields and the News model and Style as bindable fields, and a concrete subclass
 * supplies the setters and the binding logic. The static inflate and bind methods pass the work to
 * ViewDataBinding and cast the result to this type. They use DataBindingUtil's default component
 * unless a component is passed in.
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

public abstract class ItemBigPictureNewsSectionBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written by the subclass's setVoucherModel and returned as stored by getVoucherModel.
   */
  @Bindable
  protected News mVoucherModel;

  @Bindable
  protected Style mStyle;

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
  public final RelativeLayout rlMain;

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
   * _localFieldCount is passed to ViewDataBinding and sets how many observable slots the subclass
   * can register; the views are stored as given, in parameter order.
   */
  protected ItemBigPictureNewsSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivHolder, AppCompatImageView ivStar,
      AppCompatImageView ivVoucher, AppCompatImageView ivYoutube, LinearLayout llVoucherInfo,
      RelativeLayout rlHolder, RelativeLayout rlMain, TextView tvCode, TextView tvVoucherDate,
      TextView tvVoucherDescription, TextView tvVoucherName, AppCompatTextView tvVouchersCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHolder = ivHolder;
    this.ivStar = ivStar;
    this.ivVoucher = ivVoucher;
    this.ivYoutube = ivYoutube;
    this.llVoucherInfo = llVoucherInfo;
    this.rlHolder = rlHolder;
    this.rlMain = rlMain;
    this.tvCode = tvCode;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherDescription = tvVoucherDescription;
    this.tvVoucherName = tvVoucherName;
    this.tvVouchersCount = tvVouchersCount;
  }

  /**
   * The subclass decides how storing the model marks the binding dirty and schedules a rebind.
   */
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
  public static ItemBigPictureNewsSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigPictureNewsSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root together with attachToRoot lets the layout parameters come from the parent
    // while attaching the view to it stays optional.
    return ViewDataBinding.<ItemBigPictureNewsSectionBinding>inflateInternal(inflater, R.layout.item_big_picture_news_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigPictureNewsSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigPictureNewsSectionBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ItemBigPictureNewsSectionBinding>inflateInternal(inflater, R.layout.item_big_picture_news_section, null, false, component);
  }

  @NonNull
  public static ItemBigPictureNewsSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigPictureNewsSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class registered for this layout id, so the cast holds only for a
    // view inflated from item_big_picture_news_section.
    return (ItemBigPictureNewsSectionBinding)bind(component, view, R.layout.item_big_picture_news_section);
  }
}
