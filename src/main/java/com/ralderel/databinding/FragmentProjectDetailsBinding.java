/*
 * Exposes the project details logo and main linear layout as final handles, plus a bindable style.
 * The subclass stores the views through the constructor and implements setStyle, whose value
 * getStyle returns, or null before any call.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Binding for fragment_project_details as ProjectDetailsFragment uses it.
 */
public abstract class FragmentProjectDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Written only through the subclass's setStyle.
   */
  @Bindable
  protected Style mStyle;

  protected FragmentProjectDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, LinearLayout llMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.llMain = llMain;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
