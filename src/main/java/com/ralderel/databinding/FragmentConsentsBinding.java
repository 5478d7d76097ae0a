/*
 * Declares the binding for the consents layout, which holds one bindable Style that subclasses set
 * and getStyle returns. The static inflate and bind methods without a component argument pass
 * DataBindingUtil's default component to their deprecated twins. Those twins call inflateInternal
 * or bind with R.layout.fragment_consents and return the result typed as this class.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class FragmentConsentsBinding extends ViewDataBinding {
  @Bindable
  protected Style mStyle;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the implementation in
   * this document passes 1.
   */
  protected FragmentConsentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentsBinding>inflateInternal(inflater, R.layout.fragment_consents, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentsBinding>inflateInternal(inflater, R.layout.fragment_consents, null, false, component);
  }

  @NonNull
  public static FragmentConsentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_consents; the cast expects a
    // binding of this type back.
    return (FragmentConsentsBinding)bind(component, view, R.layout.fragment_consents);
  }
}
