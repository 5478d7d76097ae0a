/*
 * Holds five views of an offer card as final fields and two bindable slots, the Offer shown and
 * the Style, which a subclass fills and the getters return as stored.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Offer;
import com.ralderel.model.Style;

/**
 * Abstract base of ItemOfferBindingImpl (layout item_offer): the views that class finds, as public fields in
 * the order its super call passes them, and the variables offerModel, style it binds.
 */
public abstract class ItemOfferBinding extends ViewDataBinding {
  /**
   * The card's root container, typed RelativeLayout.
   */
  @NonNull
  public final RelativeLayout cardVoucherRoot;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivVoucher;

  @NonNull
  public final TextView tvVoucherDescription;

  @NonNull
  public final TextView tvVoucherName;

  /**
   * Starts null; getOfferModel returns exactly the reference a subclass last stored.
   */
  @Bindable
  protected Offer mOfferModel;

  @Bindable
  protected Style mStyle;

  /**
   * Two ImageViews and two TextViews share types, so their position in the argument list decides
   * which field each fills.
   */
  protected ItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardVoucherRoot, ImageView ivStar, ImageView ivVoucher,
      TextView tvVoucherDescription, TextView tvVoucherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardVoucherRoot = cardVoucherRoot;
    this.ivStar = ivStar;
    this.ivVoucher = ivVoucher;
    this.tvVoucherDescription = tvVoucherDescription;
    this.tvVoucherName = tvVoucherName;
  }

  public abstract void setOfferModel(@Nullable Offer offerModel);

  @Nullable
  public Offer getOfferModel() {
    return mOfferModel;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
