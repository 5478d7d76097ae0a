package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

/**
 * Abstract base of ProjectsSectionBindingImpl (layout projects_section): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class ProjectsSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProjects;

  @Bindable
  protected Style mStyle;

  protected ProjectsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProjects) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProjects = rvProjects;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
