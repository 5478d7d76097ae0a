/*
 * Holds a WebView from one layout and a protected Style field. setStyle is abstract, so each
 * concrete subclass decides how a given Style is stored and applied.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class WebViewStyleBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected Style mStyle;

    protected WebViewStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
    public abstract void setStyle(@Nullable Style style);
}
