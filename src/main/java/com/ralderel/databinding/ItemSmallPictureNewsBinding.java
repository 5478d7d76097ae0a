/*
 * Exposes the four text views of a news row, and holds a News item and a Style for a subclass to
 * bind into them. The constructor forwards the root and field count to ViewDataBinding, then
 * assigns the texts. The bound values are written by abstract setters and read back by plain
 * getters.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.ralderel.model.News;

/**
 * Binding for item_small_picture_news as the news adapters use it: the four texts and the news
 * item and style variables.
 */
public abstract class ItemSmallPictureNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvVoucherDate;

  @NonNull
  public final TextView tvVoucherDescription;

  @NonNull
  public final TextView tvVoucherName;

  /**
   * Holds a News, not a Voucher, despite the field name. The getter returns it unchanged, or null
   * before any set.
   */
  @Bindable
  protected News mVoucherModel;

  @Bindable
  protected Style mStyle;

  /**
   * All four views are TextViews, so their order here is checked by nothing but position.
   */
  protected ItemSmallPictureNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCode, TextView tvVoucherDate, TextView tvVoucherDescription,
      TextView tvVoucherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCode = tvCode;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherDescription = tvVoucherDescription;
    this.tvVoucherName = tvVoucherName;
  }

  /**
   * The subclass decides how a News item reaches the four text views.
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
}
