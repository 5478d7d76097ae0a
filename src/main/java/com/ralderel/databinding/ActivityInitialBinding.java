/*
 * Declares typed view handles and two bindable variables for the initial activity screen, and
 * leaves both setters to a subclass. The constructor hands the root, the component and the
 * observed-field count to ViewDataBinding, then stores each view once. The getters read the
 * protected fields that the subclass setters write.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.LoginActivity;
import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

/**
 * Abstract base of ActivityInitialBindingImpl (layout activity_initial): the views that class finds, as public fields in
 * the order its super call passes them, and the variables sendToken, style it binds.
 */
public abstract class ActivityInitialBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btLogin;

  @NonNull
  public final CustomButton btRegisterLater;

  @NonNull
  public final AppCompatImageView ivBackgroundImage;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Written only by the subclass's setSendToken; getSendToken returns whatever was last set, or
   * null before any call.
   */
  @Bindable
  protected LoginActivity mSendToken;

  @Bindable
  protected Style mStyle;

  protected ActivityInitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btLogin, CustomButton btRegisterLater, AppCompatImageView ivBackgroundImage,
      AppCompatImageView ivLogo, TextView tvWelcome) {
    // The parent constructor has to run first, because it records the root view and how many local
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.btRegisterLater = btRegisterLater;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivLogo = ivLogo;
    this.tvWelcome = tvWelcome;
  }

  public abstract void setSendToken(@Nullable LoginActivity sendToken);

  @Nullable
  public LoginActivity getSendToken() {
    return mSendToken;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
