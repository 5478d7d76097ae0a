/*
 * Holds the four views of one list row as final fields. Udf3ItemSectionBindingImpl finds them and
 * passes zero as the observable field count.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for udf3_item_section as ButtonsSectionAdapter uses it: the icon, name, favourite
 * mark and the clickable row (rvUdf3).
 */
public abstract class Udf3ItemSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFavourite;

  /**
   * Udf3ItemSectionBindingImpl fills this from bindings[0], the layout root, so it is the whole
   * row view.
   */
  @NonNull
  public final RelativeLayout rvUdf3;

  @NonNull
  public final TextView tvName;

  /**
   * This is filled from slot 1, while tvName comes from slot 2 and ivFavourite from slot 3.
   */
  @NonNull
  public final AppCompatImageView udf3Icon;

  protected Udf3ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFavourite, RelativeLayout rvUdf3, TextView tvName,
      AppCompatImageView udf3Icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavourite = ivFavourite;
    this.rvUdf3 = rvUdf3;
    this.tvName = tvName;
    this.udf3Icon = udf3Icon;
  }
}
