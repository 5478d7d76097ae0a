/*
 * Exposes typed references to a list item layout's root container and image view, and holds the
 * Style variable for that layout. The static inflate overloads create the binding by inflating the
 * list item layout. The bind overloads attach it to a view that already shows that layout.
 * Overloads without a component argument pass DataBindingUtil's default component on. A concrete
 * subclass supplies setStyle, and getStyle returns whatever that setter stored in mStyle.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class BriviZoListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivItem;

  /**
   * Written only through the subclass's setStyle, so it holds null until a style is given.
   */
  @Bindable
  protected Style mStyle;

  protected BriviZoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, AppCompatImageView ivItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivItem = ivItem;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static BriviZoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BriviZoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the returned view is
    // not yet added to it.
    return ViewDataBinding.<BriviZoListItemBinding>inflateInternal(inflater, R.layout.collect_game_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BriviZoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BriviZoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without a container's layout parameters and is
    // left detached.
    return ViewDataBinding.<BriviZoListItemBinding>inflateInternal(inflater, R.layout.collect_game_list_item, null, false, component);
  }

  public static BriviZoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BriviZoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the lookup builds, which is why the result can be cast to
    // this type.
    return (BriviZoListItemBinding)bind(component, view, R.layout.collect_game_list_item);
  }
}
