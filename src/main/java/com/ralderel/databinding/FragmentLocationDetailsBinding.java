/*
 * Gives the location details screen typed handles to its favourite, mail and phone rows, the logo
 * and social icons, the opening-hours toggle, two opening-hours lists and a bindable style. A
 * subclass passes eighteen found views to the constructor, which stores each one in the field of
 * the same name. inflate instead creates the whole layout through the data binding runtime,
 * unattached. The views are final and fixed after construction, while the style stays null until
 * setStyle is called.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.R;
import com.ralderel.model.Style;

/**
 * Binding for fragment_location_details as LocationDetailsFragment uses it: the contact rows,
 * social icons, opening hours lists and the style variable.
 */
public abstract class FragmentLocationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFav;

  @NonNull
  public final ConstraintLayout clMail;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivMail;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivShowOpeningHours;

  @NonNull
  public final AppCompatImageView ivTripadvisor;

  @NonNull
  public final AppCompatImageView ivTwitter;

  @NonNull
  public final AppCompatImageView ivZomato;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rvOpeningAllHours;

  @NonNull
  public final RecyclerView rvOpeningTodayHours;

  @NonNull
  public final TextView tvOpeningHours;

  /**
   * Null until the subclass setter stores a style.
   */
  @Bindable
  protected Style mStyle;

  protected FragmentLocationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFav, ConstraintLayout clMail,
      ConstraintLayout clMain, ConstraintLayout clPhone, AppCompatImageView ivFacebook,
      AppCompatImageView ivFav, AppCompatImageView ivInstagram, AppCompatImageView ivLogo,
      AppCompatImageView ivMail, AppCompatImageView ivPhone, AppCompatImageView ivShowOpeningHours,
      AppCompatImageView ivTripadvisor, AppCompatImageView ivTwitter, AppCompatImageView ivZomato,
      LinearLayout llMain, RecyclerView rvOpeningAllHours, RecyclerView rvOpeningTodayHours,
      TextView tvOpeningHours) {
    // Ten arguments share the type AppCompatImageView and four share ConstraintLayout, so the
    // compiler cannot catch a swapped pair. The subclass's argument order must match this list
    // exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFav = clFav;
    this.clMail = clMail;
    this.clMain = clMain;
    this.clPhone = clPhone;
    this.ivFacebook = ivFacebook;
    this.ivFav = ivFav;
    this.ivInstagram = ivInstagram;
    this.ivLogo = ivLogo;
    this.ivMail = ivMail;
    this.ivPhone = ivPhone;
    this.ivShowOpeningHours = ivShowOpeningHours;
    this.ivTripadvisor = ivTripadvisor;
    this.ivTwitter = ivTwitter;
    this.ivZomato = ivZomato;
    this.llMain = llMain;
    this.rvOpeningAllHours = rvOpeningAllHours;
    this.rvOpeningTodayHours = rvOpeningTodayHours;
    this.tvOpeningHours = tvOpeningHours;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component registered in DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root to
    // its container. The layout's root params are not resolved against any parent here.
    return ViewDataBinding.<FragmentLocationDetailsBinding>inflateInternal(inflater, R.layout.fragment_location_details, null, false, component);
  }
}
