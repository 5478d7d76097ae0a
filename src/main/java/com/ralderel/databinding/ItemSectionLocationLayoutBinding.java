/*
 * Declares the view fields and bindable variables for a location section row, and the static ways
 * to create it. The inflate overloads inflate the item_section_location_layout resource and the
 * bind overloads attach to an existing view. Each overload passes either the default component or
 * a given one. Concrete subclasses supply the three abstract setters. The getters return the
 * protected fields, which these setters are meant to assign.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.compontent.SquareRelativeLayout;
import com.ralderel.fragments.brandFragment.BrandListFragment;
import com.ralderel.model.Location;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemSectionLocationLayoutBinding extends ViewDataBinding {
  /**
   * The three bindable fields are read by the getters below.
   */
  @Bindable
  protected BrandListFragment mBrandFragment;

  @Bindable
  protected Location mLocation;

  @Bindable
  protected Style mStyle;

  public final RoundedImageView ivLogo;

  public final ProgressBar progressBar;

  public final SquareRelativeLayout rvAccountPlace;

  public final TextView tvLocationName;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses; the four
   * views arrive already located by the subclass.
   */
  protected ItemSectionLocationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivLogo, ProgressBar progressBar,
      SquareRelativeLayout rvAccountPlace, TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.rvAccountPlace = rvAccountPlace;
    this.tvLocationName = tvLocationName;
  }

  public abstract void setBrandFragment(BrandListFragment brandFragment);

  public BrandListFragment getBrandFragment() {
    return mBrandFragment;
  }

  public abstract void setLocation(Location location);

  public Location getLocation() {
    return mLocation;
  }

  public abstract void setStyle(Style style);

  public Style getStyle() {
    return mStyle;
  }

  public static ItemSectionLocationLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectionLocationLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSectionLocationLayoutBinding>inflateInternal(inflater, R.layout.item_section_location_layout, root, attachToRoot, component);
  }

  public static ItemSectionLocationLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectionLocationLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the row is inflated without being attached to any
    // parent.
    return ViewDataBinding.<ItemSectionLocationLayoutBinding>inflateInternal(inflater, R.layout.item_section_location_layout, null, false, component);
  }

  public static ItemSectionLocationLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectionLocationLayoutBinding bind(View view, Object component) {
    // The layout id tells the base bind which binding to create for the view; the result is cast
    // to this type.
    return (ItemSectionLocationLayoutBinding)bind(component, view, R.layout.item_section_location_layout);
  }
}
