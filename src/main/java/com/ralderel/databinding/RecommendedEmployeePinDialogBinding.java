/*
 * Declares the typed view handles, plus the bindable style and dialog, for the
 * recommended-employee PIN dialog layout, along with the static entry points that create a binding
 * for it. The inflate overloads inflate the recommended_employee_pin_dialog layout and return the
 * binding created for it. bind wraps a view of that layout that is already inflated. Subclasses
 * implement setStyle and setDialog, and the getters read back the protected fields those setters
 * fill.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.RecommendedEmployeePinDialog;
import com.ralderel.model.Style;
import com.mukesh.OtpView;

public abstract class RecommendedEmployeePinDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btCancel;

  @NonNull
  public final CustomButton btConfirm;

  @NonNull
  public final ConstraintLayout clPin;

  @NonNull
  public final OtpView otpPin;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the subclass's executeBindings to colour the views; it stays null until setStyle is
   * called.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Holds whatever was passed to setDialog; getDialog returns it as is, and it is null until set.
   */
  @Bindable
  protected RecommendedEmployeePinDialog mDialog;

  /**
   * The view arguments arrive already cast from the subclass's bindings array; _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected RecommendedEmployeePinDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btCancel, CustomButton btConfirm,
      ConstraintLayout clPin, OtpView otpPin, TextView tvInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.clPin = clPin;
    this.otpPin = otpPin;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setDialog(@Nullable RecommendedEmployeePinDialog dialog);

  @Nullable
  public RecommendedEmployeePinDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static RecommendedEmployeePinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the inflated tree is returned
    // unattached and root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendedEmployeePinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendedEmployeePinDialogBinding>inflateInternal(inflater, R.layout.recommended_employee_pin_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendedEmployeePinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and its layout parameters are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendedEmployeePinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendedEmployeePinDialogBinding>inflateInternal(inflater, R.layout.recommended_employee_pin_dialog, null, false, component);
  }

  @NonNull
  public static RecommendedEmployeePinDialogBinding bind(@NonNull View view) {
    // The view must be the root of an inflated recommended_employee_pin_dialog layout; the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendedEmployeePinDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecommendedEmployeePinDialogBinding)bind(component, view, R.layout.recommended_employee_pin_dialog);
  }
}
