/*
 * Maps the employee_details_dialog layout onto sixteen typed child fields plus its root: a
 * background container, two guidelines, icon and text pairs for the fav, mail, phone and skype
 * rows, a name text, three separators and a cancel card. bind searches under the root for each
 * child in declaration order and throws at the first one missing, naming its resource. Only after
 * every child is found does it cast the root to ConstraintLayout and call the private constructor,
 * so a returned binding never has a null field.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class EmployeeDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID beneath the root; it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * A Guideline is a View in the hierarchy, so findChildViewById finds it by ID like any other
   * child, and it is required like the rest.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * Each icon is bound independently of its matching text, so the layout must contain both members
   * of every pair, or bind fails.
   */
  @NonNull
  public final AppCompatImageView ivEmployeeFav;

  @NonNull
  public final AppCompatImageView ivEmployeeMail;

  @NonNull
  public final AppCompatImageView ivEmployeePhone;

  @NonNull
  public final AppCompatImageView ivEmployeeSkype;

  @NonNull
  public final TextView tvEmployeeFav;

  @NonNull
  public final TextView tvEmployeeMail;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEmployeePhone;

  @NonNull
  public final TextView tvEmployeeSkype;

  /**
   * The three separators are plain Views, so any view type under these IDs is accepted.
   */
  @NonNull
  public final View vSeparatorMail;

  @NonNull
  public final View vSeparatorPhone;

  @NonNull
  public final View vSeparatorSkype;

  /**
   * Typed as CardView; the lookup result is cast at assignment, so another type under this ID
   * throws ClassCastException.
   */
  @NonNull
  public final CardView viewCancel;

  /**
   * Private, so the only caller is bind, which has already checked that every argument is
   * non-null.
   */
  private EmployeeDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull AppCompatImageView ivEmployeeFav, @NonNull AppCompatImageView ivEmployeeMail,
      @NonNull AppCompatImageView ivEmployeePhone, @NonNull AppCompatImageView ivEmployeeSkype,
      @NonNull TextView tvEmployeeFav, @NonNull TextView tvEmployeeMail,
      @NonNull TextView tvEmployeeName, @NonNull TextView tvEmployeePhone,
      @NonNull TextView tvEmployeeSkype, @NonNull View vSeparatorMail,
      @NonNull View vSeparatorPhone, @NonNull View vSeparatorSkype, @NonNull CardView viewCancel) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivEmployeeFav = ivEmployeeFav;
    this.ivEmployeeMail = ivEmployeeMail;
    this.ivEmployeePhone = ivEmployeePhone;
    this.ivEmployeeSkype = ivEmployeeSkype;
    this.tvEmployeeFav = tvEmployeeFav;
    this.tvEmployeeMail = tvEmployeeMail;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEmployeePhone = tvEmployeePhone;
    this.tvEmployeeSkype = tvEmployeeSkype;
    this.vSeparatorMail = vSeparatorMail;
    this.vSeparatorPhone = vSeparatorPhone;
    this.vSeparatorSkype = vSeparatorSkype;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not the parent; attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.employee_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeDetailsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // Sixteen lookups in a fixed order; a break at any one skips all later lookups, so only the
    // first absent child is reported even when several are missing.
    missingId: {
      id = pl.selvario.mylbpro.R.id.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivEmployeeFav;
      AppCompatImageView ivEmployeeFav = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeFav == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivEmployeeMail;
      AppCompatImageView ivEmployeeMail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeMail == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivEmployeePhone;
      AppCompatImageView ivEmployeePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeePhone == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivEmployeeSkype;
      AppCompatImageView ivEmployeeSkype = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeSkype == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvEmployeeFav;
      TextView tvEmployeeFav = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeFav == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvEmployeeMail;
      TextView tvEmployeeMail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeMail == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvEmployeePhone;
      TextView tvEmployeePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeePhone == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvEmployeeSkype;
      TextView tvEmployeeSkype = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeSkype == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.vSeparatorMail;
      View vSeparatorMail = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorMail == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.vSeparatorPhone;
      View vSeparatorPhone = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorPhone == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.vSeparatorSkype;
      View vSeparatorSkype = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorSkype == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      CardView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // The root is cast only after all sixteen children are found, so a missing child is reported
      // before a wrong root type would be.
      return new EmployeeDetailsDialogBinding((ConstraintLayout) rootView, clBg, glEnd, glStart,
          ivEmployeeFav, ivEmployeeMail, ivEmployeePhone, ivEmployeeSkype, tvEmployeeFav,
          tvEmployeeMail, tvEmployeeName, tvEmployeePhone, tvEmployeeSkype, vSeparatorMail,
          vSeparatorPhone, vSeparatorSkype, viewCancel);
    }
    // The message names the resource, for example the viewCancel ID when that card is the first
    // child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
