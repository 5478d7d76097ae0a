/*
 * Carries no view handles, only the bindable style. The subclass supplies its setter, and the
 * getter returns the last value set, or null before any.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Binding for fragment_activity as ActivityFragment uses it: only the style variable.
 */
public abstract class FragmentActivityBinding extends ViewDataBinding {
  @Bindable
  protected Style mStyle;

  /**
   * Passes the local field count straight through, since there are no views to store.
   */
  protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
