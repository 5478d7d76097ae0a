package com.ralderel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_form_section as TileSectionAdapter uses it: the tile image, the favourite
 * mark and the clickable base.
 */
public abstract class ItemFormSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageForm;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final LinearLayout llBase;

  protected ItemFormSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageForm, AppCompatImageView ivFavourite, LinearLayout llBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageForm = imageForm;
    this.ivFavourite = ivFavourite;
    this.llBase = llBase;
  }
}
