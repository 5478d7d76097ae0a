/*
 * Declares the binding for the tier_item layout: the six views it exposes, the bindable Style and
 * static factories that inflate or bind the layout. The overloads without a component pass
 * DataBindingUtil's default component to those that take one. Those overloads hand the work to
 * ViewDataBinding's inflateInternal or bind with the tier_item layout id, while a subclass
 * supplies setStyle and the rebinding.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class TierItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivDot;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvPointsRange;

  @NonNull
  public final TextView tvTierName;

  @NonNull
  public final View vSeparator;

  // variables
  @Bindable
  protected Style mStyle;

  /**
   * Subclasses pass the views they found in the layout; _localFieldCount sets how many observed
   * objects the binding can track.
   */
  protected TierItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, AppCompatImageView ivDot, TextView tvBenefits,
      TextView tvPointsRange, TextView tvTierName, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivDot = ivDot;
    this.tvBenefits = tvBenefits;
    this.tvPointsRange = tvPointsRange;
    this.tvTierName = tvTierName;
    this.vSeparator = vSeparator;
  }

  /**
   * Implementations store the style in mStyle and schedule a rebind, so getStyle returns what was
   * last set.
   */
  public abstract void setStyle(@Nullable Style Style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static TierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TierItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TierItemBinding>inflateInternal(inflater, R.layout.tier_item, root, attachToRoot, component);
  }

  @NonNull
  public static TierItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TierItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<TierItemBinding>inflateInternal(inflater, R.layout.tier_item, null, false, component);
  }

  public static TierItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TierItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the tier_item layout for this cast to hold.
    return (TierItemBinding)bind(component, view, R.layout.tier_item);
  }
}
