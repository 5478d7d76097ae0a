package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of FavouritesSectionBindingImpl (layout favourites_section): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class FavouritesSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFavourites;

  @NonNull
  public final ConstraintLayout rlContainer;

  @Bindable
  protected Style mStyle;

  protected FavouritesSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFavourites, ConstraintLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavourites = ivFavourites;
    this.rlContainer = rlContainer;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
