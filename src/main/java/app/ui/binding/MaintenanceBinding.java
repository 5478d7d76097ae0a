/*
 * View binding for a maintenance screen that does not use data binding. bind looks up each
 * required child of a constraint-layout root by id and returns an instance holding all of them, or
 * throws an exception naming the first view it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class MaintenanceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final AppCompatImageView ivUpdate;

  @NonNull
  public final TextView tvMaintenanceDescription;

  @NonNull
  public final TextView tvMaintenanceOk;

  @NonNull
  public final TextView tvTitle;

  private MaintenanceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull Guideline glBottom, @NonNull AppCompatImageView ivUpdate,
      @NonNull TextView tvMaintenanceDescription, @NonNull TextView tvMaintenanceOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.root = root;
    this.glBottom = glBottom;
    this.ivUpdate = ivUpdate;
    this.tvMaintenanceDescription = tvMaintenanceDescription;
    this.tvMaintenanceOk = tvMaintenanceOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view;
    // finding all four children returns from inside the block and skips the throw.
    missingId: {
      // The root is exposed both as private rootView and as public root; the cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = pl.selvario.mylbpro.R.id.glBottom;
      // findChildViewById searches only the root's descendants and returns null when none has the
      // id.
      Guideline glBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivUpdate;
      AppCompatImageView ivUpdate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvMaintenanceDescription;
      TextView tvMaintenanceDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceDescription == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvMaintenanceOk;
      TextView tvMaintenanceOk = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceOk == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvTitle;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MaintenanceBinding((ConstraintLayout) rootView, root, glBottom, ivUpdate,
          tvMaintenanceDescription, tvMaintenanceOk, tvTitle);
    }
    // The NullPointerException carries the missing id's full resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
