/*
 * Abstract binding that holds a PDF viewer, a relative-layout container, a title text and a web
 * view as public final fields, each set once by the concrete subclass constructor.
 */
package app.ui.binding;

import android.view.View;

public abstract class PdfViewBinding extends androidx.databinding.ViewDataBinding {
    public final com.github.barteksc.pdfviewer.PDFView pdfView;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView title;
    public final android.webkit.WebView webView;

    /**
     * Arguments are assigned in declared order, so the concrete binding must pass each view in its
     * matching position.
     */
    protected PdfViewBinding(Object bindingComponent, View root, int localFieldCount
        , com.github.barteksc.pdfviewer.PDFView pdfView
        , android.widget.RelativeLayout container
        , android.widget.TextView title
        , android.webkit.WebView webView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.pdfView = pdfView;
        this.container = container;
        this.title = title;
        this.webView = webView;
    }
}
