/*
 * Keeps a final handle to the consent check box, set once in the constructor. With no bindable
 * variables, callers read or change its checked state through cbConsent directly.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for consent_view as ConsentView uses it: the consent check box.
 */
public abstract class ConsentViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbConsent;

  protected ConsentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbConsent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbConsent = cbConsent;
  }
}
