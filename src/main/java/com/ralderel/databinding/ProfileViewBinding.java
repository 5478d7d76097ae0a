/*
 * Holds typed references to the root and the thirteen child views of the profile layout: two
 * images, two cards, seven text views and two divider views. The inflate overloads load the layout
 * and pass its root to bind. bind finds every child by id and fails at the first one that is
 * absent. The constructor only stores what bind found.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class ProfileViewBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView imageGender;

  @NonNull public final ImageView imageProfile;

  @NonNull public final CardView imageProfileCard;

  @NonNull public final CardView profileCardView;

  @NonNull public final TextView tvEdit;

  @NonNull public final TextView tvProfileBorn;

  @NonNull public final TextView tvProfileMail;

  @NonNull public final TextView tvProfileName;

  @NonNull public final TextView tvProfileNationality;

  @NonNull public final TextView tvProfilePhone;

  @NonNull public final TextView tvProfileSkype;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull public final View verDiv1;

  @NonNull public final View verDiv2;

  private ProfileViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageGender,
      @NonNull ImageView imageProfile, @NonNull CardView imageProfileCard,
      @NonNull CardView profileCardView, @NonNull TextView tvEdit, @NonNull TextView tvProfileBorn,
      @NonNull TextView tvProfileMail, @NonNull TextView tvProfileName,
      @NonNull TextView tvProfileNationality, @NonNull TextView tvProfilePhone,
      @NonNull TextView tvProfileSkype, @NonNull View verDiv1, @NonNull View verDiv2) {
    this.rootView = rootView;
    this.imageGender = imageGender;
    this.imageProfile = imageProfile;
    this.imageProfileCard = imageProfileCard;
    this.profileCardView = profileCardView;
    this.tvEdit = tvEdit;
    this.tvProfileBorn = tvProfileBorn;
    this.tvProfileMail = tvProfileMail;
    this.tvProfileName = tvProfileName;
    this.tvProfileNationality = tvProfileNationality;
    this.tvProfilePhone = tvProfilePhone;
    this.tvProfileSkype = tvProfileSkype;
    this.verDiv1 = verDiv1;
    this.verDiv2 = verDiv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment.
   */
  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; when attachToParent is true the root is added to parent
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen lookups in a fixed order and stops at the first miss.
   */
  @NonNull
  public static ProfileViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the missing view. For
    // example, if the layout lacks tvEdit, the four lookups before it succeed, the break leaves id
    // equal to R.id.tvEdit, the remaining eight lookups are skipped, and the message ends with
    // that id's resource name.
    missingId: {
      id = R.id.imageGender;
      ImageView imageGender = ViewBindings.findChildViewById(rootView, id);
      if (imageGender == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.imageProfileCard;
      // findChildViewById returns the view cast to the requested type, so a view of another class
      // under this id fails with a ClassCastException instead of the missing-view error.
      CardView imageProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileCard == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.profileCardView;
      CardView profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvProfileBorn;
      TextView tvProfileBorn = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBorn == null) {
        break missingId;
      }

      id = R.id.tvProfileMail;
      TextView tvProfileMail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMail == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvProfileNationality;
      TextView tvProfileNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNationality == null) {
        break missingId;
      }

      id = R.id.tvProfilePhone;
      TextView tvProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePhone == null) {
        break missingId;
      }

      id = R.id.tvProfileSkype;
      TextView tvProfileSkype = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSkype == null) {
        break missingId;
      }

      id = R.id.verDiv1;
      View verDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (verDiv1 == null) {
        break missingId;
      }

      id = R.id.verDiv2;
      View verDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (verDiv2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a RelativeLayout.
      return new ProfileViewBinding((RelativeLayout) rootView, imageGender, imageProfile,
          imageProfileCard, profileCardView, tvEdit, tvProfileBorn, tvProfileMail, tvProfileName,
          tvProfileNationality, tvProfilePhone, tvProfileSkype, verDiv1, verDiv2);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; an id
    // unknown to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
