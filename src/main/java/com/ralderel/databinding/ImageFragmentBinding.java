package com.ralderel.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralderel.fragments.imageFragment.HackyViewPager;

/**
 * Abstract base of ImageFragmentBindingImpl (layout image_fragment): the views that class finds, as public fields in
 * the order its super call passes them. It has no variables.
 */
public abstract class ImageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final HackyViewPager viewPager;

  @NonNull
  public final WebView wvImage;

  protected ImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, HackyViewPager viewPager, WebView wvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.viewPager = viewPager;
    this.wvImage = wvImage;
  }
}
