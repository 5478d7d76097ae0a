/*
 * Keeps six views of a prize category row, including a progress bar and a rounded logo image, as
 * final fields, and one bindable Style slot written by a subclass and read by getStyle.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralderel.model.Style;

/**
 * Abstract base of ItemPrizeCategorieSectionBindingImpl (layout item_prize_categorie_section): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class ItemPrizeCategorieSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFavourite;

  /**
   * RoundedImageView comes from the makeramen library and extends ImageView, so standard ImageView
   * calls work on it.
   */
  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Despite the rv prefix, both this and rvPrizeCategoryContent are RelativeLayouts, not
   * RecyclerViews.
   */
  @NonNull
  public final RelativeLayout rvPriceCategory;

  @NonNull
  public final RelativeLayout rvPrizeCategoryContent;

  @NonNull
  public final TextView tvPrizeCategoryName;

  @Bindable
  protected Style mStyle;

  /**
   * Two RelativeLayouts share a type, so argument order alone separates rvPriceCategory from
   * rvPrizeCategoryContent.
   */
  protected ItemPrizeCategorieSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivFavourite, RoundedImageView ivLogo,
      ProgressBar progressBar, RelativeLayout rvPriceCategory,
      RelativeLayout rvPrizeCategoryContent, TextView tvPrizeCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavourite = ivFavourite;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.rvPriceCategory = rvPriceCategory;
    this.rvPrizeCategoryContent = rvPrizeCategoryContent;
    this.tvPrizeCategoryName = tvPrizeCategoryName;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
