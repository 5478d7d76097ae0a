/*
 * Holds no view fields, only a bindable Style slot that a subclass fills; the layout is reached
 * through the root view passed to the constructor.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Binding for item_header_layout: callers only set the style and read the root.
 */
public abstract class ItemHeaderLayoutBinding extends ViewDataBinding {
  @Bindable
  protected Style mStyle;

  protected ItemHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    // Returns null until a subclass assigns mStyle.
    return mStyle;
  }
}
