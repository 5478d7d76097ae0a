package com.ralderel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of SearchSectionViewBindingImpl (layout search_section_view): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class SearchSectionViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlContainer;

  @Bindable
  protected Style mStyle;

  protected SearchSectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout llMain, RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llMain = llMain;
    this.rlContainer = rlContainer;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
