/*
 * Declares typed view fields for the edit-text dialog layout and two bindable variables: a Style
 * and the owning EditTextDialog. A concrete subclass implements both setters and keeps the values
 * in mStyle and mDialog. The inflate overloads create that subclass through the data binding
 * runtime from edit_text_dialog, with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.EditTextDialog;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class EditTextDialogBinding extends ViewDataBinding {
  public final CustomButton btnNegative;

  public final CustomButton btnPositive;

  public final EditText etInput;

  public final ConstraintLayout layoutButtons;

  public final AppCompatImageView ivClose;

  public final TextView tvMessage;

  public final TextView tvTitle;

  protected Style mStyle;

  protected EditTextDialog mDialog;

  protected EditTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnNegative, CustomButton btnPositive, ConstraintLayout layoutButtons,
      EditText etInput, AppCompatImageView ivClose, TextView tvTitle, TextView tvMessage) {
    // _localFieldCount tells the base class how many observable values this binding can hold
    // registrations for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.layoutButtons = layoutButtons;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
  }

  public abstract void setStyle(Style style);

  /**
   * Returns null until the subclass's setStyle stores a value in mStyle.
   */
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setDialog(EditTextDialog dialog);

  public static EditTextDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditTextDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container. The component supplies binding adapters, and the one-argument overload uses the
    // app-wide default.
    return ViewDataBinding.<EditTextDialogBinding>inflateInternal(inflater, R.layout.edit_text_dialog, null, false, component);
  }
}
