/*
 * Declares the binding contract for the fragment_settings layout. It exposes the views for three
 * settings rows (location settings, sending vouchers by email, and account deletion) and one
 * bindable Style variable. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete subclass that implements setStyle.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

/**
 * The abstract base for the settings layout binding. The subclass created for the layout writes
 * mStyle and updates the views when it changes.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDeleteAccount;

  @NonNull
  public final AppCompatImageView ivLocationSettings;

  @NonNull
  public final SwitchCompat switchSendVoucherByEmail;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLocationSettings;

  @NonNull
  public final TextView tvSendVoucherByEmail;

  @NonNull
  public final View vDeleteAccount;

  @NonNull
  public final View vLocationSettings;

  @NonNull
  public final View vSwitchSendVoucherByEmail;

  /**
   * Null until setStyle runs. getStyle reads this field directly and does not go back to the
   * subclass.
   */
  @Bindable
  protected Style mStyle;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDeleteAccount, AppCompatImageView ivLocationSettings,
      SwitchCompat switchSendVoucherByEmail, TextView tvDeleteAccount, TextView tvLocationSettings,
      TextView tvSendVoucherByEmail, View vDeleteAccount, View vLocationSettings,
      View vSwitchSendVoucherByEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteAccount = ivDeleteAccount;
    this.ivLocationSettings = ivLocationSettings;
    this.switchSendVoucherByEmail = switchSendVoucherByEmail;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLocationSettings = tvLocationSettings;
    this.tvSendVoucherByEmail = tvSendVoucherByEmail;
    this.vDeleteAccount = vDeleteAccount;
    this.vLocationSettings = vLocationSettings;
    this.vSwitchSendVoucherByEmail = vSwitchSendVoucherByEmail;
  }

  /**
   * Each subclass decides how a new Style is registered and when the views are redrawn.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values are passed to the inflater unchanged. With attachToRoot
    // false, root is used only for layout params.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and no layout params from a
    // container.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Expects a view that is already the root of the fragment_settings layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, and the cast fails if the view was inflated from a
    // different layout.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
