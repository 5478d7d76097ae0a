/*
 * Declares the binding type for the html_fragment layout, exposing the web view and a bindable
 * style and leaving setStyle to a subclass. The static inflate and bind methods pass the layout id
 * into the library's inflateInternal or bind. They use the default binding component from
 * DataBindingUtil when none is passed.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class HtmlFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView wvNews;

  /**
   * Set by the subclass's setStyle and read back through getStyle.
   */
  @Bindable
  protected Style mStyle;

  protected HtmlFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvNews = wvNews;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static HtmlFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered as default with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HtmlFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HtmlFragmentBinding>inflateInternal(inflater, R.layout.html_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HtmlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HtmlFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the result has a detached root.
    return ViewDataBinding.<HtmlFragmentBinding>inflateInternal(inflater, R.layout.html_fragment, null, false, component);
  }

  @NonNull
  public static HtmlFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HtmlFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast holds only for views
    // inflated from html_fragment.
    return (HtmlFragmentBinding)bind(component, view, R.layout.html_fragment);
  }
}
