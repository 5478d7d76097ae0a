package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Abstract base of PdfFragmentBindingImpl (layout pdf_fragment): the views that class finds, as public fields in
 * the order its super call passes them. It has no variables.
 */
public abstract class PdfFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  protected PdfFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }
}
