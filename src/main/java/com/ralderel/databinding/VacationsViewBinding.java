/*
 * Binds the vacations_view layout, whose root is a LinearLayout, to fifteen typed child references
 * covering a summary card, a background image, a separator, two relative layouts and ten text
 * views. Inflating either with or without a parent goes through bind, which resolves each child by
 * id in the order the fields are declared. It returns a fully populated binding or throws on the
 * first id it cannot find. Callers then read the public final fields directly and use getRoot to
 * attach or display the layout.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;
import com.ralderel.fragments.rollerFragment.vacationsSection.CustomImageView;

/**
 * Every public view field is final and set once in the constructor, so a binding keeps pointing at
 * the same views for its whole lifetime; a fresh inflate or bind is needed for a new view tree.
 */
public final class VacationsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvVacationSummary;

  /**
   * Typed as the app's own CustomImageView, so the layout must declare that exact class (or a
   * subclass) for this id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivCardSeparator;

  @NonNull
  public final RelativeLayout rlDaysLeft;

  @NonNull
  public final RelativeLayout rlHolidays;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvDaysLeftText;

  @NonNull
  public final TextView tvHolidaysText;

  @NonNull
  public final TextView tvPlanDays;

  @NonNull
  public final TextView tvPlanDaysText;

  @NonNull
  public final TextView tvPlannedText;

  @NonNull
  public final TextView tvSizeValue;

  @NonNull
  public final TextView tvVacation1;

  @NonNull
  public final TextView tvVacation2;

  @NonNull
  public final TextView tvVacation3;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees none of the sixteen
   * arguments is null.
   */
  private VacationsViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cvVacationSummary,
      @NonNull CustomImageView ivBackground, @NonNull AppCompatImageView ivCardSeparator,
      @NonNull RelativeLayout rlDaysLeft, @NonNull RelativeLayout rlHolidays,
      @NonNull TextView tvDaysLeft, @NonNull TextView tvDaysLeftText,
      @NonNull TextView tvHolidaysText, @NonNull TextView tvPlanDays,
      @NonNull TextView tvPlanDaysText, @NonNull TextView tvPlannedText,
      @NonNull TextView tvSizeValue, @NonNull TextView tvVacation1, @NonNull TextView tvVacation2,
      @NonNull TextView tvVacation3) {
    this.rootView = rootView;
    this.cvVacationSummary = cvVacationSummary;
    this.ivBackground = ivBackground;
    this.ivCardSeparator = ivCardSeparator;
    this.rlDaysLeft = rlDaysLeft;
    this.rlHolidays = rlHolidays;
    this.tvDaysLeft = tvDaysLeft;
    this.tvDaysLeftText = tvDaysLeftText;
    this.tvHolidaysText = tvHolidaysText;
    this.tvPlanDays = tvPlanDays;
    this.tvPlanDaysText = tvPlanDaysText;
    this.tvPlannedText = tvPlannedText;
    this.tvSizeValue = tvSizeValue;
    this.tvVacation1 = tvVacation1;
    this.tvVacation2 = tvVacation2;
    this.tvVacation3 = tvVacation3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacationsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for standalone use: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacationsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; with true it would return the
    // parent instead of the layout root, and bind would then search the wrong view and cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.vacations_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacationsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each step overwrites id before its lookup, so when a lookup returns null and breaks out of
    // this block, id identifies exactly the view that was missing.
    missingId: {
      id = pl.selvario.mylbpro.R.id.cvVacationSummary;
      CardView cvVacationSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvVacationSummary == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivBackground;
      // findChildViewById is generic and returns the view cast to the declared local type, so a
      // type mismatch in the layout surfaces here rather than at a later call site.
      CustomImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivCardSeparator;
      AppCompatImageView ivCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSeparator == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.rlDaysLeft;
      RelativeLayout rlDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlDaysLeft == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.rlHolidays;
      RelativeLayout rlHolidays = ViewBindings.findChildViewById(rootView, id);
      if (rlHolidays == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvDaysLeft;
      TextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvDaysLeftText;
      TextView tvDaysLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeftText == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvHolidaysText;
      TextView tvHolidaysText = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidaysText == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvPlanDays;
      TextView tvPlanDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDays == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvPlanDaysText;
      TextView tvPlanDaysText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDaysText == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvPlannedText;
      TextView tvPlannedText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlannedText == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvSizeValue;
      TextView tvSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeValue == null) {
        break missingId;
      }

      // The three tvVacation lookups are separate required views; the layout must define all three
      // ids even if some stay empty at runtime, or bind throws.
      id = pl.selvario.mylbpro.R.id.tvVacation1;
      TextView tvVacation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVacation1 == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvVacation2;
      TextView tvVacation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVacation2 == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvVacation3;
      TextView tvVacation3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVacation3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new VacationsViewBinding((LinearLayout) rootView, cvVacationSummary, ivBackground,
          ivCardSeparator, rlDaysLeft, rlHolidays, tvDaysLeft, tvDaysLeftText, tvHolidaysText,
          tvPlanDays, tvPlanDaysText, tvPlannedText, tvSizeValue, tvVacation1, tvVacation2,
          tvVacation3);
    }
    // Runs only after a break out of the labeled block; the resource name makes the exception
    // message name the missing view instead of showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
