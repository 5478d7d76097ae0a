/*
 * Declares typed references for the section layout: three ConstraintLayout containers, four
 * animation views, a progress bar, an image view and three text views, plus a bindable Style. The
 * constructor only copies the views a concrete subclass pulls out of its bindings array. The
 * abstract setStyle is left to that subclass, and getStyle returns what it stored. The static
 * inflate overloads inflate the section layout, with or without a parent, and bind wraps a view
 * already inflated from it. The overloads lacking a component argument pass DataBindingUtil's
 * default component.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class BriviZoSectionBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView btnNotStarted;

  @NonNull
  public final LottieAnimationView btnStart;

  @NonNull
  public final ConstraintLayout clGameNotStarted;

  @NonNull
  public final ConstraintLayout clGameStarted;

  @NonNull
  public final AppCompatImageView ivStartedBg;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final LottieAnimationView textAnimation;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNotStart;

  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * Set by the subclass's setStyle, which also registers for change events on it. Only the two
   * start texts' colours depend on it.
   */
  @Bindable
  protected Style mStyle;

  protected BriviZoSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView btnNotStarted, LottieAnimationView btnStart,
      ConstraintLayout clGameNotStarted, ConstraintLayout clGameStarted,
      AppCompatImageView ivStartedBg, LottieAnimationView progressAnimation, ProgressBar progressBar,
      ConstraintLayout rlContainer, LottieAnimationView textAnimation, AppCompatTextView tvInfo,
      AppCompatTextView tvNotStart, AppCompatTextView tvStart) {
    // Every field is final, so these references stay fixed for the life of the binding even when
    // the style changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotStarted = btnNotStarted;
    this.btnStart = btnStart;
    this.clGameNotStarted = clGameNotStarted;
    this.clGameStarted = clGameStarted;
    this.ivStartedBg = ivStartedBg;
    this.progressAnimation = progressAnimation;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.textAnimation = textAnimation;
    this.tvInfo = tvInfo;
    this.tvNotStart = tvNotStart;
    this.tvStart = tvStart;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static BriviZoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BriviZoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the section view is
    // returned unattached.
    return ViewDataBinding.<BriviZoSectionBinding>inflateInternal(inflater, R.layout.collect_game_section, root, attachToRoot, component);
  }

  @NonNull
  public static BriviZoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BriviZoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view has no container's layout parameters and must be added by
    // the caller.
    return ViewDataBinding.<BriviZoSectionBinding>inflateInternal(inflater, R.layout.collect_game_section, null, false, component);
  }

  public static BriviZoSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BriviZoSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the lookup builds, which is why the result is cast to
    // this type.
    return (BriviZoSectionBinding)bind(component, view, R.layout.collect_game_section);
  }
}
