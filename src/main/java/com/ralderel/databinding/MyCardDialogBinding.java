/*
 * Binds the my_card_fragment layout, holding fifteen views and one Style. inflate(inflater)
 * fetches the default binding component and passes it to the two-argument form. That form inflates
 * the layout with no parent and returns the binding. The caller then places getRoot() itself, and
 * changes the look through the abstract setStyle.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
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

import com.ralderel.R;
import com.ralderel.model.Style;

/**
 * Binding for the my-card screen (layout my_card_fragment) as MyCardDialog and MyCardFragment
 * use it: the points and vouchers rows, the QR code and the close button.
 */
public abstract class MyCardDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBorder;

  @NonNull
  public final ConstraintLayout clPoints;

  @NonNull
  public final ConstraintLayout clVouchers;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivPoints;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivVouchers;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsValue;

  @NonNull
  public final TextView tvQrTip;

  @NonNull
  public final TextView tvVouchers;

  @NonNull
  public final TextView tvVouchersValue;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final CardView viewCancel;

  /**
   * Null until the subclass's setStyle stores a value; getStyle() returns it as is.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Takes views by position: three ConstraintLayouts, four AppCompatImageViews and six TextViews.
   * For example, swapping tvPoints and tvPointsValue in the subclass would compile but put the
   * label where the number belongs.
   */
  protected MyCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBorder, ConstraintLayout clPoints, ConstraintLayout clVouchers,
      AppCompatImageView ivCancel, AppCompatImageView ivPoints, AppCompatImageView ivQrCode,
      AppCompatImageView ivVouchers, NestedScrollView nsvContainer, TextView tvPoints,
      TextView tvPointsValue, TextView tvQrTip, TextView tvVouchers, TextView tvVouchersValue,
      TextView tvWelcome, CardView viewCancel) {
    // Must come first. ViewDataBinding keeps the root and tracks _localFieldCount observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBorder = clBorder;
    this.clPoints = clPoints;
    this.clVouchers = clVouchers;
    this.ivCancel = ivCancel;
    this.ivPoints = ivPoints;
    this.ivQrCode = ivQrCode;
    this.ivVouchers = ivVouchers;
    this.nsvContainer = nsvContainer;
    this.tvPoints = tvPoints;
    this.tvPointsValue = tvPointsValue;
    this.tvQrTip = tvQrTip;
    this.tvVouchers = tvVouchers;
    this.tvVouchersValue = tvVouchersValue;
    this.tvWelcome = tvWelcome;
    this.viewCancel = viewCancel;
  }

  /**
   * Abstract; the subclass applies the style to the views above.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  /**
   * The component is whatever DataBindingUtil.setDefaultComponent last set, and is null if none
   * was set.
   */
  @NonNull
  public static MyCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToParent is false, so the root is not added to any view. Its
    // XML layout params are not resolved against a parent, and the caller must attach getRoot()
    // itself.
    return ViewDataBinding.<MyCardDialogBinding>inflateInternal(inflater, R.layout.my_card_fragment, null, false, component);
  }
}
