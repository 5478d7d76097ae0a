/*
 * declares the view references and bindable variables for a brand list item, plus static factories
 * that create one; the concrete subclass supplies the setters and binding logic. inflate builds
 * the view from R.layout.item_brand and bind attaches to a view that already exists, each with an
 * explicit binding component or with DataBindingUtil's default.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.compontent.CircularTextView;
import com.ralderel.fragments.brandFragment.BrandListFragment;
import com.ralderel.model.Location;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemBrandBinding extends ViewDataBinding {
  @NonNull
  public final CircularTextView badge;

  @NonNull
  public final ConstraintLayout clBrandContent;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CardView cvBrand;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView tvLocationName;

  /**
   * fragment, location and style are held here and read back through the getters; only subclasses
   * write them, through the abstract setters.
   */
  @Bindable
  protected BrandListFragment mBrandFragment;

  @Bindable
  protected Location mLocation;

  @Bindable
  protected Style mStyle;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers; the
   * views are stored as given, with no null checks.
   */
  protected ItemBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularTextView badge, ConstraintLayout clBrandContent, ConstraintLayout clMain,
      CardView cvBrand, AppCompatImageView ivFavourite, RoundedImageView ivLogo,
      TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.clBrandContent = clBrandContent;
    this.clMain = clMain;
    this.cvBrand = cvBrand;
    this.ivFavourite = ivFavourite;
    this.ivLogo = ivLogo;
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
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // these overloads pass the default component, so the deprecated forms are needed only to
    // choose a specific component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrandBinding>inflateInternal(inflater, R.layout.item_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // with no parent and attachToRoot false, the new view is not attached; the caller must add it
    // to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBrandBinding>inflateInternal(inflater, R.layout.item_brand, null, false, component);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // binds a view already inflated from R.layout.item_brand and casts the returned binding to
    // this type.
    return (ItemBrandBinding)bind(component, view, R.layout.item_brand);
  }
}
