package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

/**
 * Abstract base of FragmentOfferListBindingImpl (layout fragment_offer_list): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class FragmentOfferListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvVoucherList;

  @Bindable
  protected Style mStyle;

  protected FragmentOfferListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ImageView ivBackground, RecyclerView rvVoucherList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivBackground = ivBackground;
    this.rvVoucherList = rvVoucherList;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
