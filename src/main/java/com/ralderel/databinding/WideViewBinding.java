/*
 * Abstract binding for the wide_view layout that exposes its RecyclerView and a bindable Style;
 * the subclass decides what setStyle does. Every static factory hands off to ViewDataBinding:
 * inflate goes through inflateInternal with R.layout.wide_view, and bind goes through the
 * layout-id lookup. The overloads that take no component pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class WideViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvUdfListWide;

  @Bindable
  protected Style mStyle;

  protected WideViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvUdfListWide) {
    // _localFieldCount sizes the superclass table of observable field registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUdfListWide = rvUdfListWide;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static WideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding made for this layout; with attachToRoot true, the inflated view is also
    // added to root.
    return ViewDataBinding.<WideViewBinding>inflateInternal(inflater, R.layout.wide_view, root, attachToRoot, component);
  }

  @NonNull
  public static WideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WideViewBinding>inflateInternal(inflater, R.layout.wide_view, null, false, component);
  }

  public static WideViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WideViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from wide_view.
    return (WideViewBinding)bind(component, view, R.layout.wide_view);
  }
}
