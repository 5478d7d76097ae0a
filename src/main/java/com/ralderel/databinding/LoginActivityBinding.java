/*
 * Declares the typed binding for the login_activity layout: one final reference for each of its 19
 * views plus two bindable variables, the Style that drives colours and a LoginActivity exposed as
 * sendToken. A subclass resolves the views and passes them to the protected constructor in
 * parameter order. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.login_activity, and every bind overload ends in the base bind, so the data binding
 * library's mapper for that layout creates the instance. The setters are abstract so the
 * implementation can attach change tracking and dirty flags.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralderel.LoginActivity;
import com.ralderel.R;
import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public abstract class LoginActivityBinding extends ViewDataBinding {
  /**
   * Returned by getStyle and read by the implementation when it binds. The annotation makes the
   * library generate the style property id used in change notices.
   */
  @Bindable
  protected Style mStyle;

  public final CustomButton btContinue2;

  public final ConstraintLayout clProgress;

  public final AppCompatEditText etCountry;

  public final AppCompatEditText etLogin;

  public final AppCompatImageView imageCountry;

  public final AppCompatImageView imagePhone;

  public final AppCompatImageView ivBackgroundImage;

  public final LinearLayout llContent;

  public final LinearLayout llForm;

  public final AppCompatImageView loginImage;

  public final LinearProgressIndicator progressBar;

  public final RelativeLayout rlBase;

  public final TextView tvAppVersion;

  public final TextView tvContent;

  public final TextView tvLoading;

  public final TextView tvProgramName;

  public final TextView tvTestServer;

  public final TextView tvWelcome;

  public final View vIsTest;

  @Bindable
  protected LoginActivity mSendToken;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The view arguments
   * are stored unchanged in the same order, so a subclass that passes them out of order assigns
   * views to the wrong fields.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btContinue2, ConstraintLayout clProgress, AppCompatEditText etCountry,
      AppCompatEditText etLogin, AppCompatImageView imageCountry, AppCompatImageView imagePhone,
      AppCompatImageView ivBackgroundImage, LinearLayout llContent, LinearLayout llForm,
      AppCompatImageView loginImage, LinearProgressIndicator progressBar, RelativeLayout rlBase,
      TextView tvAppVersion, TextView tvContent, TextView tvLoading, TextView tvProgramName,
      TextView tvTestServer, TextView tvWelcome, View vIsTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btContinue2 = btContinue2;
    this.clProgress = clProgress;
    this.etCountry = etCountry;
    this.etLogin = etLogin;
    this.imageCountry = imageCountry;
    this.imagePhone = imagePhone;
    this.ivBackgroundImage = ivBackgroundImage;
    this.llContent = llContent;
    this.llForm = llForm;
    this.loginImage = loginImage;
    this.progressBar = progressBar;
    this.rlBase = rlBase;
    this.tvAppVersion = tvAppVersion;
    this.tvContent = tvContent;
    this.tvLoading = tvLoading;
    this.tvProgramName = tvProgramName;
    this.tvTestServer = tvTestServer;
    this.tvWelcome = tvWelcome;
    this.vIsTest = vIsTest;
  }

  /**
   * Abstract so the implementation can register the style for change notices and schedule a rebind
   * as well as storing it.
   */
  public abstract void setStyle(@Nullable Style Style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setSendToken(@Nullable LoginActivity SendToken);

  @Nullable
  public LoginActivity getSendToken() {
    return mSendToken;
  }

  /**
   * Uses the default DataBindingComponent, which stays null unless the app installs one with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding to build. As with LayoutInflater, a null root
    // returns the view detached whatever attachToRoot says.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent, which suits callers that place the root themselves,
    // for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for R.layout.login_activity. The cast holds only when the
    // view really came from that layout.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
