/*
 * Exposes a prize QR dialog's header, cancel control, QR image, three texts and a card, along with
 * one bindable Style. The constructor forwards the root and field count to ViewDataBinding and
 * assigns the seven views. The style is written through the abstract setStyle and read back by
 * getStyle.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of PrizeQrDialogBindingImpl (layout prize_qr_dialog): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class PrizeQrDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView viewCancel;

  /**
   * Null until the subclass stores a style.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Four TextViews and two ImageViews are taken by position. For example, exchanging ivCancel and
   * ivQr would compile but show the QR code in the cancel control's field.
   */
  protected PrizeQrDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTextView, ImageView ivCancel, ImageView ivQr, TextView tvDescription,
      TextView tvPoints, TextView tvTitle, CardView viewCancel) {
    // Java requires this first. ViewDataBinding tracks _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
    this.ivCancel = ivCancel;
    this.ivQr = ivQr;
    this.tvDescription = tvDescription;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
    this.viewCancel = viewCancel;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
