/*
 * Gives the favourites screens a typed handle to the empty-list message and a bindable style. The
 * subclass stores the view through the constructor and implements setStyle, while getStyle returns
 * the stored value, or null until one is set.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Binding for fragment_favourites as the favourites fragments use it: the empty-list text and
 * the style variable.
 */
public abstract class FragmentFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFavouritesEmpty;

  @Bindable
  protected Style mStyle;

  protected FragmentFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFavouritesEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFavouritesEmpty = tvFavouritesEmpty;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
