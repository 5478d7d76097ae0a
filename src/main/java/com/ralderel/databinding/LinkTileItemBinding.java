package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of LinkTileItemBindingImpl (layout link_tile_item): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class LinkTileItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivLogo;

  @Bindable
  protected Style mStyle;

  protected LinkTileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, AppCompatImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivLogo = ivLogo;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
