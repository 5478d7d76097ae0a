/*
 * Holds the error panel, progress bar, root layout and WebView of a web page layout as final
 * public fields. It also keeps a Style and a WebPageClient for a subclass to bind through abstract
 * setters.
 */
package com.ralderel.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.WebPageClient;
import com.ralderel.model.Style;

/**
 * Abstract base of WebViewBindingImpl (layout web_view): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style, view it binds.
 */
public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ProgressBar progressBarWebView;

  @NonNull
  public final RelativeLayout rlWebViewRoot;

  @NonNull
  public final WebView webView;

  @Bindable
  protected Style mStyle;

  /**
   * Stored under the name view: getView returns this WebPageClient, not a View, and returns null
   * until setView runs.
   */
  @Bindable
  protected WebPageClient mView;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llError, ProgressBar progressBarWebView, RelativeLayout rlWebViewRoot,
      WebView webView) {
    // Each view is stored in the field of the same name, in parameter order. The NonNull contract
    // is not checked here.
    super(_bindingComponent, _root, _localFieldCount);
    this.llError = llError;
    this.progressBarWebView = progressBarWebView;
    this.rlWebViewRoot = rlWebViewRoot;
    this.webView = webView;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setView(@Nullable WebPageClient view);

  @Nullable
  public WebPageClient getView() {
    return mView;
  }
}
