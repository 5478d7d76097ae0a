/*
 * Abstract data-binding base for R.layout.fragment_map. It exposes a coordinator layout, a
 * fragment container and a search RecyclerView, plus one bindable Style variable. Each static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_map. The one-argument forms supply DataBindingUtil's default component.
 * setStyle is left to a subclass; FragmentMapBindingImpl uses it to recolor views.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout locationsFragment;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final RecyclerView rvSearchLocations;

  /**
   * Holds the current Style. getStyle returns it, and the subclass assigns it in setStyle.
   */
  @Bindable
  protected Style mStyle;

  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout locationsFragment, FragmentContainerView mapFragment,
      RecyclerView rvSearchLocations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationsFragment = locationsFragment;
    this.mapFragment = mapFragment;
    this.rvSearchLocations = rvSearchLocations;
  }

  /**
   * The subclass stores the style, watches it for changes and schedules a rebind.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always belongs to fragment_map. Attachment
    // follows root and attachToRoot.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root is a detached view.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast relies on the view having been inflated from
    // fragment_map.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
