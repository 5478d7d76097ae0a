package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

/**
 * Abstract base of LinksSectionBindingImpl (layout links_section): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class LinksSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLinks;

  @Bindable
  protected Style mStyle;

  protected LinksSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLinks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLinks = rvLinks;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
