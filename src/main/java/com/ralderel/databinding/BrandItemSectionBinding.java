/*
 * Gives an adapter row typed access to its brand image and name views, both stored once in the
 * constructor. There are no bindable variables, so callers set the image and text on the views
 * directly.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for brand_item_section as BrandListSectionAdapter uses it: the brand image and name.
 */
public abstract class BrandItemSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBrand;

  @NonNull
  public final TextView textViewBrand;

  protected BrandItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBrand, TextView textViewBrand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBrand = imageViewBrand;
    this.textViewBrand = textViewBrand;
  }
}
