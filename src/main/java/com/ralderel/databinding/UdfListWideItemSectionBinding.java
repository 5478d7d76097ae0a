/*
 * Holds the views of one list item as final public fields, which the constructor sets once from
 * the views a subclass passes in, after the superclass constructor has taken the binding
 * component, root view and local field count.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for udf_list_wide_item_section as WideSectionAdapter uses it: the icon, name and
 * favourite mark.
 */
public abstract class UdfListWideItemSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final RelativeLayout rvUdf3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatImageView udf3Icon;

  /**
   * Both image views share one type, so swapping ivFavourite and udf3Icon still compiles but binds
   * each to the other's field.
   */
  protected UdfListWideItemSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivFavourite, RelativeLayout rvUdf3, TextView tvName,
      AppCompatImageView udf3Icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavourite = ivFavourite;
    this.rvUdf3 = rvUdf3;
    this.tvName = tvName;
    this.udf3Icon = udf3Icon;
  }
}
