/*
 * Binds the views of a prize tile in a section list: favourite icon, image, container,
 * description, name and points. It holds a background color, a font color and a Style for the
 * subclass to apply. The root and field count go to ViewDataBinding first, then each view lands in
 * a final field. The getters read the protected fields exactly as the subclass left them.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of PrizeListTileItemSectionBindingImpl (layout prize_list_tile_item_section): the views that class finds, as public fields in
 * the order its super call passes them, and the variables backgroundColor, fontColor, style it binds.
 */
public abstract class PrizeListTileItemSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final ImageView ivGuid;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  /**
   * A null Integer is allowed here, distinct from any color value. Auto-unboxing it would throw.
   */
  @Bindable
  protected Integer mBackgroundColor;

  @Bindable
  protected Integer mFontColor;

  @Bindable
  protected Style mStyle;

  /**
   * tvDescription, tvName and tvPoints share a type. For example, swapping tvName and tvPoints in
   * the subclass compiles, but the points text would then appear in the name field.
   */
  protected PrizeListTileItemSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivFavourite, ImageView ivGuid, LinearLayout llBase,
      TextView tvDescription, TextView tvName, TextView tvPoints) {
    // Java requires this first. _localFieldCount sets how many observable fields ViewDataBinding
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavourite = ivFavourite;
    this.ivGuid = ivGuid;
    this.llBase = llBase;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
  }

  /**
   * The subclass stores the color and handles a null value.
   */
  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  @Nullable
  public Integer getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setFontColor(@Nullable Integer fontColor);

  @Nullable
  public Integer getFontColor() {
    return mFontColor;
  }

  /**
   * The subclass applies the style across the six views.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
