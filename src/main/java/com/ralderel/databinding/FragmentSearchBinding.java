/*
 * Provides the search screen's typed handles: an enter-a-phrase panel and a no-results panel, each
 * with an icon and a text, the main linear layout, a nested scroll view and a bindable style. A
 * subclass hands the found views to the constructor, which assigns them once, and implements
 * setStyle. getStyle returns the last value that setter stored.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of FragmentSearchBindingImpl (layout fragment_search): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEnterPhrase;

  @NonNull
  public final ConstraintLayout clNoResults;

  @NonNull
  public final AppCompatImageView ivEnterPhrase;

  @NonNull
  public final AppCompatImageView ivNoResults;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView tvEnterPhrase;

  @NonNull
  public final TextView tvNoResults;

  /**
   * Null until the subclass's setStyle runs.
   */
  @Bindable
  protected Style mStyle;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEnterPhrase, ConstraintLayout clNoResults,
      AppCompatImageView ivEnterPhrase, AppCompatImageView ivNoResults, LinearLayout llMain,
      NestedScrollView nestedScroll, TextView tvEnterPhrase, TextView tvNoResults) {
    // The parameters come in same-typed pairs (two ConstraintLayout, two AppCompatImageView, two
    // TextView), so an order mix-up still compiles. The subclass must pass the views in exactly
    // this sequence.
    super(_bindingComponent, _root, _localFieldCount);
    this.clEnterPhrase = clEnterPhrase;
    this.clNoResults = clNoResults;
    this.ivEnterPhrase = ivEnterPhrase;
    this.ivNoResults = ivNoResults;
    this.llMain = llMain;
    this.nestedScroll = nestedScroll;
    this.tvEnterPhrase = tvEnterPhrase;
    this.tvNoResults = tvNoResults;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
