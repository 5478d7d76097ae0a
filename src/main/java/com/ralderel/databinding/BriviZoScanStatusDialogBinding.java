/*
 * Declares the view references and bindable variables for the scan status dialog layout: a button,
 * an image, a card, a scroll container, an animation view and a status text. Two variables are
 * held, the dialog object and a Style. Each is stored by a setter that a concrete subclass
 * provides and read back through the matching getter. The static inflate overloads build the
 * binding from the scan status dialog layout, and bind wraps a view already inflated from it. The
 * forms without a component argument pass DataBindingUtil's default component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.R;
import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.BriviZoScanStatusDialog;
import com.ralderel.model.Style;

public abstract class BriviZoScanStatusDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btOk;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LottieAnimationView statusAnimation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final CardView viewCancel;

  /**
   * The subclass's setDialog only stores this value and does not mark anything dirty or schedule a
   * rebind.
   */
  @Bindable
  protected BriviZoScanStatusDialog mDialog;

  /**
   * Unlike mDialog, this style is observed by the subclass, and its changes recolour the dialog's
   * views.
   */
  @Bindable
  protected Style mStyle;

  protected BriviZoScanStatusDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btOk, AppCompatImageView ivCancel, NestedScrollView nsv,
      LottieAnimationView statusAnimation, TextView tvStatus, CardView viewCancel) {
    // The view arguments are assigned exactly as the subclass hands them out of its bindings
    // array, so argument order must match that array.
    super(_bindingComponent, _root, _localFieldCount);
    this.btOk = btOk;
    this.ivCancel = ivCancel;
    this.nsv = nsv;
    this.statusAnimation = statusAnimation;
    this.tvStatus = tvStatus;
    this.viewCancel = viewCancel;
  }

  public abstract void setDialog(@Nullable BriviZoScanStatusDialog dialog);

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public BriviZoScanStatusDialog getDialog() {
    return mDialog;
  }

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static BriviZoScanStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BriviZoScanStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only lends layout parameters and the dialog view is
    // returned unattached.
    return ViewDataBinding.<BriviZoScanStatusDialogBinding>inflateInternal(inflater, R.layout.collect_game_scan_status_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BriviZoScanStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BriviZoScanStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must place the returned view itself.
    return ViewDataBinding.<BriviZoScanStatusDialogBinding>inflateInternal(inflater, R.layout.collect_game_scan_status_dialog, null, false, component);
  }

  public static BriviZoScanStatusDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BriviZoScanStatusDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding the lookup creates, which is what makes this cast hold.
    return (BriviZoScanStatusDialogBinding)bind(component, view, R.layout.collect_game_scan_status_dialog);
  }
}
