package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

/**
 * Abstract base of PrizeCategoriesViewBindingImpl (layout prize_categories_view): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class PrizeCategoriesViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPrizeCategories;

  @Bindable
  protected Style mStyle;

  protected PrizeCategoriesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPrizeCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPrizeCategories = rvPrizeCategories;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
