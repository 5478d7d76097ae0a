package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the maintenance screen that activity_getsyncdata_loading includes as maintenanceLayout.
 * Callers only show or hide it, so the root ConstraintLayout is also exposed as clMaintenance.
 */
public final class MaintenanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMaintenance;

  private MaintenanceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMaintenance) {
    this.rootView = rootView;
    this.clMaintenance = clMaintenance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the included layout's root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ConstraintLayout clMaintenance = (ConstraintLayout) rootView;
    return new MaintenanceLayoutBinding(clMaintenance, clMaintenance);
  }
}
