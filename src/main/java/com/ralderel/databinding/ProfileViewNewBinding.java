/*
 * Holds typed references to the five child views of the newer profile layout: a background image,
 * a rounded profile image, a card and two text views under a ConstraintLayout root. inflate loads
 * that layout and passes its root to bind. bind looks up each child by id in a fixed order and
 * throws an exception naming the first one it cannot find.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ProfileViewNewBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivBackgroundImage;

  /**
   * Typed as the RoundedImageView library class, so the view under this id must be of that class.
   */
  @NonNull public final RoundedImageView ivProfile;

  @NonNull public final CardView profileCardView;

  @NonNull public final TextView tvName;

  @NonNull public final TextView tvRole;

  private ProfileViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackgroundImage, @NonNull RoundedImageView ivProfile,
      @NonNull CardView profileCardView, @NonNull TextView tvName, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivProfile = ivProfile;
    this.profileCardView = profileCardView;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the root is added to parent after
   * inflation, not by the inflater.
   */
  @NonNull
  public static ProfileViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fields are filled only when all five lookups succeed, so a returned binding never holds a null
   * view.
   */
  @NonNull
  public static ProfileViewNewBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id of the view just looked up; for example, a layout without
    // tvRole passes four lookups and the message names tvRole's resource.
    missingId: {
      id = pl.selvario.mylbpro.R.id.ivBackgroundImage;
      ImageView ivBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivProfile;
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.profileCardView;
      CardView profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout.
      return new ProfileViewNewBinding((ConstraintLayout) rootView, ivBackgroundImage, ivProfile,
          profileCardView, tvName, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
