package com.ralderel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of ActivityHeaderBindingImpl (layout activity_header): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class ActivityHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvHeader;

  @Bindable
  protected Style mStyle;

  protected ActivityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHeader, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeader = llHeader;
    this.tvHeader = tvHeader;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
