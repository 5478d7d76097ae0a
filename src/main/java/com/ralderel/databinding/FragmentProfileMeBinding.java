/*
 * Declares the view references and the bindable Style for the fragment_profile_me layout, plus the
 * static ways to obtain them. Each inflate and bind overload ends in a ViewDataBinding helper with
 * this layout's resource id. It passes the default binding component unless one is given. setStyle
 * is abstract, so applying the style to the views is left to a subclass. Callers inflate or bind
 * once, then set a Style and read the public view fields.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.R;
import com.ralderel.model.Style;

/**
 * Abstract: the dirty-flag state and the style-to-view logic come from a subclass.
 */
public abstract class FragmentProfileMeBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierContact;

  @NonNull
  public final ConstraintLayout clMail;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final LinearLayout clSections;

  @NonNull
  public final ConstraintLayout clSkype;

  @NonNull
  public final ConstraintLayout clTeams;

  @NonNull
  public final AppCompatImageView ivEmployeeMail;

  @NonNull
  public final AppCompatImageView ivEmployeePhone;

  @NonNull
  public final AppCompatImageView ivEmployeeSkype;

  @NonNull
  public final AppCompatImageView ivEmployeeTeams;

  @NonNull
  public final RecyclerView listLocations;

  @NonNull
  public final RecyclerView listProjects;

  @NonNull
  public final RecyclerView listVacations;

  @NonNull
  public final RecyclerView rvUserFieldList;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEmployeeProjectsText;

  @NonNull
  public final TextView tvEmployeeRole;

  @NonNull
  public final TextView tvHolidaysText;

  @NonNull
  public final TextView tvLocationsText;

  @Bindable
  protected Style mStyle;

  /**
   * Each view field is final and set only here, so every reference stays fixed for the life of the
   * binding. _localFieldCount is how many observable objects the subclass tracks.
   */
  protected FragmentProfileMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierContact, ConstraintLayout clMail, ConstraintLayout clPhone,
      LinearLayout clSections, ConstraintLayout clSkype, ConstraintLayout clTeams,
      AppCompatImageView ivEmployeeMail, AppCompatImageView ivEmployeePhone,
      AppCompatImageView ivEmployeeSkype, AppCompatImageView ivEmployeeTeams,
      RecyclerView listLocations, RecyclerView listProjects, RecyclerView listVacations,
      RecyclerView rvUserFieldList, NestedScrollView scroll, TextView tvEmployeeName,
      TextView tvEmployeeProjectsText, TextView tvEmployeeRole, TextView tvHolidaysText,
      TextView tvLocationsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierContact = barrierContact;
    this.clMail = clMail;
    this.clPhone = clPhone;
    this.clSections = clSections;
    this.clSkype = clSkype;
    this.clTeams = clTeams;
    this.ivEmployeeMail = ivEmployeeMail;
    this.ivEmployeePhone = ivEmployeePhone;
    this.ivEmployeeSkype = ivEmployeeSkype;
    this.ivEmployeeTeams = ivEmployeeTeams;
    this.listLocations = listLocations;
    this.listProjects = listProjects;
    this.listVacations = listVacations;
    this.rvUserFieldList = rvUserFieldList;
    this.scroll = scroll;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEmployeeProjectsText = tvEmployeeProjectsText;
    this.tvEmployeeRole = tvEmployeeRole;
    this.tvHolidaysText = tvHolidaysText;
    this.tvLocationsText = tvLocationsText;
  }

  /**
   * In FragmentProfileMeBindingImpl this stores the style, which may be null, and schedules a
   * rebind.
   */
  public abstract void setStyle(@Nullable Style Style);

  @Nullable
  public Style getStyle() {
    // Returns the stored field without binding anything, so it is null until setStyle runs.
    return mStyle;
  }

  @NonNull
  public static FragmentProfileMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component; when attachToRoot is true the
    // new views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step; the deprecated
    // overloads exist to let callers pick the component.
    return ViewDataBinding.<FragmentProfileMeBinding>inflateInternal(inflater, R.layout.fragment_profile_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and no parent layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag are what make the single-argument form detached.
    return ViewDataBinding.<FragmentProfileMeBinding>inflateInternal(inflater, R.layout.fragment_profile_me, null, false, component);
  }

  public static FragmentProfileMeBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fragment_profile_me hierarchy, which the
    // cast in the next overload relies on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileMeBinding)bind(component, view, R.layout.fragment_profile_me);
  }
}
