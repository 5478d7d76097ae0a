/*
 * Gives typed access to the favourites_dialog layout, whose root must be a ConstraintLayout.
 * inflate inflates the layout without attaching it, adds it to the parent if asked, and passes the
 * root to bind. bind resolves seven child views by id in field order. It builds the binding only
 * when every one is found; otherwise it throws a NullPointerException naming the first id that is
 * absent. The binding keeps no other state and never looks the views up again.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FavouritesDialogBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAddDelFavourite;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final TextView tvYourFavourites;

  @NonNull
  public final CardView viewCancel;

  private FavouritesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAddDelFavourite, @NonNull ConstraintLayout clBg, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull AppCompatImageView ivFavourite,
      @NonNull TextView tvYourFavourites, @NonNull CardView viewCancel) {
    this.rootView = rootView;
    this.btAddDelFavourite = btAddDelFavourite;
    this.clBg = clBg;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivFavourite = ivFavourite;
    this.tvYourFavourites = tvYourFavourites;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouritesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from XML get no container to build
    // LayoutParams from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouritesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the dialog's own top view rather than
    // parent; the addView below does the attaching, and it throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.favourites_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritesDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow constructor-argument order. When several views are missing, only the first
      // in this order is reported, btAddDelFavourite before clBg and so on.
      id = pl.selvario.mylbpro.R.id.btAddDelFavourite;
      Button btAddDelFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btAddDelFavourite == null) {
        break missingId;
      }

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

      id = pl.selvario.mylbpro.R.id.ivFavourite;
      AppCompatImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.tvYourFavourites;
      TextView tvYourFavourites = ViewBindings.findChildViewById(rootView, id);
      if (tvYourFavourites == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      CardView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException and not with the missing-view message.
      return new FavouritesDialogBinding((ConstraintLayout) rootView, btAddDelFavourite, clBg,
          glEnd, glStart, ivFavourite, tvYourFavourites, viewCancel);
    }
    // getResourceName turns the int id into its full name, so the message reads like
    // "…:id/viewCancel" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
