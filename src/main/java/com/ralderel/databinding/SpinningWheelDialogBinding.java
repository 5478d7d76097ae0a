/*
 * Exposes typed handles to every view with an id in the spinning_wheel_dialog layout, plus two
 * Style variables named style and gameStyle, and supplies static inflate and bind factories. A
 * caller gets an instance from a factory, which returns the subclass that the data binding library
 * maps to this layout, and then passes Style objects to the abstract setters. The subclass setters
 * write the protected fields that the getters read and schedule the view updates. The getters
 * therefore only echo the last value set, and they return null before any setter call.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class SpinningWheelDialogBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once, in the constructor, so the handles
   * never change for the life of the binding.
   */
  @NonNull
  public final LottieAnimationView bgAnimation;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMultiVariants;

  @NonNull
  public final CardView cvSingleVariant;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final CardView cvVariant1;

  @NonNull
  public final CardView cvVariant2;

  @NonNull
  public final CardView cvVariant3;

  @NonNull
  public final CardView cvVariant4;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBackground1;

  @NonNull
  public final AppCompatImageView ivBackground2;

  @NonNull
  public final AppCompatImageView ivBackground3;

  @NonNull
  public final AppCompatImageView ivBackground4;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivProduct1;

  @NonNull
  public final AppCompatImageView ivProduct2;

  @NonNull
  public final AppCompatImageView ivProduct3;

  @NonNull
  public final AppCompatImageView ivProduct4;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final LottieAnimationView textAnimation;

  @NonNull
  public final TextView tvAddonName1;

  @NonNull
  public final TextView tvAddonName2;

  @NonNull
  public final TextView tvAddonName3;

  @NonNull
  public final TextView tvAddonName4;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvVariantName;

  @NonNull
  public final CardView viewCancel;

  /**
   * Holds the value last passed to setStyle. It stays null until a subclass setter writes it, and
   * getStyle returns it unchanged.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Kept apart from mStyle. In the concrete subclass this field feeds the title card and all text
   * colours, while mStyle feeds only the cancel card.
   */
  @Bindable
  protected Style mGameStyle;

  /**
   * _localFieldCount tells the base class how many observable variables to track. The views are
   * stored in parameter order, so a subclass must pass them in exactly this sequence, or
   * same-typed handles such as the variant cards get silently swapped.
   */
  protected SpinningWheelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView bgAnimation, ConstraintLayout clMain, ConstraintLayout clMultiVariants,
      CardView cvSingleVariant, CardView cvTitle, CardView cvVariant1, CardView cvVariant2,
      CardView cvVariant3, CardView cvVariant4, AppCompatImageView ivBackground,
      AppCompatImageView ivBackground1, AppCompatImageView ivBackground2,
      AppCompatImageView ivBackground3, AppCompatImageView ivBackground4,
      AppCompatImageView ivCancel, AppCompatImageView ivProduct1, AppCompatImageView ivProduct2,
      AppCompatImageView ivProduct3, AppCompatImageView ivProduct4, NestedScrollView nsvContainer,
      LottieAnimationView progressAnimation, LottieAnimationView textAnimation,
      TextView tvAddonName1, TextView tvAddonName2, TextView tvAddonName3, TextView tvAddonName4,
      TextView tvProductName, TextView tvVariantName, CardView viewCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAnimation = bgAnimation;
    this.clMain = clMain;
    this.clMultiVariants = clMultiVariants;
    this.cvSingleVariant = cvSingleVariant;
    this.cvTitle = cvTitle;
    this.cvVariant1 = cvVariant1;
    this.cvVariant2 = cvVariant2;
    this.cvVariant3 = cvVariant3;
    this.cvVariant4 = cvVariant4;
    this.ivBackground = ivBackground;
    this.ivBackground1 = ivBackground1;
    this.ivBackground2 = ivBackground2;
    this.ivBackground3 = ivBackground3;
    this.ivBackground4 = ivBackground4;
    this.ivCancel = ivCancel;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProduct3 = ivProduct3;
    this.ivProduct4 = ivProduct4;
    this.nsvContainer = nsvContainer;
    this.progressAnimation = progressAnimation;
    this.textAnimation = textAnimation;
    this.tvAddonName1 = tvAddonName1;
    this.tvAddonName2 = tvAddonName2;
    this.tvAddonName3 = tvAddonName3;
    this.tvAddonName4 = tvAddonName4;
    this.tvProductName = tvProductName;
    this.tvVariantName = tvVariantName;
    this.viewCancel = viewCancel;
  }

  /**
   * An implementation must write mStyle, since getStyle reads that field directly.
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
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static SpinningWheelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without `component` parameter instead.
   *
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static SpinningWheelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the spinning_wheel_dialog layout and returns whatever binding is
    // mapped to it, which the type argument assumes is this class.
    return ViewDataBinding.<SpinningWheelDialogBinding>inflateInternal(inflater, R.layout.spinning_wheel_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing null for root and false for attachToRoot.
   */
  @NonNull
  public static SpinningWheelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without `component` parameter instead.
   *
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static SpinningWheelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpinningWheelDialogBinding>inflateInternal(inflater, R.layout.spinning_wheel_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static SpinningWheelDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without `component` parameter instead.
   *
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static SpinningWheelDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind look up the matching binding class. The cast holds only for a view
    // whose layout is spinning_wheel_dialog.
    return (SpinningWheelDialogBinding)bind(component, view, R.layout.spinning_wheel_dialog);
  }
}
