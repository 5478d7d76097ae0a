/*
 * Exposes the single RecyclerView of the brand list layout as a final handle, set once by the
 * constructor; this class declares no bindable variables.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for brand_fragment as BrandListFragment uses it: the locations list.
 */
public abstract class BrandFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLocations;

  protected BrandFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLocations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLocations = rvLocations;
  }
}
