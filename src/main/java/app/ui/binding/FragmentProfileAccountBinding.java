/*
 * Exposes the views of the fragment_profile_account layout as public final fields, together with
 * one bindable Style variable. There are 46 views: one root ConstraintLayout, twelve image views,
 * nine value text views, eleven numbered labels and thirteen numbered dividers. A concrete
 * subclass implements setStyle and fills mStyle, which getStyle returns. inflate creates that
 * subclass unattached, so the caller must put getRoot() into a container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class FragmentProfileAccountBinding extends ViewDataBinding {
  /**
   * Dividers are typed as plain View, so only View methods apply without a cast. Fields are
   * declared in string order (divider1, divider10 … divider13, divider2 …), while the constructor
   * takes them in numeric order.
   */
  public final View divider1;

  public final View divider10;

  public final View divider11;

  public final View divider12;

  public final View divider13;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final View divider5;

  public final View divider6;

  public final View divider7;

  public final View divider8;

  public final View divider9;

  public final AppCompatImageView ivAvatar;

  public final AppCompatImageView ivCamera;

  public final AppCompatImageView ivEdit;

  public final AppCompatImageView ivInfo;

  public final AppCompatImageView ivLock;

  public final AppCompatImageView ivLogout;

  public final AppCompatImageView ivMail;

  public final AppCompatImageView ivMenu;

  public final AppCompatImageView ivMore;

  public final AppCompatImageView ivPhone;

  public final AppCompatImageView ivSettings;

  public final AppCompatImageView ivShare;

  public final ConstraintLayout rootLayout;

  public final TextView tvAddress;

  public final TextView tvBirthdate;

  public final TextView tvCountry;

  public final TextView tvCurrency;

  public final TextView tvEmail;

  public final TextView tvGender;

  /**
   * Labels, like dividers, are declared in string order (tvLabel1, tvLabel10, tvLabel11, tvLabel2
   * …) but passed to the constructor in numeric order, tvLabel1 to tvLabel11.
   */
  public final TextView tvLabel1;

  public final TextView tvLabel10;

  public final TextView tvLabel11;

  public final TextView tvLabel2;

  public final TextView tvLabel3;

  public final TextView tvLabel4;

  public final TextView tvLabel5;

  public final TextView tvLabel6;

  public final TextView tvLabel7;

  public final TextView tvLabel8;

  public final TextView tvLabel9;

  public final TextView tvLanguage;

  public final TextView tvName;

  public final TextView tvPhoneNumber;

  protected Style mStyle;

  /**
   * Many parameters share a type, so swapping two arguments of the same type still compiles and
   * quietly binds the wrong view. Keep this order: root layout, twelve icons, nine value texts,
   * labels 1 to 11, dividers 1 to 13.
   */
  protected FragmentProfileAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView ivAvatar,
      AppCompatImageView ivEdit, AppCompatImageView ivMenu, AppCompatImageView ivMore,
      AppCompatImageView ivShare, AppCompatImageView ivSettings, AppCompatImageView ivLogout,
      AppCompatImageView ivCamera, AppCompatImageView ivPhone, AppCompatImageView ivMail,
      AppCompatImageView ivLock, AppCompatImageView ivInfo, TextView tvName, TextView tvEmail,
      TextView tvPhoneNumber, TextView tvAddress, TextView tvBirthdate, TextView tvGender,
      TextView tvCountry, TextView tvLanguage, TextView tvCurrency, TextView tvLabel1,
      TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvLabel5, TextView tvLabel6,
      TextView tvLabel7, TextView tvLabel8, TextView tvLabel9, TextView tvLabel10, TextView tvLabel11,
      View divider1, View divider2, View divider3, View divider4, View divider5, View divider6,
      View divider7, View divider8, View divider9, View divider10, View divider11, View divider12,
      View divider13) {
    // Hands the binding component, the root and the count of observable slots to the base class
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivMenu = ivMenu;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.ivSettings = ivSettings;
    this.ivLogout = ivLogout;
    this.ivCamera = ivCamera;
    this.ivPhone = ivPhone;
    this.ivMail = ivMail;
    this.ivLock = ivLock;
    this.ivInfo = ivInfo;
    this.tvName = tvName;
    this.tvEmail = tvEmail;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvAddress = tvAddress;
    this.tvBirthdate = tvBirthdate;
    this.tvGender = tvGender;
    this.tvCountry = tvCountry;
    this.tvLanguage = tvLanguage;
    this.tvCurrency = tvCurrency;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.tvLabel8 = tvLabel8;
    this.tvLabel9 = tvLabel9;
    this.tvLabel10 = tvLabel10;
    this.tvLabel11 = tvLabel11;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
  }

  public abstract void setStyle(Style style);

  /**
   * Returns null until the subclass's setStyle stores a value in mStyle.
   */
  public Style getStyle() {
    return mStyle;
  }

  public static FragmentProfileAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileAccountBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and does not attach. The one-argument overload supplies the default
    // binding component.
    return ViewDataBinding.<FragmentProfileAccountBinding>inflateInternal(inflater, R.layout.fragment_profile_account, null, false, component);
  }
}
