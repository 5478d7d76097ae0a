/*
 * Declares the typed view holder for the fragment_collect_game_end layout. Public final fields
 * expose the layout's views, and two bindable Style variables, style and gameStyle, hold the
 * colour sources that the concrete subclass applies. Every static inflate and bind overload
 * resolves to that same layout resource and either inflates it or wraps an already inflated view.
 * The subclass then passes the resolved views into the protected constructor. Style changes go
 * through the abstract setters so the subclass can mark itself dirty and schedule a rebind, while
 * the getters only return the stored field.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class FragmentBriviZoEndBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LottieAnimationView bgAnimation;

  @NonNull
  public final LottieAnimationView btnEnd;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final CardView cvReward;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glBottomAnim;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView ivReward;

  @NonNull
  public final LottieAnimationView pointsAnimation;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final LottieAnimationView textAnimation;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final TextView tvRewardDescription;

  @NonNull
  public final TextView tvRewardName;

  /**
   * Read back directly by getStyle. Only the subclass setter writes it, and null is allowed; with
   * null the end screen falls back to default colour resources.
   */
  @Bindable
  protected Style mStyle;

  /**
   * A second, independent Style source. In the concrete binding it colours tvEnd, tvInfo and
   * tvPoints, while mStyle colours the root background and the reward name and description.
   */
  @Bindable
  protected Style mGameStyle;

  /**
   * _localFieldCount is the number of observable slots the base class reserves, and the concrete
   * subclass passes 2: one for style, one for gameStyle. Every view argument must come from the
   * same inflated root, because the fields are final and are never reassigned.
   */
  protected FragmentBriviZoEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, LottieAnimationView bgAnimation, LottieAnimationView btnEnd,
      ConstraintLayout clReward, CardView cvReward, Guideline glBottom, Guideline glBottomAnim,
      Guideline glEnd, Guideline glStart, Guideline glTop, AppCompatImageView ivReward,
      LottieAnimationView pointsAnimation, LottieAnimationView progressAnimation,
      LottieAnimationView textAnimation, AppCompatTextView tvEnd, AppCompatTextView tvInfo,
      AppCompatTextView tvPoints, TextView tvRewardDescription, TextView tvRewardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bgAnimation = bgAnimation;
    this.btnEnd = btnEnd;
    this.clReward = clReward;
    this.cvReward = cvReward;
    this.glBottom = glBottom;
    this.glBottomAnim = glBottomAnim;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.ivReward = ivReward;
    this.pointsAnimation = pointsAnimation;
    this.progressAnimation = progressAnimation;
    this.textAnimation = textAnimation;
    this.tvEnd = tvEnd;
    this.tvInfo = tvInfo;
    this.tvPoints = tvPoints;
    this.tvRewardDescription = tvRewardDescription;
    this.tvRewardName = tvRewardName;
  }

  /**
   * Implementations store the value and request a rebind. getStyle therefore sees the new value at
   * once, but view colours change only when the pending bindings run.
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
   * When attachToRoot is false, root only supplies layout parameters. This overload uses the
   * process-wide default binding component.
   */
  @NonNull
  public static FragmentBriviZoEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBriviZoEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBriviZoEndBinding>inflateInternal(inflater, R.layout.fragment_collect_game_end, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentBriviZoEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBriviZoEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBriviZoEndBinding>inflateInternal(inflater, R.layout.fragment_collect_game_end, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_collect_game_end instead of inflating it again;
   * the view must come from that layout.
   */
  public static FragmentBriviZoEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBriviZoEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBriviZoEndBinding)bind(component, view, R.layout.fragment_collect_game_end);
  }
}
