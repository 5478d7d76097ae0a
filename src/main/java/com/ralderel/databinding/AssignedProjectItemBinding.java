package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralderel.model.Style;

/**
 * Abstract base of AssignedProjectItemBindingImpl (layout assigned_project_item): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style, fontColor it binds.
 */
public abstract class AssignedProjectItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivProjectLogo;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Integer mFontColor;

  protected AssignedProjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivProjectLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProjectLogo = ivProjectLogo;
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
