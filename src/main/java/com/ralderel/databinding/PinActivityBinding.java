/*
 * Declares the typed binding for the pin_activity layout. The implementing subclass passes the ten
 * mapped views into the constructor, which stores them as final public fields. The two bindable
 * slots hold the screen object and the Style, and that subclass implements their setters. The
 * static inflate and bind helpers all resolve to the same layout resource, so a binding from
 * either path exposes the same fields.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.PinActivity;
import com.ralderel.R;
import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;
import com.mukesh.OtpView;

public abstract class PinActivityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationPinLottie;

  @NonNull
  public final CustomButton btBack;

  @NonNull
  public final CustomButton btSend;

  @NonNull
  public final ImageView ivBackgroundImage;

  @NonNull
  public final LinearLayout layoutIncorrect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final OtpView otpPin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvVerification;

  /**
   * Held here for getPinActivity; the subclass setter writes it.
   */
  @Bindable
  protected PinActivity mPinActivity;

  @Bindable
  protected Style mStyle;

  protected PinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationPinLottie, CustomButton btBack, CustomButton btSend,
      ImageView ivBackgroundImage, LinearLayout layoutIncorrect, LinearLayout llContent,
      OtpView otpPin, TextView tvContent, TextView tvProgramName, TextView tvVerification) {
    // _localFieldCount tells the base class how many observable objects the subclass may register;
    // the implementation passes 1, for the Style.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationPinLottie = animationPinLottie;
    this.btBack = btBack;
    this.btSend = btSend;
    this.ivBackgroundImage = ivBackgroundImage;
    this.layoutIncorrect = layoutIncorrect;
    this.llContent = llContent;
    this.otpPin = otpPin;
    this.tvContent = tvContent;
    this.tvProgramName = tvProgramName;
    this.tvVerification = tvVerification;
  }

  public abstract void setPinActivity(@Nullable PinActivity pinActivity);

  @Nullable
  public PinActivity getPinActivity() {
    return mPinActivity;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static PinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then goes through the four-argument overload, so both
    // routes inflate R.layout.pin_activity the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PinActivityBinding>inflateInternal(inflater, R.layout.pin_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so inflation runs with a null root and attachToRoot false; the caller
    // must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PinActivityBinding>inflateInternal(inflater, R.layout.pin_activity, null, false, component);
  }

  public static PinActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than inflating; the base bind result for
    // R.layout.pin_activity is cast to this type.
    return (PinActivityBinding)bind(component, view, R.layout.pin_activity);
  }
}
