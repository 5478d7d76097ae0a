/*
 * Gives the projects screen typed access to its search bar (the container, the text field, and the
 * search and clear icons), plus a bindable style. The subclass passes these views to the
 * constructor, which keeps each one for the binding's lifetime, and implements setStyle.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Binding for fragment_projects as ProjectsFragment uses it: the search bar views and the style
 * variable.
 */
public abstract class FragmentProjectsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivRemoveText;

  @NonNull
  public final ImageView ivSearch;

  @Bindable
  protected Style mStyle;

  /**
   * ivRemoveText and ivSearch are both ImageView, so the subclass must pass them in this order, or
   * the two handles swap without a compile error.
   */
  protected FragmentProjectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, EditText etSearch, ImageView ivRemoveText, ImageView ivSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivRemoveText = ivRemoveText;
    this.ivSearch = ivSearch;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
