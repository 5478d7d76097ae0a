/*
 * Binding base for the dialog layout. Its four view fields are final and are set once, by the
 * subclass constructor. The two variables are written only by the subclass's setDialog and
 * setStyle. The getters return the latest values, or null before those setters have run.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.ActivityDialog;
import com.ralderel.model.Style;

/**
 * Abstract base of ActivityDialogBindingImpl (layout activity_dialog): the views that class finds, as public fields in
 * the order its super call passes them, and the variables dialog, style it binds.
 */
public abstract class ActivityDialogBinding extends ViewDataBinding {
  /**
   * Every view field is non-null, because the constructor receives each one from the layout.
   */
  @NonNull
  public final CustomButton btOk;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ActivityDialog mDialog;

  @Bindable
  protected Style mStyle;

  /**
   * The parameter order has to match the order in which the subclass's super call passes the
   * views, or the fields get the wrong views.
   */
  protected ActivityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btOk, FrameLayout flContainer, ScrollView scrollView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOk = btOk;
    this.flContainer = flContainer;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value in mDialog and schedules the rebinding of expressions that use
   * it.
   */
  public abstract void setDialog(@Nullable ActivityDialog dialog);

  @Nullable
  public ActivityDialog getDialog() {
    return mDialog;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
