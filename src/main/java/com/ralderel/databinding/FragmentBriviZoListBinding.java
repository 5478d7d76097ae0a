/*
 * Declares the view holder for the fragment_collect_game_list layout. Its final fields hold the
 * background animation, four guidelines, the RecyclerView and the count text, and two bindable
 * Style variables carry styling for a subclass to apply. Instances come from the static inflate
 * overloads, which inflate that layout, or from bind, which wraps a view already inflated from it.
 * Style changes go through the abstract setters so the subclass can schedule a rebind.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class FragmentBriviZoListBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bgAnimation;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Read back directly by getStyle. Only the subclass setter writes it, and the setter accepts
   * null.
   */
  @Bindable
  protected Style mStyle;

  @Bindable
  protected Style mGameStyle;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The views must all
   * come from the same inflated root, since the fields are final.
   */
  protected FragmentBriviZoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView bgAnimation, Guideline glBottom, Guideline glEnd,
      Guideline glStart, Guideline glTop, RecyclerView rvCollect, AppCompatTextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAnimation = bgAnimation;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.rvCollect = rvCollect;
    this.tvCount = tvCount;
  }

  /**
   * Implementations store the value and request a rebind, so getStyle returns it at once but views
   * update only when pending bindings run.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setGameStyle(@Nullable Style gameStyle);

  @Nullable
  public Style getGameStyle() {
    return mGameStyle;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters. Delegates with the default
   * binding component.
   */
  @NonNull
  public static FragmentBriviZoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBriviZoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBriviZoListBinding>inflateInternal(inflater, R.layout.fragment_collect_game_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentBriviZoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBriviZoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBriviZoListBinding>inflateInternal(inflater, R.layout.fragment_collect_game_list, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating it again; the view must come from
   * fragment_collect_game_list, since the result is cast to this type.
   */
  public static FragmentBriviZoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBriviZoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBriviZoListBinding)bind(component, view, R.layout.fragment_collect_game_list);
  }
}
