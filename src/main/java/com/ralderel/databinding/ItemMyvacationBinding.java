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
 * Abstract base of ItemMyvacationBindingImpl (layout item_myvacation): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class ItemMyvacationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBase;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected Style mStyle;

  protected ItemMyvacationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlBase, TextView tvDate, TextView tvDays, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBase = rlBase;
    this.tvDate = tvDate;
    this.tvDays = tvDays;
    this.tvType = tvType;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
