/*
 * Declares the typed view fields and the bindable Style and Guest of the main activity layout,
 * plus the static factories that create or attach a binding for that layout. Every inflate
 * overload ends in inflateInternal with the activity_main layout id, and bind reaches the
 * library's bind with the same id. The concrete subclass supplies setStyle and setGuest, which
 * decide how new values reach the views. Each view reference is final and set once in the
 * constructor.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field holds the view passed to the constructor and is marked non-null.
   */
  @NonNull
  public final ConstraintLayout clOffline;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clWelcomeAnimation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivWelcomeBackground;

  @NonNull
  public final BottomNavigationView navBottom;

  @NonNull
  public final RelativeLayout rlBase;

  @NonNull
  public final ConstraintLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final AppCompatTextView tvOffline;

  @NonNull
  public final View vIsTest;

  @NonNull
  public final LottieAnimationView welcomeAnimation;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Guest mGuest;

  /**
   * _localFieldCount sizes the table of observed objects that subclasses fill through
   * updateRegistration; the remaining arguments are stored unchanged.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOffline, ConstraintLayout clSearch, ConstraintLayout clWelcomeAnimation,
      DrawerLayout drawerLayout, AppCompatEditText etSearch, FrameLayout flContainer,
      AppCompatImageView ivBackground, AppCompatImageView ivDelete, AppCompatImageView ivSearch,
      AppCompatImageView ivWelcomeBackground, BottomNavigationView navBottom,
      RelativeLayout rlBase, ConstraintLayout rlToolbar, Toolbar toolbar, TextView toolbarText,
      AppCompatTextView tvOffline, View vIsTest, LottieAnimationView welcomeAnimation) {
    // The superclass constructor must run first; the view fields are then set in argument order.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOffline = clOffline;
    this.clSearch = clSearch;
    this.clWelcomeAnimation = clWelcomeAnimation;
    this.drawerLayout = drawerLayout;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.ivBackground = ivBackground;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.ivWelcomeBackground = ivWelcomeBackground;
    this.navBottom = navBottom;
    this.rlBase = rlBase;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.tvOffline = tvOffline;
    this.vIsTest = vIsTest;
    this.welcomeAnimation = welcomeAnimation;
  }

  /**
   * Abstract so the subclass decides whether to observe the style and mark itself dirty; getStyle
   * only returns the stored field.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  /**
   * Same split as setStyle: the subclass stores the guest, and getGuest returns the stored field.
   */
  public abstract void setGuest(@Nullable Guest guest);

  @Nullable
  public Guest getGuest() {
    return mGuest;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main and returns its binding; the type argument fixes the
    // returned type.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.ralderel.R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.ralderel.R.layout.activity_main, null, false, component);
  }

  /**
   * For a view already inflated from activity_main, using the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main; the layout id tells the library
    // which binding to build.
    return (ActivityMainBinding)bind(component, view, com.ralderel.R.layout.activity_main);
  }
}
