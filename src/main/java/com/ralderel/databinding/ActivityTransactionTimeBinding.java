package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of ActivityTransactionTimeBindingImpl (layout activity_transaction_time): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class ActivityTransactionTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTransactionTime;

  @Bindable
  protected Style mStyle;

  protected ActivityTransactionTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTransactionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTransactionTime = tvTransactionTime;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
