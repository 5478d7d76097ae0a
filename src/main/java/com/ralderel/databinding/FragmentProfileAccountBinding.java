/*
 * Binds the views of the fragment_profile_account layout and exposes each one as a final, non-null
 * field, together with a bindable Style value. A caller gets an instance from one of the inflate
 * methods, which build a new view tree from the layout, or from bind, which wraps a view that was
 * already inflated from it. Both paths resolve through the Data Binding runtime, which builds the
 * concrete subclass and hands every view to the constructor. The subclass also implements
 * setStyle, which stores the value that getStyle returns.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

/**
 * Abstract, so callers never construct it directly: the static factories below return a concrete
 * subclass that implements setStyle.
 */
public abstract class FragmentProfileAccountBinding extends ViewDataBinding {
  /**
   * Root container of the layout; the icon, label and divider fields below are its child views,
   * named after the account menu rows they belong to.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivLocationTerms;

  @NonNull
  public final AppCompatImageView ivLogout;

  @NonNull
  public final AppCompatImageView ivMyConsents;

  @NonNull
  public final AppCompatImageView ivOrdersHistory;

  @NonNull
  public final AppCompatImageView ivOrdersInProgress;

  @NonNull
  public final AppCompatImageView ivPersonalInfo;

  @NonNull
  public final AppCompatImageView ivPointsAwaiting;

  @NonNull
  public final AppCompatImageView ivPointsHistory;

  @NonNull
  public final AppCompatImageView ivPrivacyPolicy;

  @NonNull
  public final AppCompatImageView ivReleaseNotes;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivTerms;

  /**
   * Several rows pair a label view with a matching "Content" view, such as tvAppVersion and
   * tvAppVersionContent, so the label and its value can be set separately.
   */
  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionContent;

  @NonNull
  public final TextView tvApplication;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvLocationTerms;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvMyConsents;

  @NonNull
  public final TextView tvOrdersHistory;

  @NonNull
  public final TextView tvOrdersHistoryContent;

  @NonNull
  public final TextView tvOrdersInProgress;

  @NonNull
  public final TextView tvOrdersInProgressContent;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvPointsAwaiting;

  @NonNull
  public final TextView tvPointsAwaitingContent;

  @NonNull
  public final TextView tvPointsHistory;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvReleaseNotes;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTerms;

  /**
   * Plain View fields with the v prefix share names with the rows above, one for each row.
   */
  @NonNull
  public final View vAppVersion;

  @NonNull
  public final View vLocationTerms;

  @NonNull
  public final View vLogout;

  @NonNull
  public final View vMyConsents;

  @NonNull
  public final View vOrdersHistory;

  @NonNull
  public final View vOrdersInProgress;

  @NonNull
  public final View vPersonalInfo;

  @NonNull
  public final View vPointsAwaiting;

  @NonNull
  public final View vPointsHistory;

  @NonNull
  public final View vPrivacyPolicy;

  @NonNull
  public final View vReleaseNotes;

  @NonNull
  public final View vSettings;

  @NonNull
  public final View vTerms;

  @Bindable
  protected Style mStyle;

