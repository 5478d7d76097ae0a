/*
 * Gathers the twelve views of the gallery section as final fields bound once at construction:
 * three ConstraintLayouts, two Guidelines, six image views and one text view. A single bindable
 * Style slot is written by a subclass through setStyle and returned by getStyle.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of GallerySectionBindingImpl (layout gallery_section): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class GallerySectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGoToGallery;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clSectionGallery;

  /**
   * Guideline is a ConstraintLayout helper that is never drawn; it only gives sibling views a line
   * to constrain against.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView ivDefaultGallery;

  /**
   * The four picture views are separate fields rather than an array, so code filling them must
   * address each one by name.
   */
  @NonNull
  public final AppCompatImageView ivGalleryPicture1;

  @NonNull
  public final AppCompatImageView ivGalleryPicture2;

  @NonNull
  public final AppCompatImageView ivGalleryPicture3;

  @NonNull
  public final AppCompatImageView ivGalleryPicture4;

  @NonNull
  public final AppCompatImageView ivGoToGallery;

  @NonNull
  public final TextView tvGoToGallery;

  @Bindable
  protected Style mStyle;

  /**
   * The twelve view arguments arrive in a fixed order; three ConstraintLayouts, two Guidelines and
   * six image views share types, so a swapped pair still compiles and binds the wrong view.
   */
  protected GallerySectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGoToGallery, ConstraintLayout clMain, ConstraintLayout clSectionGallery,
      Guideline glEnd, Guideline glStart, AppCompatImageView ivDefaultGallery,
      AppCompatImageView ivGalleryPicture1, AppCompatImageView ivGalleryPicture2,
      AppCompatImageView ivGalleryPicture3, AppCompatImageView ivGalleryPicture4,
      AppCompatImageView ivGoToGallery, TextView tvGoToGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGoToGallery = clGoToGallery;
    this.clMain = clMain;
    this.clSectionGallery = clSectionGallery;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivDefaultGallery = ivDefaultGallery;
    this.ivGalleryPicture1 = ivGalleryPicture1;
    this.ivGalleryPicture2 = ivGalleryPicture2;
    this.ivGalleryPicture3 = ivGalleryPicture3;
    this.ivGalleryPicture4 = ivGalleryPicture4;
    this.ivGoToGallery = ivGoToGallery;
    this.tvGoToGallery = tvGoToGallery;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    // Null until a subclass stores a Style.
    return mStyle;
  }
}
