/*
 * Exposes the news dialog's two buttons, two rows, scroll view and three texts. It also holds
 * three bindable values: a Style, the NewsDialog itself and a Voucher. The constructor forwards
 * the root and field count to ViewDataBinding and stores each view once. A subclass implements the
 * setters; the getters hand the fields back unchanged.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.dialogs.NewsDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

/**
 * Abstract base of NewsDialogBindingImpl (layout news_dialog): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style, dialog, voucher it binds.
 */
public abstract class NewsDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btOK;

  @NonNull
  public final Button btReservation;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llExpires;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until the subclass writes it through setStyle.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Keeps the NewsDialog reachable from this binding for as long as the binding lives.
   */
  @Bindable
  protected NewsDialog mDialog;

  /**
   * Holds a Voucher; it is null before setVoucher is implemented and called.
   */
  @Bindable
  protected Voucher mVoucher;

  /**
   * btOK and btReservation are both Buttons, and llCode and llExpires are both LinearLayouts. A
   * swapped pair in the subclass's call would compile, but it would wire one control as the other.
   */
  protected NewsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btOK, Button btReservation, LinearLayout llCode, LinearLayout llExpires,
      ScrollView scrollView, TextView tvCode, TextView tvDescription, TextView tvTitle) {
    // Java requires this first. ViewDataBinding records the root and the count of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btOK = btOK;
    this.btReservation = btReservation;
    this.llCode = llCode;
    this.llExpires = llExpires;
    this.scrollView = scrollView;
    this.tvCode = tvCode;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  /**
   * The subclass stores the dialog, so binding expressions can reach it.
   */
  public abstract void setDialog(@Nullable NewsDialog dialog);

  @Nullable
  public NewsDialog getDialog() {
    return mDialog;
  }

  public abstract void setVoucher(@Nullable Voucher voucher);

  @Nullable
  public Voucher getVoucher() {
    return mVoucher;
  }
}
