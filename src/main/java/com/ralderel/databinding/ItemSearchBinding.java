package com.ralderel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of ItemSearchBindingImpl (layout item_search): the views that class finds, as public fields in
 * the order its super call passes them, and the variables backgroundColor, style, fontColor it binds.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llBase;

  @NonNull
  public final TextView tvLastSearch;

  @Bindable
  protected Integer mBackgroundColor;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Integer mFontColor;

  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llBase, TextView tvLastSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBase = llBase;
    this.tvLastSearch = tvLastSearch;
  }

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  @Nullable
  public Integer getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setFontColor(@Nullable Integer fontColor);

  @Nullable
  public Integer getFontColor() {
    return mFontColor;
  }
}
