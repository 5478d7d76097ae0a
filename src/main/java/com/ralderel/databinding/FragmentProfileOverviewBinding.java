/*
 * Holds final references to the views of the fragment_profile_overview layout, together with a
 * bindable Style. It provides the static inflate and bind overloads for that layout. Each overload
 * leads to ViewDataBinding.inflateInternal or bind with this layout's id, using the default
 * binding component unless one is given. setStyle is abstract, so a subclass decides how the style
 * reaches these views; getStyle only returns the stored field.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralderel.R;
import com.ralderel.model.Style;
import com.rishabhharit.roundedimageview.RoundedImageView;

/**
 * Abstract; instances are obtained through the inflate and bind factories below, not constructed
 * directly.
 */
public abstract class FragmentProfileOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMultiTier;

  @NonNull
  public final ConstraintLayout clPoints;

  @NonNull
  public final ConstraintLayout clTierSingle;

  @NonNull
  public final ConstraintLayout clVouchers;

  @NonNull
  public final AppCompatImageView ivCollectedAll;

  @NonNull
  public final AppCompatImageView ivCollectedYear;

  /**
   * Typed as RoundedImageView from the com.rishabhharit library rather than a platform ImageView,
   * as is ivSingleAvatar below.
   */
  @NonNull
  public final RoundedImageView ivMultiTierAvatar;

  @NonNull
  public final RoundedImageView ivSingleAvatar;

  @NonNull
  public final LinearLayout llVouchers;

  @NonNull
  public final LinearProgressIndicator nextTierProgressBar;

  @NonNull
  public final RecyclerView rvTiers;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvBrowsePrizes;

  @NonNull
  public final TextView tvCollectedAll;

  @NonNull
  public final TextView tvCollectedYear;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvMultiTierName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsToNextTier;

  @NonNull
  public final TextView tvPrizes;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSingleTierName;

  @NonNull
  public final TextView tvVouchers;

  @NonNull
  public final View vMultiTierSeparator;

  @NonNull
  public final View vPrizeSeparator1;

  @NonNull
  public final View vPrizeSeparator2;

  @NonNull
  public final View vSingleTierSeparator;

  @NonNull
  public final View vVouchersBorder;

  @NonNull
  public final WebView wvSingleTier;

  @Bindable
  protected Style mStyle;

  /**
   * Each view parameter is stored unchanged in its final field, so the references never change
   * after construction. _localFieldCount tells the parent how many observable slots the subclass
   * registers.
   */
  protected FragmentProfileOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, ConstraintLayout clMultiTier,
      ConstraintLayout clPoints, ConstraintLayout clTierSingle, ConstraintLayout clVouchers,
      AppCompatImageView ivCollectedAll, AppCompatImageView ivCollectedYear,
      RoundedImageView ivMultiTierAvatar, RoundedImageView ivSingleAvatar, LinearLayout llVouchers,
      LinearProgressIndicator nextTierProgressBar, RecyclerView rvTiers, TextView tvBenefits,
      TextView tvBrowsePrizes, TextView tvCollectedAll, TextView tvCollectedYear,
      TextView tvDaysLeft, TextView tvFullName, TextView tvMultiTierName, TextView tvPoints,
      TextView tvPointsToNextTier, TextView tvPrizes, TextView tvRole, TextView tvSingleTierName,
      TextView tvVouchers, View vMultiTierSeparator, View vPrizeSeparator1, View vPrizeSeparator2,
      View vSingleTierSeparator, View vVouchersBorder, WebView wvSingleTier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.clMultiTier = clMultiTier;
    this.clPoints = clPoints;
    this.clTierSingle = clTierSingle;
    this.clVouchers = clVouchers;
    this.ivCollectedAll = ivCollectedAll;
    this.ivCollectedYear = ivCollectedYear;
    this.ivMultiTierAvatar = ivMultiTierAvatar;
    this.ivSingleAvatar = ivSingleAvatar;
    this.llVouchers = llVouchers;
    this.nextTierProgressBar = nextTierProgressBar;
    this.rvTiers = rvTiers;
    this.tvBenefits = tvBenefits;
    this.tvBrowsePrizes = tvBrowsePrizes;
    this.tvCollectedAll = tvCollectedAll;
    this.tvCollectedYear = tvCollectedYear;
    this.tvDaysLeft = tvDaysLeft;
    this.tvFullName = tvFullName;
    this.tvMultiTierName = tvMultiTierName;
    this.tvPoints = tvPoints;
    this.tvPointsToNextTier = tvPointsToNextTier;
    this.tvPrizes = tvPrizes;
    this.tvRole = tvRole;
    this.tvSingleTierName = tvSingleTierName;
    this.tvVouchers = tvVouchers;
    this.vMultiTierSeparator = vMultiTierSeparator;
    this.vPrizeSeparator1 = vPrizeSeparator1;
    this.vPrizeSeparator2 = vPrizeSeparator2;
    this.vSingleTierSeparator = vSingleTierSeparator;
    this.vVouchersBorder = vVouchersBorder;
    this.wvSingleTier = wvSingleTier;
  }

  /**
   * A subclass decides how a style, possibly null, is stored and applied.
   */
  public abstract void setStyle(@Nullable Style Style);

  @Nullable
  public Style getStyle() {
    // Returns null until a style has been set.
    return mStyle;
  }

  @NonNull
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step; the component is
    // the only thing the deprecated overloads let callers choose.
    return ViewDataBinding.<FragmentProfileOverviewBinding>inflateInternal(inflater, R.layout.fragment_profile_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and no parent layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag are what make the single-argument overload detached.
    return ViewDataBinding.<FragmentProfileOverviewBinding>inflateInternal(inflater, R.layout.fragment_profile_overview, null, false, component);
  }

  public static FragmentProfileOverviewBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fragment_profile_overview, which the cast
    // in the next overload relies on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view using the layout id, then casts it to this
    // type.
    return (FragmentProfileOverviewBinding)bind(component, view, R.layout.fragment_profile_overview);
  }
}
