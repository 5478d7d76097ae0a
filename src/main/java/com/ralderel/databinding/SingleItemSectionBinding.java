/*
 * Declares the abstract data binding for a section layout with an ImageView inside a
 * ConstraintLayout, holding both views and a bindable Style. Subclasses supply setStyle, and
 * getStyle returns whatever mStyle holds. The static overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call the
 * ViewDataBinding helpers with this layout's id.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class SingleItemSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSingleItem;

  @NonNull
  public final ConstraintLayout rlContainer;

  @Bindable
  protected Style mStyle;

  protected SingleItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSingleItem, ConstraintLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSingleItem = ivSingleItem;
    this.rlContainer = rlContainer;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static SingleItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding. With attachToParent false, as
    // the overload below always passes, the view comes back detached.
    return ViewDataBinding.<SingleItemSectionBinding>inflateInternal(inflater, R.layout.single_item_section, parent, attachToParent, component);
  }

  @NonNull
  public static SingleItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleItemSectionBinding>inflateInternal(inflater, R.layout.single_item_section, null, false, component);
  }

  @NonNull
  public static SingleItemSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleItemSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind to this type; the layout id tells it which
    // binding to build for the view.
    return (SingleItemSectionBinding)bind(component, view, R.layout.single_item_section);
  }
}
