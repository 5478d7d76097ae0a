/*
 * Abstract data-binding base for R.layout.fragment_news_list. It exposes a background image, a
 * root RelativeLayout, a list, an HtmlTextView shown for the empty state, a title and a divider,
 * along with a bindable Style. The static inflate and bind overloads hand
 * R.layout.fragment_news_list to ViewDataBinding. The one-argument forms use DataBindingUtil's
 * default component. FragmentNewsListBindingImpl implements setStyle and turns the style's colors
 * into text and divider colors.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.R;
import com.ralderel.model.Style;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class FragmentNewsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RelativeLayout rlVoucherListRoot;

  @NonNull
  public final RecyclerView rvVoucherList;

  /**
   * The subclass sets this view's text color from the style's secondary font color, with black as
   * the fallback.
   */
  @NonNull
  public final HtmlTextView tvEmpty;

  /**
   * The subclass colors this text from the header font color, with black as the fallback.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass sets a background color here from the borders-and-dividers color.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Holds the current Style, which getStyle returns.
   */
  @Bindable
  protected Style mStyle;

  protected FragmentNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, RelativeLayout rlVoucherListRoot, RecyclerView rvVoucherList,
      HtmlTextView tvEmpty, TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.rlVoucherListRoot = rlVoucherListRoot;
    this.rvVoucherList = rvVoucherList;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * The subclass implementation watches the style for changes and requests a rebind.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses fragment_news_list, so the returned binding always matches that
    // layout.
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root detached.
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, null, false, component);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_news_list.
    return (FragmentNewsListBinding)bind(component, view, R.layout.fragment_news_list);
  }
}
