/*
 * Abstract binding for the progress layout. It holds final references to the layout's views,
 * passed in once through the constructor, and two bindable Style fields. The static inflate and
 * bind methods create or attach an instance for R.layout.fragment_collect_game_progress. Each
 * non-deprecated overload delegates to a deprecated one using DataBindingUtil's default component.
 * Getters return the stored styles, while the setters are abstract and left to the subclass.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class FragmentBriviZoProgressBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bgAnimation;

  @NonNull
  public final LottieAnimationView btnScan;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FloatingActionButton floatingActionButtonList;

  @NonNull
  public final FloatingActionButton floatingActionButtonMenu;

  @NonNull
  public final FloatingActionButton floatingActionButtonRules;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glBottomAnim;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glEndAnim;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glStartAnim;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final Guideline glTopPercentage;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final LottieAnimationView textAnimation;

  @NonNull
  public final AppCompatTextView tvAutostart;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvScan;

  @NonNull
  public final AppCompatTextView tvTimeLeft;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Style mGameStyle;

  protected FragmentBriviZoProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView bgAnimation, LottieAnimationView btnScan,
      ConstraintLayout clMain, FloatingActionButton floatingActionButtonList,
      FloatingActionButton floatingActionButtonMenu, FloatingActionButton floatingActionButtonRules,
      Guideline glBottom, Guideline glBottomAnim, Guideline glEnd, Guideline glEndAnim,
      Guideline glStart, Guideline glStartAnim, Guideline glTop, Guideline glTopPercentage,
      LottieAnimationView progressAnimation, LottieAnimationView textAnimation,
      AppCompatTextView tvAutostart, AppCompatTextView tvPercentage, AppCompatTextView tvScan,
      AppCompatTextView tvTimeLeft) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
    // through updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAnimation = bgAnimation;
    this.btnScan = btnScan;
    this.clMain = clMain;
    this.floatingActionButtonList = floatingActionButtonList;
    this.floatingActionButtonMenu = floatingActionButtonMenu;
    this.floatingActionButtonRules = floatingActionButtonRules;
    this.glBottom = glBottom;
    this.glBottomAnim = glBottomAnim;
    this.glEnd = glEnd;
    this.glEndAnim = glEndAnim;
    this.glStart = glStart;
    this.glStartAnim = glStartAnim;
    this.glTop = glTop;
    this.glTopPercentage = glTopPercentage;
    this.progressAnimation = progressAnimation;
    this.textAnimation = textAnimation;
    this.tvAutostart = tvAutostart;
    this.tvPercentage = tvPercentage;
    this.tvScan = tvScan;
    this.tvTimeLeft = tvTimeLeft;
  }

  /**
   * The subclass decides how a new style is observed and rebound. getStyle only returns the last
   * value stored in mStyle, which may be null.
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

  @NonNull
  public static FragmentBriviZoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: the parent supplies layout
    // params, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBriviZoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBriviZoProgressBinding>inflateInternal(inflater, R.layout.fragment_collect_game_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBriviZoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBriviZoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBriviZoProgressBinding>inflateInternal(inflater, R.layout.fragment_collect_game_progress, null, false, component);
  }

  public static FragmentBriviZoProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBriviZoProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind selects which binding class is built for the
    // existing view; the result is then cast to this type.
    return (FragmentBriviZoProgressBinding)bind(component, view, R.layout.fragment_collect_game_progress);
  }
}
