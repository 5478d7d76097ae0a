/*
 * Exposes no views, only two bindable slots, a News item and a Style, which a subclass writes
 * through the abstract setters and the getters return as stored.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.ralderel.model.News;

/**
 * Binding for item_html_news_secton: NewsSectionListAdapter sets the news item and the style.
 */
public abstract class ItemHtmlNewsSectonBinding extends ViewDataBinding {
  /**
   * Typed News despite its name; setVoucherModel and getVoucherModel take and return a News.
   */
  @Bindable
  protected News mVoucherModel;

  @Bindable
  protected Style mStyle;

  protected ItemHtmlNewsSectonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVoucherModel(@Nullable News voucherModel);

  @Nullable
  public News getVoucherModel() {
    return mVoucherModel;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
