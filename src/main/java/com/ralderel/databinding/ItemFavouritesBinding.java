/*
 * Keeps eight views of a favourites row as final fields and three bindable slots, a boxed
 * background color, a Style and a boxed font color. A subclass writes the slots through the
 * abstract setters and the getters read them back unchanged.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of ItemFavouritesBindingImpl (layout item_favourites): the views that class finds, as public fields in
 * the order its super call passes them, and the variables backgroundColor, style, fontColor it binds.
 */
public abstract class ItemFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivFavouriteBrand;

  /**
   * Despite the ll prefix this is a ConstraintLayout, so LinearLayout-specific calls do not apply
   * to it.
   */
  @NonNull
  public final ConstraintLayout llBase;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Boxed Integer, so null means not set; reading it into an int without a null check throws
   * NullPointerException.
   */
  @Bindable
  protected Integer mBackgroundColor;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Integer mFontColor;

  /**
   * Two CardViews, two ConstraintLayouts, two image views and two TextViews: each pair shares a
   * type, so only argument position tells them apart and a swap still compiles.
   */
  protected ItemFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, CardView cv, CardView cvImage, AppCompatImageView ivFavourite,
      AppCompatImageView ivFavouriteBrand, ConstraintLayout llBase, TextView tvDescription,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.cv = cv;
    this.cvImage = cvImage;
    this.ivFavourite = ivFavourite;
    this.ivFavouriteBrand = ivFavouriteBrand;
    this.llBase = llBase;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  @Nullable
  public Integer getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  /**
   * Abstract like the other setters; getFontColor only returns the field, so the subclass is what
   * keeps mFontColor current.
   */
  public abstract void setFontColor(@Nullable Integer fontColor);

  @Nullable
  public Integer getFontColor() {
    return mFontColor;
  }
}
