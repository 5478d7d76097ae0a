package com.ralderel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Guest;
import com.ralderel.model.Style;

/**
 * Abstract base of NavHeaderMainBindingImpl (layout nav_header_main): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style, guest it binds.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNavHeader;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvNextLevel;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Guest mGuest;

  protected NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNavHeader, TextView tvCurrentLevel, TextView tvNextLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNavHeader = llNavHeader;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvNextLevel = tvNextLevel;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setGuest(@Nullable Guest guest);

  @Nullable
  public Guest getGuest() {
    return mGuest;
  }
}
