package com.ralderel.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of HtmlSectionBindingImpl (layout html_section): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class HtmlSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final WebView wv;

  @Bindable
  protected Style mStyle;

  protected HtmlSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDescription, WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.wv = wv;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
