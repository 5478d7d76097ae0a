/*
 * Declares the typed handle to the wide location item. It holds three view references (the logo,
 * the root layout and the name), all fixed by the constructor, plus brand fragment, location and
 * style variables whose setters a subclass supplies. Getters read the protected fields and stay
 * null until a setter runs. Static inflate overloads build the view tree from
 * R.layout.item_location_layout_wide, with or without a parent, and bind overloads attach the
 * binding to a view that already exists. The overloads without a component use DataBindingUtil's
 * default.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.fragments.brandFragment.BrandListFragment;
import com.ralderel.model.Location;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemLocationLayoutWideBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final RelativeLayout rvAccountPlace;

  @NonNull
  public final TextView tvLocationName;

  /**
   * Protected so the subclass setter can assign it; getBrandFragment returns it unchanged.
   */
  @Bindable
  protected BrandListFragment mBrandFragment;

  @Bindable
  protected Location mLocation;

  @Bindable
  protected Style mStyle;

  /**
   * The view arguments are stored as given; _localFieldCount goes to ViewDataBinding as the number
   * of observable variables the subclass may register.
   */
  protected ItemLocationLayoutWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivLogo, RelativeLayout rvAccountPlace, TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.rvAccountPlace = rvAccountPlace;
    this.tvLocationName = tvLocationName;
  }

  public abstract void setBrandFragment(@Nullable BrandListFragment brandFragment);

  @Nullable
  public BrandListFragment getBrandFragment() {
    return mBrandFragment;
  }

  public abstract void setLocation(@Nullable Location location);

  @Nullable
  public Location getLocation() {
    return mLocation;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ItemLocationLayoutWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationLayoutWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationLayoutWideBinding>inflateInternal(inflater, R.layout.item_location_layout_wide, parent, attachToParent, component);
  }

  @NonNull
  public static ItemLocationLayoutWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationLayoutWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root comes back detached, for the caller to place.
    return ViewDataBinding.<ItemLocationLayoutWideBinding>inflateInternal(inflater, R.layout.item_location_layout_wide, null, false, component);
  }

  public static ItemLocationLayoutWideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationLayoutWideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the wide layout.
    return (ItemLocationLayoutWideBinding)bind(component, view, R.layout.item_location_layout_wide);
  }
}
