/*
 * Declares the binding for the edit profile layout. It exposes the layout's views as public final
 * fields that the constructor fills once, plus three bindable variables: a WebPageClient, an
 * EditProfileFragment and a Style. Setters are left to subclasses, while the getters here return
 * the stored fields. The static methods without a component argument forward DataBindingUtil's
 * default component to their deprecated twins, which resolve R.layout.fragment_edit_profile.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.fragments.profileFragment.EditProfileFragment;
import app.viewmodel.WebPageClient;
import com.ralderel.model.Style;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Every view field here is public, final and assigned exactly once in the constructor, so
   * callers read views directly and none can be replaced after binding.
   */
  @NonNull
  public final TextView editPhoto;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etDayOfBirth;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final EditText etMonthOfBirth;

  @NonNull
  public final EditText etNationality;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final EditText etRegion;

  @NonNull
  public final EditText etSkype;

  @NonNull
  public final EditText etTeams;

  /**
   * The ten numbered user-defined fields are declared in name-sorted order, so 10 sits between 1
   * and 2. The constructor parameters follow the same order, which matters when adding a field.
   */
  @NonNull
  public final EditText etUserDefinedField1;

  @NonNull
  public final EditText etUserDefinedField10;

  @NonNull
  public final EditText etUserDefinedField2;

  @NonNull
  public final EditText etUserDefinedField3;

  @NonNull
  public final EditText etUserDefinedField4;

  @NonNull
  public final EditText etUserDefinedField5;

  @NonNull
  public final EditText etUserDefinedField6;

  @NonNull
  public final EditText etUserDefinedField7;

  @NonNull
  public final EditText etUserDefinedField8;

  @NonNull
  public final EditText etUserDefinedField9;

  @NonNull
  public final EditText etYearOfBirth;

  @NonNull
  public final CardView imageProfileCard;

  @NonNull
  public final AppCompatImageView ivAddress;

  /**
   * Typed as plain ImageView, as is ivLogo, unlike the AppCompatImageView icons beside it, so only
   * ImageView methods are available through this field.
   */
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivDateOfBirth;

  @NonNull
  public final AppCompatImageView ivDayOfBirth;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivFullName;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final AppCompatImageView ivLastName;

  @NonNull
  public final AppCompatImageView ivLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivName;

  @NonNull
  public final AppCompatImageView ivNationality;

  @NonNull
  public final AppCompatImageView ivPhoneNo;

  @NonNull
  public final AppCompatImageView ivRegion;

  @NonNull
  public final AppCompatImageView ivSkype;

  @NonNull
  public final AppCompatImageView ivTeams;

  /**
   * Same sorted order as the edit fields: 1, 10, then 2 to 9.
   */
  @NonNull
  public final AppCompatImageView ivUserDefinedField1;

  @NonNull
  public final AppCompatImageView ivUserDefinedField10;

  @NonNull
  public final AppCompatImageView ivUserDefinedField2;

  @NonNull
  public final AppCompatImageView ivUserDefinedField3;

  @NonNull
  public final AppCompatImageView ivUserDefinedField4;

  @NonNull
  public final AppCompatImageView ivUserDefinedField5;

  @NonNull
  public final AppCompatImageView ivUserDefinedField6;

  @NonNull
  public final AppCompatImageView ivUserDefinedField7;

  @NonNull
  public final AppCompatImageView ivUserDefinedField8;

  @NonNull
  public final AppCompatImageView ivUserDefinedField9;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlServerStatus;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerPreferredLanguage;

  @NonNull
  public final ScrollView svProfileInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnrollment;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTestServer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vIsTest;

  @NonNull
  public final View viewDivider;

  /**
   * The variable named view holds a WebPageClient, so getView returns that client rather than a
   * widget.
   */
  @Bindable
  protected WebPageClient mView;

  @Bindable
  protected EditProfileFragment mProfileFragment;

  @Bindable
  protected Style mStyle;

  /**
   * Parameters arrive in the same order as the fields. _localFieldCount goes to ViewDataBinding as
   * the number of observable slots. A caller that passes two views of the same type in swapped
   * positions still compiles: for example, swapping etEmail and etFirstName, both EditText,
   * silently crosses the fields.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView editPhoto, EditText etAddress, EditText etBirthday,
      EditText etCountry, EditText etDayOfBirth, EditText etEmail, EditText etFirstName,
      EditText etFullName, EditText etLastName, EditText etLogin, EditText etMonthOfBirth,
      EditText etNationality, EditText etPhoneNo, EditText etRegion, EditText etSkype,
      EditText etTeams, EditText etUserDefinedField1, EditText etUserDefinedField10,
      EditText etUserDefinedField2, EditText etUserDefinedField3, EditText etUserDefinedField4,
      EditText etUserDefinedField5, EditText etUserDefinedField6, EditText etUserDefinedField7,
      EditText etUserDefinedField8, EditText etUserDefinedField9, EditText etYearOfBirth,
      CardView imageProfileCard, AppCompatImageView ivAddress, ImageView ivBackground,
      AppCompatImageView ivCountry, AppCompatImageView ivDateOfBirth,
      AppCompatImageView ivDayOfBirth, AppCompatImageView ivEmail, AppCompatImageView ivFullName,
      AppCompatImageView ivGender, AppCompatImageView ivLanguage, AppCompatImageView ivLastName,
      AppCompatImageView ivLogin, ImageView ivLogo, AppCompatImageView ivName,
      AppCompatImageView ivNationality, AppCompatImageView ivPhoneNo,
      AppCompatImageView ivRegion, AppCompatImageView ivSkype, AppCompatImageView ivTeams,
      AppCompatImageView ivUserDefinedField1, AppCompatImageView ivUserDefinedField10,
      AppCompatImageView ivUserDefinedField2, AppCompatImageView ivUserDefinedField3,
      AppCompatImageView ivUserDefinedField4, AppCompatImageView ivUserDefinedField5,
      AppCompatImageView ivUserDefinedField6, AppCompatImageView ivUserDefinedField7,
      AppCompatImageView ivUserDefinedField8, AppCompatImageView ivUserDefinedField9,
      LinearLayout llForm, LinearLayout llPhoto, RelativeLayout rlMain,
      RelativeLayout rlServerStatus, Spinner spinnerGender, Spinner spinnerPreferredLanguage,
      ScrollView svProfileInfo, TextView tvContent, TextView tvEnrollment, TextView tvProgramName,
      TextView tvRegister, TextView tvTestServer, TextView tvTitle, View vIsTest, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhoto = editPhoto;
    this.etAddress = etAddress;
    this.etBirthday = etBirthday;
    this.etCountry = etCountry;
    this.etDayOfBirth = etDayOfBirth;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etFullName = etFullName;
    this.etLastName = etLastName;
    this.etLogin = etLogin;
    this.etMonthOfBirth = etMonthOfBirth;
    this.etNationality = etNationality;
    this.etPhoneNo = etPhoneNo;
    this.etRegion = etRegion;
    this.etSkype = etSkype;
    this.etTeams = etTeams;
    this.etUserDefinedField1 = etUserDefinedField1;
    this.etUserDefinedField10 = etUserDefinedField10;
    this.etUserDefinedField2 = etUserDefinedField2;
    this.etUserDefinedField3 = etUserDefinedField3;
    this.etUserDefinedField4 = etUserDefinedField4;
    this.etUserDefinedField5 = etUserDefinedField5;
    this.etUserDefinedField6 = etUserDefinedField6;
    this.etUserDefinedField7 = etUserDefinedField7;
    this.etUserDefinedField8 = etUserDefinedField8;
    this.etUserDefinedField9 = etUserDefinedField9;
    this.etYearOfBirth = etYearOfBirth;
    this.imageProfileCard = imageProfileCard;
    this.ivAddress = ivAddress;
    this.ivBackground = ivBackground;
    this.ivCountry = ivCountry;
    this.ivDateOfBirth = ivDateOfBirth;
    this.ivDayOfBirth = ivDayOfBirth;
    this.ivEmail = ivEmail;
    this.ivFullName = ivFullName;
    this.ivGender = ivGender;
    this.ivLanguage = ivLanguage;
    this.ivLastName = ivLastName;
    this.ivLogin = ivLogin;
    this.ivLogo = ivLogo;
    this.ivName = ivName;
    this.ivNationality = ivNationality;
    this.ivPhoneNo = ivPhoneNo;
    this.ivRegion = ivRegion;
    this.ivSkype = ivSkype;
    this.ivTeams = ivTeams;
    this.ivUserDefinedField1 = ivUserDefinedField1;
    this.ivUserDefinedField10 = ivUserDefinedField10;
    this.ivUserDefinedField2 = ivUserDefinedField2;
    this.ivUserDefinedField3 = ivUserDefinedField3;
    this.ivUserDefinedField4 = ivUserDefinedField4;
    this.ivUserDefinedField5 = ivUserDefinedField5;
    this.ivUserDefinedField6 = ivUserDefinedField6;
    this.ivUserDefinedField7 = ivUserDefinedField7;
    this.ivUserDefinedField8 = ivUserDefinedField8;
    this.ivUserDefinedField9 = ivUserDefinedField9;
    this.llForm = llForm;
    this.llPhoto = llPhoto;
    this.rlMain = rlMain;
    this.rlServerStatus = rlServerStatus;
    this.spinnerGender = spinnerGender;
    this.spinnerPreferredLanguage = spinnerPreferredLanguage;
    this.svProfileInfo = svProfileInfo;
    this.tvContent = tvContent;
    this.tvEnrollment = tvEnrollment;
    this.tvProgramName = tvProgramName;
    this.tvRegister = tvRegister;
    this.tvTestServer = tvTestServer;
    this.tvTitle = tvTitle;
    this.vIsTest = vIsTest;
    this.viewDivider = viewDivider;
  }

  public abstract void setView(@Nullable WebPageClient view);

  @Nullable
  public WebPageClient getView() {
    return mView;
  }

  public abstract void setProfileFragment(@Nullable EditProfileFragment profileFragment);

  @Nullable
  public EditProfileFragment getProfileFragment() {
    return mProfileFragment;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  /**
   * attachToRoot true adds the inflated tree to root; the binding component is DataBindingUtil's
   * default.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_edit_profile and returns the binding typed as
    // this class.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_edit_profile, so its binding is of this type.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
