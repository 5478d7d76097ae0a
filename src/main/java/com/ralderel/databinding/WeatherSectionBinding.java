/*
 * Holds typed references to the views of the weather_section layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads
 * or passes an already inflated root to bind. Both paths end in bind, which finds eleven children
 * by id and passes them to the private constructor. The root itself must be a ConstraintLayout,
 * because bind casts it. Every field is final and set once, so an instance reflects the view tree
 * as it was when bound.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class WeatherSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivTempMax;

  @NonNull
  public final AppCompatImageView ivTempMin;

  @NonNull
  public final AppCompatImageView ivWeatherIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMin;

  @NonNull
  public final TextView tvTempPerceptible;

  /**
   * Private so that instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private WeatherSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivTempMax, @NonNull AppCompatImageView ivTempMin,
      @NonNull AppCompatImageView ivWeatherIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDescription, @NonNull TextView tvTemp, @NonNull TextView tvTempMax,
      @NonNull TextView tvTempMin, @NonNull TextView tvTempPerceptible) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivBackground = ivBackground;
    this.ivTempMax = ivTempMax;
    this.ivTempMin = ivTempMin;
    this.ivWeatherIcon = ivWeatherIcon;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvTemp = tvTemp;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvTempPerceptible = tvTempPerceptible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added by hand below. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.weather_section, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherSectionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so that after a lookup fails and breaks out of the block, the
    // error can name that exact view.
    int id;
    // Labelled block: the lookups run in order and the first missing view breaks out, which skips
    // the constructor. The order therefore decides which id is reported when several are absent;
    // if both ivTempMax and tvTemp are missing, the message names ivTempMax.
    missingId: {
      id = pl.selvario.mylbpro.R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivTempMax;
      AppCompatImageView ivTempMax = ViewBindings.findChildViewById(rootView, id);
      if (ivTempMax == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivTempMin;
      AppCompatImageView ivTempMin = ViewBindings.findChildViewById(rootView, id);
      if (ivTempMin == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.ivWeatherIcon;
      AppCompatImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvTempMax;
      TextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMax == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvTempMin;
      TextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMin == null) {
        break missingId;
      }

      id = pl.selvario.mylbpro.R.id.tvTempPerceptible;
      TextView tvTempPerceptible = ViewBindings.findChildViewById(rootView, id);
      if (tvTempPerceptible == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new WeatherSectionBinding((ConstraintLayout) rootView, clMain, ivBackground, ivTempMax,
          ivTempMin, ivWeatherIcon, progressBar, tvDescription, tvTemp, tvTempMax, tvTempMin,
          tvTempPerceptible);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails at bind time as a NullPointerException, rather than leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
