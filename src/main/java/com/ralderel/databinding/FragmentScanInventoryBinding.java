/*
 * Declares the data-binding contract for the fragment_scan_inventory layout: three view fields,
 * plus two bindable variables for a Style and a font color. The static inflate and bind methods
 * hand the layout id to ViewDataBinding, which creates the subclass instance that matches the
 * layout. The subclass supplies the setters, and the getters here return whatever those setters
 * last stored.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.ralderel.R;
import com.ralderel.model.Style;

/**
 * Abstract because the setters for the bindable variables, and the rebinding logic, live in the
 * subclass produced for the layout.
 */
public abstract class FragmentScanInventoryBinding extends ViewDataBinding {
  @NonNull
  public final CodeScannerView csvBarcodeScanner;

  @NonNull
  public final AppCompatEditText etBarcode;

  @NonNull
  public final View vMenuAnchor;

  /**
   * Written only by the subclass's setStyle and read back by getStyle. It is null until a Style is
   * set.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Holds a boxed color, so null can mean that no color has been set.
   */
  @Bindable
  protected Integer mFontColor;

  protected FragmentScanInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CodeScannerView csvBarcodeScanner, AppCompatEditText etBarcode, View vMenuAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csvBarcodeScanner = csvBarcodeScanner;
    this.etBarcode = etBarcode;
    this.vMenuAnchor = vMenuAnchor;
  }

  /**
   * The subclass decides whether setting a style marks the bindings dirty.
   */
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

  @NonNull
  public static FragmentScanInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so custom adapters registered there are
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding class inflateInternal creates, and the result
    // is cast to this type.
    return ViewDataBinding.<FragmentScanInventoryBinding>inflateInternal(inflater, R.layout.fragment_scan_inventory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanInventoryBinding>inflateInternal(inflater, R.layout.fragment_scan_inventory, null, false, component);
  }

  /**
   * Binds a view that is already inflated, and requires it to be the root of
   * fragment_scan_inventory.
   */
  public static FragmentScanInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's layout maps to a subclass of this type.
    return (FragmentScanInventoryBinding)bind(component, view, R.layout.fragment_scan_inventory);
  }
}
