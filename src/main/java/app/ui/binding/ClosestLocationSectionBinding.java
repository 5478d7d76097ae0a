/*
 * Holds direct references to the views of the closest-location section, looked up once so callers
 * need no repeated id searches. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each required child by id and either returns a filled binding or throws,
 * naming the first id it could not find. The root given to bind must itself be a ConstraintLayout,
 * because bind casts it to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.selvario.mylbpro.R;
import androidx.viewbinding.ViewBindings;

public final class ClosestLocationSectionBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clClosestLocation;

  public final ConstraintLayout clMain;

  public final AppCompatImageView ivNavigate;

  public final TextView tvAddress;

  public final TextView tvClosestLocation;

  public final TextView tvDistance;

  public final TextView tvNoPermissions;

  private ClosestLocationSectionBinding(ConstraintLayout rootView,
      ConstraintLayout clClosestLocation, ConstraintLayout clMain,
      AppCompatImageView ivNavigate, TextView tvAddress,
      TextView tvClosestLocation, TextView tvDistance,
      TextView tvNoPermissions) {
    this.rootView = rootView;
    this.clClosestLocation = clClosestLocation;
    this.clMain = clMain;
    this.ivNavigate = ivNavigate;
    this.tvAddress = tvAddress;
    this.tvClosestLocation = tvClosestLocation;
    this.tvDistance = tvDistance;
    this.tvNoPermissions = tvNoPermissions;
  }

  /**
   * Returns the view that was passed to bind; when inflating without attaching, the caller adds
   * this view to a container.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ClosestLocationSectionBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, so the
    // root has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static ClosestLocationSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done with addView below, so passing true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.closest_location_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClosestLocationSectionBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id still holds the missing view's id. Checks run in a fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.clClosestLocation;
      ConstraintLayout clClosestLocation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clClosestLocation);
      if (clClosestLocation == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clMain);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ivNavigate;
      AppCompatImageView ivNavigate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivNavigate);
      if (ivNavigate == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvClosestLocation;
      TextView tvClosestLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClosestLocation);
      if (tvClosestLocation == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDistance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvNoPermissions;
      TextView tvNoPermissions = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoPermissions);
      if (tvNoPermissions == null) {
        break missingId;
      }

      return new ClosestLocationSectionBinding((ConstraintLayout) rootView, clClosestLocation,
          clMain, ivNavigate, tvAddress, tvClosestLocation, tvDistance, tvNoPermissions);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
