/*
 * Declares the opening-hour row binding's public surface: two text views, the bindable style, font
 * color and background color with getters, and abstract setters. The static inflate and bind
 * methods create or attach the binding for R.layout.item_opening_hour. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that do the work.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class ItemOpeningHourBinding extends ViewDataBinding {
  @Bindable
  protected Style mStyle;

  @Bindable
  protected Integer mFontColor;

  @Bindable
  protected Integer mBackgroundColor;

  public final AppCompatTextView tvDay;

  public final AppCompatTextView tvHours;

  protected ItemOpeningHourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDay, AppCompatTextView tvHours) {
    // _localFieldCount is passed straight to ViewDataBinding; the two views come from the subclass
    // after it maps the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
    this.tvHours = tvHours;
  }

  public abstract void setStyle(@Nullable Style style);

  public abstract void setFontColor(@Nullable Integer fontColor);

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @Nullable
  public Integer getFontColor() {
    return mFontColor;
  }

  @Nullable
  public Integer getBackgroundColor() {
    return mBackgroundColor;
  }

  @NonNull
  public static ItemOpeningHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemOpeningHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ItemOpeningHourBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_opening_hour, null, false, bindingComponent);
  }

  @NonNull
  public static ItemOpeningHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemOpeningHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root as it is created.
    return (ItemOpeningHourBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_opening_hour, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemOpeningHourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemOpeningHourBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from item_opening_hour, cast to this type.
    return (ItemOpeningHourBinding) bind(bindingComponent, view, R.layout.item_opening_hour);
  }
}
