/*
 * Declares typed handles for the spinning_wheel_section layout's image and container views, plus
 * one Style variable. Static inflate and bind factories return the subclass mapped to that layout.
 * The abstract setStyle leaves storage to the subclass, and getStyle returns the mStyle field that
 * the subclass writes.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class SpinningWheelSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSpinningWheel;

  @NonNull
  public final ConstraintLayout rlContainer;

  /**
   * Null until setStyle stores a value.
   */
  @Bindable
  protected Style mStyle;

  /**
   * The views are stored in parameter order, so a subclass must pass the image first and the
   * container second.
   */
  protected SpinningWheelSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSpinningWheel, ConstraintLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSpinningWheel = ivSpinningWheel;
    this.rlContainer = rlContainer;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  /**
   * Delegates with the default binding component. With attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SpinningWheelSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without `component` parameter instead.
   *
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static SpinningWheelSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinningWheelSectionBinding>inflateInternal(inflater, R.layout.spinning_wheel_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, like passing null and false.
   */
  @NonNull
  public static SpinningWheelSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without `component` parameter instead.
   *
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static SpinningWheelSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpinningWheelSectionBinding>inflateInternal(inflater, R.layout.spinning_wheel_section, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static SpinningWheelSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without `component` parameter instead.
   *
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static SpinningWheelSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from spinning_wheel_section.
    return (SpinningWheelSectionBinding)bind(component, view, R.layout.spinning_wheel_section);
  }
}
