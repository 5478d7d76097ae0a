package com.ralderel.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralderel.model.Style;

/**
 * Abstract base of AboutUsViewBindingImpl (layout about_us_view): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class AboutUsViewBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlHolder;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final WebView wvAboutUs;

  @Bindable
  protected Style mStyle;

  protected AboutUsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView, RelativeLayout rlHolder, TextView tvReadMore, WebView wvAboutUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.rlHolder = rlHolder;
    this.tvReadMore = tvReadMore;
    this.wvAboutUs = wvAboutUs;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
