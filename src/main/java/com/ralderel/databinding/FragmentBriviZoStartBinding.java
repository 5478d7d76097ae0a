/*
 * Holds typed handles to the game start screen's Lottie animations, guidelines, progress bar,
 * start text and description web view, plus two independent Style variables. Code gets an instance
 * either from a subclass built over found views or from inflate. inflate creates the layout
 * through the data binding runtime without a parent, so the caller must attach the returned
 * binding's root itself.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.R;
import com.ralderel.model.Style;

/**
 * Abstract base of FragmentBriviZoStartBindingImpl: the views that class finds, as public
 * fields in the order its super call passes them, and the variables style and gameStyle it binds.
 * It inflates fragment_collect_game_start, the game start screen BriviZoStartFragment shows.
 */
public abstract class FragmentBriviZoStartBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bgAnimation;

  @NonNull
  public final LottieAnimationView bgDescription;

  @NonNull
  public final LottieAnimationView btnStart;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView textAnimation;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final WebView wvDescription;

  @Bindable
  protected Style mStyle;

  /**
   * A second Style kept apart from mStyle, with its own setter and getter, so setting one leaves
   * the other unchanged.
   */
  @Bindable
  protected Style mGameStyle;

  protected FragmentBriviZoStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView bgAnimation, LottieAnimationView bgDescription,
      LottieAnimationView btnStart, Guideline glBottom, Guideline glEnd, Guideline glStart,
      Guideline glTop, ProgressBar progressBar, LottieAnimationView textAnimation,
      AppCompatTextView tvStart, WebView wvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAnimation = bgAnimation;
    this.bgDescription = bgDescription;
    this.btnStart = btnStart;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.progressBar = progressBar;
    this.textAnimation = textAnimation;
    this.tvStart = tvStart;
    this.wvDescription = wvDescription;
  }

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
  public static FragmentBriviZoStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBriviZoStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToParent false, the view comes back detached, and the layout
    // params on its XML root are not resolved against any container. The generic call types the
    // result as FragmentBriviZoStartBinding.
    return ViewDataBinding.<FragmentBriviZoStartBinding>inflateInternal(inflater, R.layout.fragment_collect_game_start, null, false, component);
  }
}
