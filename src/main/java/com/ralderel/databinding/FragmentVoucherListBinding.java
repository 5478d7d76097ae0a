/*
 * Holds the two views of the voucher list layout as final references fixed at construction, plus
 * one style slot that a concrete subclass fills through setStyle and getStyle reads back.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

/**
 * Binding for fragment_voucher_list as VoucherListFragment uses it: the list, its title and the
 * style variable.
 */
public abstract class FragmentVoucherListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVoucherList;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Style mStyle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which tracks that many observable local
   * fields; the list and title are stored only after the super call and are never reassigned.
   */
  protected FragmentVoucherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvVoucherList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVoucherList = rvVoucherList;
    this.tvTitle = tvTitle;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    // Returns null until a subclass assigns mStyle.
    return mStyle;
  }
}
