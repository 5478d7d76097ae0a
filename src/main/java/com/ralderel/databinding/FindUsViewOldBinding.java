/*
 * Abstract data-binding type for the find_us_view_old layout, exposing locationMap,
 * tvLocationAddress and a bindable Style. Its static inflate and bind methods defer to
 * ViewDataBinding, which inflates or wraps the view and returns the binding for it, cast here to
 * this type. FindUsViewOldBindingImpl supplies setStyle, which stores into mStyle, and getStyle
 * reads that field.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class FindUsViewOldBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView locationMap;

  @NonNull
  public final TextView tvLocationAddress;

  /**
   * Null until setStyle stores a value; getStyle returns it as is.
   */
  @Bindable
  protected Style mStyle;

  protected FindUsViewOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView locationMap, TextView tvLocationAddress) {
    // _localFieldCount sets how many local fields the base class can observe;
    // FindUsViewOldBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.locationMap = locationMap;
    this.tvLocationAddress = tvLocationAddress;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FindUsViewOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component held by DataBindingUtil, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindUsViewOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, so the result is the binding created for
    // this layout, not a plain view. When attachToParent is true, the view is added to parent.
    return ViewDataBinding.<FindUsViewOldBinding>inflateInternal(inflater, R.layout.find_us_view_old, parent, attachToParent, component);
  }

  @NonNull
  public static FindUsViewOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindUsViewOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FindUsViewOldBinding>inflateInternal(inflater, R.layout.find_us_view_old, null, false, component);
  }

  public static FindUsViewOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindUsViewOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the binding for view. The cast throws
    // ClassCastException if that binding is of another type.
    return (FindUsViewOldBinding)bind(component, view, R.layout.find_us_view_old);
  }
}
