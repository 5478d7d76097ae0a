/*
 * Holds the views of a screen with a WebView under a title and subtitle, with a ProgressBar beside
 * them. It declares two bindable inputs, a WebPageClient view model and a Style. Only their
 * setters are abstract; the constructor stores each view after the ViewDataBinding base is
 * initialised.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.WebPageClient;

import com.ralderel.model.Style;

public abstract class AbstractWebViewBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final ProgressBar progressBar;

    public final RelativeLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final WebView webView;

    /**
     * Both inputs start null, and this class never assigns them.
     */
    protected WebPageClient viewModel;

    protected Style style;

    protected AbstractWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, ProgressBar progressBar, RelativeLayout contentLayout,
            TextView titleText, TextView subtitleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    public abstract void setViewModel(WebPageClient viewModel);

    public abstract void setStyle(Style style);

}
