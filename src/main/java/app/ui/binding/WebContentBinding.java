/*
 * Abstract binding exposing a title text view and a web view as public final fields that the
 * concrete subclass sets once through the constructor.
 */
package app.ui.binding;

import android.view.View;

public abstract class WebContentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.webkit.WebView webView;

    protected WebContentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.webkit.WebView webView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.webView = webView;
    }
}
