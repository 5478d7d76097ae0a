/*
 * Exposes five views of a menu row and four bindable variables, a boolean bottom-line flag, the
 * MenuItem, the Style and the Guest. Each variable is set through an abstract setter that a
 * subclass implements and read back by a plain getter.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Guest;
import com.ralderel.model.MenuItem;
import com.ralderel.model.Style;

/**
 * Abstract base of ItemMenuBindingImpl (layout item_menu): the views that class finds, as public fields in
 * the order its super call passes them, and the variables bottomLine, menuItem, style, guest it binds.
 */
public abstract class ItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvMenu;

  /**
   * Primitive boolean, so it starts false and can never be null, unlike the three object slots.
   */
  @Bindable
  protected boolean mBottomLine;

  @Bindable
  protected MenuItem mMenuItem;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Guest mGuest;

  /**
   * Three ImageViews share a type, so argument order alone decides which becomes the arrow, the
   * background and the icon.
   */
  protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivBackground, ImageView ivIcon, RelativeLayout rlContainer,
      TextView tvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.rlContainer = rlContainer;
    this.tvMenu = tvMenu;
  }

  public abstract void setBottomLine(boolean bottomLine);

  /**
   * Read side of setBottomLine; it returns false until a subclass stores true.
   */
  public boolean getBottomLine() {
    return mBottomLine;
  }

  public abstract void setMenuItem(@Nullable MenuItem menuItem);

  @Nullable
  public MenuItem getMenuItem() {
    return mMenuItem;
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
