/*
 * Binds four views of a manual row, two image views, a ConstraintLayout and the name text, as
 * final fields. Bindable background color, Style and font color slots are set through abstract
 * setters and read back unchanged.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of ItemManualsSectionBindingImpl (layout item_manuals_section): the views that class finds, as public fields in
 * the order its super call passes them, and the variables backgroundColor, style, fontColor it binds.
 */
public abstract class ItemManualsSectionBinding extends ViewDataBinding {
  /**
   * ivFavourite and manualImage are both AppCompatImageView, so only the field name separates
   * them.
   */
  @NonNull
  public final AppCompatImageView ivFavourite;

  /**
   * A ConstraintLayout despite the ll prefix.
   */
  @NonNull
  public final ConstraintLayout llBase;

  @NonNull
  public final AppCompatImageView manualImage;

  @NonNull
  public final TextView textManualName;

  /**
   * Null until set; unboxing it without a check throws NullPointerException.
   */
  @Bindable
  protected Integer mBackgroundColor;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Integer mFontColor;

  /**
   * The two image views share a type, so argument order alone decides which one becomes
   * ivFavourite and which manualImage.
   */
  protected ItemManualsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFavourite, ConstraintLayout llBase, AppCompatImageView manualImage,
      TextView textManualName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavourite = ivFavourite;
    this.llBase = llBase;
    this.manualImage = manualImage;
    this.textManualName = textManualName;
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

  public abstract void setFontColor(@Nullable Integer fontColor);

  @Nullable
  public Integer getFontColor() {
    return mFontColor;
  }
}
