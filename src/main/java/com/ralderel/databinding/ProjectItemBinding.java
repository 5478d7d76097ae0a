package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralderel.model.Style;

/**
 * Abstract base of ProjectItemBindingImpl (layout project_item): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class ProjectItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final RoundedImageView ivLogo;

  @Bindable
  protected Style mStyle;

  protected ProjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, AppCompatImageView ivFavourite, RoundedImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivFavourite = ivFavourite;
    this.ivLogo = ivLogo;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