  /**
   * Each argument must be the view whose id matches its parameter name, in this exact order,
   * because the fields are assigned positionally with no checks.
   */
  protected FragmentProfileAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, AppCompatImageView ivLocationTerms, AppCompatImageView ivLogout,
      AppCompatImageView ivMyConsents, AppCompatImageView ivOrdersHistory,
      AppCompatImageView ivOrdersInProgress, AppCompatImageView ivPersonalInfo,
      AppCompatImageView ivPointsAwaiting, AppCompatImageView ivPointsHistory,
      AppCompatImageView ivPrivacyPolicy, AppCompatImageView ivReleaseNotes,
      AppCompatImageView ivSettings, AppCompatImageView ivTerms, TextView tvAppVersion,
      TextView tvAppVersionContent, TextView tvApplication, TextView tvFullName, TextView tvLegal,
      TextView tvLocationTerms, TextView tvLogout, TextView tvMyAccount, TextView tvMyConsents,
      TextView tvOrdersHistory, TextView tvOrdersHistoryContent, TextView tvOrdersInProgress,
      TextView tvOrdersInProgressContent, TextView tvPersonalInfo, TextView tvPointsAwaiting,
      TextView tvPointsAwaitingContent, TextView tvPointsHistory, TextView tvPrivacyPolicy,
      TextView tvReleaseNotes, TextView tvSettings, TextView tvTerms, View vAppVersion,
      View vLocationTerms, View vLogout, View vMyConsents, View vOrdersHistory,
      View vOrdersInProgress, View vPersonalInfo, View vPointsAwaiting, View vPointsHistory,
      View vPrivacyPolicy, View vReleaseNotes, View vSettings, View vTerms) {
    // The base class keeps the root view and the component, and sizes its tracking of observed
    // local fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivLocationTerms = ivLocationTerms;
    this.ivLogout = ivLogout;
    this.ivMyConsents = ivMyConsents;
    this.ivOrdersHistory = ivOrdersHistory;
    this.ivOrdersInProgress = ivOrdersInProgress;
    this.ivPersonalInfo = ivPersonalInfo;
    this.ivPointsAwaiting = ivPointsAwaiting;
    this.ivPointsHistory = ivPointsHistory;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivReleaseNotes = ivReleaseNotes;
    this.ivSettings = ivSettings;
    this.ivTerms = ivTerms;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionContent = tvAppVersionContent;
    this.tvApplication = tvApplication;
    this.tvFullName = tvFullName;
    this.tvLegal = tvLegal;
    this.tvLocationTerms = tvLocationTerms;
    this.tvLogout = tvLogout;
    this.tvMyAccount = tvMyAccount;
    this.tvMyConsents = tvMyConsents;
    this.tvOrdersHistory = tvOrdersHistory;
    this.tvOrdersHistoryContent = tvOrdersHistoryContent;
    this.tvOrdersInProgress = tvOrdersInProgress;
    this.tvOrdersInProgressContent = tvOrdersInProgressContent;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvPointsAwaiting = tvPointsAwaiting;
    this.tvPointsAwaitingContent = tvPointsAwaitingContent;
    this.tvPointsHistory = tvPointsHistory;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvReleaseNotes = tvReleaseNotes;
    this.tvSettings = tvSettings;
    this.tvTerms = tvTerms;
    this.vAppVersion = vAppVersion;
    this.vLocationTerms = vLocationTerms;
    this.vLogout = vLogout;
    this.vMyConsents = vMyConsents;
    this.vOrdersHistory = vOrdersHistory;
    this.vOrdersInProgress = vOrdersInProgress;
    this.vPersonalInfo = vPersonalInfo;
    this.vPointsAwaiting = vPointsAwaiting;
    this.vPointsHistory = vPointsHistory;
    this.vPrivacyPolicy = vPrivacyPolicy;
    this.vReleaseNotes = vReleaseNotes;
    this.vSettings = vSettings;
    this.vTerms = vTerms;
  }

  /**
   * Implemented by the concrete subclass, which is expected to store the value in mStyle so that
   * getStyle returns it; null is allowed.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    // Returns null until a style has been set.
    return mStyle;
  }

  @NonNull
  public static FragmentProfileAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers without a custom component need only
    // the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to fragment_profile_account; when attachToRoot is true and
    // root is non-null, the new views are added to root.
    return ViewDataBinding.<FragmentProfileAccountBinding>inflateInternal(inflater, R.layout.fragment_profile_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant for when the views will be attached later, for example by a fragment
    // returning the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated root is not attached anywhere, and its
    // layout params are not resolved against a parent.
    return ViewDataBinding.<FragmentProfileAccountBinding>inflateInternal(inflater, R.layout.fragment_profile_account, null, false, component);
  }

  public static FragmentProfileAccountBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one; the view must be the root of a
    // fragment_profile_account layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning the binding class mapped to this layout id for the
    // given view.
    return (FragmentProfileAccountBinding)bind(component, view, R.layout.fragment_profile_account);
  }
}
