/*
 * Declares the profile screen binding: public fields for a fragment container, a tab layout and
 * its two tab items, a bindable Style that subclasses apply in setStyle, and static factories. The
 * factories either inflate the fragment_profile layout or bind a view that is already inflated.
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView flProfileContainer;

  @NonNull
  public final TabItem tabItemAccount;

  @NonNull
  public final TabItem tabItemOverview;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Returned as stored by getStyle; it is null until a Style is set.
   */
  @Bindable
  protected Style mStyle;

  /**
   * The base class receives _localFieldCount, the number of observable slots the subclass
   * registers.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView flProfileContainer, TabItem tabItemAccount, TabItem tabItemOverview,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flProfileContainer = flProfileContainer;
    this.tabItemAccount = tabItemAccount;
    this.tabItemOverview = tabItemOverview;
    this.tabLayout = tabLayout;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  /**
   * Uses the default binding component and adds the inflated view to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params are applied.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding the library returns for this view belongs to the fragment_profile
   * layout.
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
