/*
 * Abstract data-binding base for the bottom_sheet_locations layout. It holds final references to
 * the root ConstraintLayout, the line container, the line view and the locations RecyclerView,
 * plus a bindable Style. The static inflate and bind overloads use DataBindingUtil's default
 * component unless one is passed, and they delegate to ViewDataBinding, which builds the concrete
 * binding for this layout ID. Storing the style is left to the subclass through the abstract
 * setStyle, and getStyle reads the same field back.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class BottomSheetLocationsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomSheetLocations;

  @NonNull
  public final ConstraintLayout clLine;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final View vLine;

  /**
   * Written by the subclass's setStyle and returned by getStyle; it is null until a style is set.
   */
  @Bindable
  protected Style mStyle;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   */
  protected BottomSheetLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomSheetLocations, ConstraintLayout clLine, RecyclerView rvLocations,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomSheetLocations = clBottomSheetLocations;
    this.clLine = clLine;
    this.rvLocations = rvLocations;
    this.vLine = vLine;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static BottomSheetLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; this overload and the one with an explicit component share the
    // same parent and attach behavior.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLocationsBinding>inflateInternal(inflater, R.layout.bottom_sheet_locations, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned binding's root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<BottomSheetLocationsBinding>inflateInternal(inflater, R.layout.bottom_sheet_locations, null, false, component);
  }

  @NonNull
  public static BottomSheetLocationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLocationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID so that the binding created for view is the one matching
    // bottom_sheet_locations, then casts it to this type.
    return (BottomSheetLocationsBinding)bind(component, view, R.layout.bottom_sheet_locations);
  }
}
