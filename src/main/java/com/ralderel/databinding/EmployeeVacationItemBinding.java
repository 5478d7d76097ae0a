package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of EmployeeVacationItemBindingImpl (layout employee_vacation_item): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style, fontColor it binds.
 */
public abstract class EmployeeVacationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVacation;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Integer mFontColor;

  protected EmployeeVacationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVacation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVacation = tvVacation;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setFontColor(@Nullable Integer fontColor);

  @Nullable
  public Integer getFontColor() {
    return mFontColor;
  }
}
