/*
 * Exposes the two button rows and two texts of a terms layout as final public fields. It also
 * keeps a TosFragment and a Style for a subclass to bind through the abstract setters.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.fragments.TosFragment;
import com.ralderel.model.Style;

/**
 * Abstract base of TermsDownloadBindingImpl (layout terms_download): the views that class finds, as public fields in
 * the order its super call passes them, and the variables fragment, style it binds.
 */
public abstract class TermsDownloadBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btTerms;

  @NonNull
  public final RelativeLayout btTermsDownloading;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsDownloading;

  /**
   * Both bound values stay null until their setters run, so getFragment and getStyle return null
   * before that.
   */
  @Bindable
  protected TosFragment mFragment;

  @Bindable
  protected Style mStyle;

  /**
   * Each view argument is stored in the field of the same name. Nulls are not rejected here, so
   * the NonNull contract rests on the caller.
   */
  protected TermsDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btTerms, RelativeLayout btTermsDownloading, TextView tvTerms,
      TextView tvTermsDownloading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btTerms = btTerms;
    this.btTermsDownloading = btTermsDownloading;
    this.tvTerms = tvTerms;
    this.tvTermsDownloading = tvTermsDownloading;
  }

  public abstract void setFragment(@Nullable TosFragment fragment);

  @Nullable
  public TosFragment getFragment() {
    return mFragment;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
