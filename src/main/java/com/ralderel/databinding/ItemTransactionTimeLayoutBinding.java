package com.ralderel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of ItemTransactionTimeLayoutBindingImpl (layout item_transaction_time_layout): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class ItemTransactionTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTransactionTime;

  @NonNull
  public final TextView tvInfo;

  @Bindable
  protected Style mStyle;

  protected ItemTransactionTimeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlTransactionTime, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTransactionTime = rlTransactionTime;
    this.tvInfo = tvInfo;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
