package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the update blocker that activity_getsyncdata_loading includes as appBlockerLayout.
 * Callers only show or hide it, so the root ConstraintLayout is also exposed as clAppBLocker.
 */
public final class UpdateBlockerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppBLocker;

  private UpdateBlockerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAppBLocker) {
    this.rootView = rootView;
    this.clAppBLocker = clAppBLocker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBlockerLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the included layout's root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ConstraintLayout clAppBLocker = (ConstraintLayout) rootView;
    return new UpdateBlockerLayoutBinding(clAppBLocker, clAppBLocker);
  }
}
