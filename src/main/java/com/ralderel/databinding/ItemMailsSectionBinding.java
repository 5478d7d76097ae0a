/*
 * Keeps six views of a mail row, one image, one LinearLayout and four text views, as final fields.
 * Three bindable slots, background color, Style and font color, stay null until a subclass sets
 * them through the abstract setters.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of ItemMailsSectionBindingImpl (layout item_mails_section): the views that class finds, as public fields in
 * the order its super call passes them, and the variables backgroundColor, style, fontColor it binds.
 */
public abstract class ItemMailsSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTimeAndName;

  @NonNull
  public final TextView tvType;

  /**
   * Boxed Integer: null stands for no color, so code reading it as an int must check for null
   * first.
   */
  @Bindable
  protected Integer mBackgroundColor;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Integer mFontColor;

  /**
   * Four TextViews sit side by side in the argument list; a swap between them still compiles, so
   * the order must match the field each view belongs to.
   */
  protected ItemMailsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LinearLayout llBase, TextView tvContent, TextView tvLocation,
      TextView tvTimeAndName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llBase = llBase;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvTimeAndName = tvTimeAndName;
    this.tvType = tvType;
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
   * Abstract; the getter only returns the field, so the subclass is what keeps mFontColor current.
   */
  public abstract void setFontColor(@Nullable Integer fontColor);

  @Nullable
  public Integer getFontColor() {
    return mFontColor;
  }
}
