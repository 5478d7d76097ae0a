/*
 * Holds five views of an employee filter row, among them both a checkbox and a radio button, plus
 * three bindable slots: boxed background and font colors and a Style, each null until a subclass
 * sets it.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of ItemEmployeeFilterBindingImpl (layout item_employee_filter): the views that class finds, as public fields in
 * the order its super call passes them, and the variables backgroundColor, fontColor, style it binds.
 */
public abstract class ItemEmployeeFilterBinding extends ViewDataBinding {
  /**
   * Both a checkbox and a radio button are held; nothing in this class chooses between them.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatRadioButton radio;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View v;

  /**
   * Integer rather than int, so both colors can be null; code that unboxes them into an int must
   * check for null first or get a NullPointerException.
   */
  @Bindable
  protected Integer mBackgroundColor;

  @Bindable
  protected Integer mFontColor;

  @Bindable
  protected Style mStyle;

  protected ItemEmployeeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, ConstraintLayout clMain, AppCompatRadioButton radio,
      TextView tvName, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.clMain = clMain;
    this.radio = radio;
    this.tvName = tvName;
    this.v = v;
  }

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  @Nullable
  public Integer getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setFontColor(@Nullable Integer fontColor);

  @Nullable
  public Integer getFontColor() {
    return mFontColor;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
