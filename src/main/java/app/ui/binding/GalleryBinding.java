/*
 * Typed holder for a gallery screen's image view, HackyViewPager and web view, which a subclass
 * passes to the protected constructor. Nothing here inflates a layout or binds data.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralderel.fragments.imageFragment.HackyViewPager;

public abstract class GalleryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final HackyViewPager pager;
    @NonNull
    public final WebView webView;

    protected GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, HackyViewPager pager, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.pager = pager;
        this.webView = webView;
    }
}
