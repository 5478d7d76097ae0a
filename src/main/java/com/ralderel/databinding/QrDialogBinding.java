package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of QrDialogBindingImpl (layout qr_dialog): the views that class finds, as public fields in
 * the order its super call passes them. It has no variables.
 */
public abstract class QrDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  protected QrDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
  }
}
