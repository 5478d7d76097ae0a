/*
 * Exposes the PDFView of a PDF viewer layout as a final field set once by the subclass
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewBinding2 extends ViewDataBinding {

    @NonNull
    public final PDFView pdfView;
    protected PdfViewBinding2(Object bindingComponent, View root, int localFieldCount
        , PDFView pdfView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pdfView = pdfView;
    }
}
