/*
 * Declares the abstract data binding for the sync-data loading screen. It holds the screen's
 * views, two included layouts exposed as nested bindings, and the Style and Guest variables.
 * Subclasses implement setStyle and setGuest and write mStyle and mGuest, which the getters
 * return. The static inflate and bind methods produce the concrete binding for the
 * activity_getsyncdata_loading layout. The overloads without a component pass the default data
 * binding component.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralderel.R;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;

public abstract class ActivityGetsyncdataLoadingBinding extends ViewDataBinding {
  /**
   * Nested binding for the included update blocker layout; its views are reached through this
   * field.
   */
  @NonNull
  public final UpdateBlockerLayoutBinding appBlockerLayout;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Nested binding for the included maintenance layout.
   */
  @NonNull
  public final MaintenanceLayoutBinding maintenanceLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView tvLoading;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Guest mGuest;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments are the
   * views found in the inflated layout.
   */
  protected ActivityGetsyncdataLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UpdateBlockerLayoutBinding appBlockerLayout,
      AppCompatImageView ivBackground, AppCompatImageView ivLogo,
      MaintenanceLayoutBinding maintenanceLayout, LinearProgressIndicator progressBar,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBlockerLayout = appBlockerLayout;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.maintenanceLayout = maintenanceLayout;
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
  }

  /**
   * Abstract, so each concrete binding decides how a new style is stored and scheduled for rebind.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setGuest(@Nullable Guest guest);

  @Nullable
  public Guest getGuest() {
    return mGuest;
  }

  @NonNull
  public static ActivityGetsyncdataLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller adds the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetsyncdataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGetsyncdataLoadingBinding>inflateInternal(inflater,
       R.layout.activity_getsyncdata_loading, null, false, component);
  }

  @NonNull
  public static ActivityGetsyncdataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetsyncdataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetsyncdataLoadingBinding>inflateInternal(inflater, R.layout.activity_getsyncdata_loading, parent, attachToParent, component);
  }

  public static ActivityGetsyncdataLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetsyncdataLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind method which binding to create for the view; the result is
    // cast to this type.
    return (ActivityGetsyncdataLoadingBinding)bind(component, view, R.layout.activity_getsyncdata_loading);
  }
}
