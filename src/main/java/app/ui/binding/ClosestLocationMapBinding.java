/*
 * Holds typed references to the nine child views of the closest_location_map_section layout and
 * its root ConstraintLayout, so callers reach them without doing their own id lookups. inflate
 * builds the layout and passes the root to bind. bind finds each view by id and creates the
 * immutable holder, and it can also be used alone on a view inflated elsewhere. If any required
 * view is absent, bind throws instead of returning a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.selvario.mylbpro.R;

import androidx.viewbinding.ViewBindings;

public final class ClosestLocationMapBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClosestLocation;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClosestLocation;

  @NonNull
  public final TextView tvClosestLocationValue;

  @NonNull
  public final TextView tvFindUs;

  @NonNull
  public final TextView tvLocations;

  @NonNull
  public final TextView tvLocationsValue;

  @NonNull
  public final TextView tvNoPermissions;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ClosestLocationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClosestLocation, @NonNull ConstraintLayout clMain,
      @NonNull TextView tvAddress, @NonNull TextView tvClosestLocation,
      @NonNull TextView tvClosestLocationValue, @NonNull TextView tvFindUs,
      @NonNull TextView tvLocations, @NonNull TextView tvLocationsValue,
      @NonNull TextView tvNoPermissions) {
    this.rootView = rootView;
    this.clClosestLocation = clClosestLocation;
    this.clMain = clMain;
    this.tvAddress = tvAddress;
    this.tvClosestLocation = tvClosestLocation;
    this.tvClosestLocationValue = tvClosestLocationValue;
    this.tvFindUs = tvFindUs;
    this.tvLocations = tvLocations;
    this.tvLocationsValue = tvLocationsValue;
    this.tvNoPermissions = tvNoPermissions;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosestLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added by hand afterwards, so the returned binding is the
   * same either way. attachToParent set to true with a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static ClosestLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.closest_location_map_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosestLocationMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so when a lookup returns null the break out of missingId
    // leaves id naming the absent view. For example, if tvFindUs is missing, the five earlier
    // lookups succeed and the error names tvFindUs. Lookups stop at the first missing view.
    int id;
    missingId: {
      id = R.id.clClosestLocation;
      ConstraintLayout clClosestLocation = ViewBindings.findChildViewById(rootView, R.id.clClosestLocation);
      if (clClosestLocation == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, R.id.clMain);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvClosestLocation;
      TextView tvClosestLocation = ViewBindings.findChildViewById(rootView, R.id.tvClosestLocation);
      if (tvClosestLocation == null) {
        break missingId;
      }

      id = R.id.tvClosestLocationValue;
      TextView tvClosestLocationValue = ViewBindings.findChildViewById(rootView, R.id.tvClosestLocationValue);
      if (tvClosestLocationValue == null) {
        break missingId;
      }

      id = R.id.tvFindUs;
      TextView tvFindUs = ViewBindings.findChildViewById(rootView, R.id.tvFindUs);
      if (tvFindUs == null) {
        break missingId;
      }

      id = R.id.tvLocations;
      TextView tvLocations = ViewBindings.findChildViewById(rootView, R.id.tvLocations);
      if (tvLocations == null) {
        break missingId;
      }

      id = R.id.tvLocationsValue;
      TextView tvLocationsValue = ViewBindings.findChildViewById(rootView, R.id.tvLocationsValue);
      if (tvLocationsValue == null) {
        break missingId;
      }

      id = R.id.tvNoPermissions;
      TextView tvNoPermissions = ViewBindings.findChildViewById(rootView, R.id.tvNoPermissions);
      if (tvNoPermissions == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException even when all children exist.
      return new ClosestLocationMapBinding((ConstraintLayout) rootView, clClosestLocation, clMain,
          tvAddress, tvClosestLocation, tvClosestLocationValue, tvFindUs, tvLocations,
          tvLocationsValue, tvNoPermissions);
    }
    // Reached only through a break; getResourceName turns the recorded numeric id into its
    // resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
