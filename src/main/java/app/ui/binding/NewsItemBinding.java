/*
 * Typed holder for a news item row: an image view and a ClickableWebView inside a relative
 * container, with a bindable News and Style. A subclass receives the views through the constructor
 * and must implement setNews and setStyle, both declared to accept null. This class has no getters
 * for either value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.ClickableWebView;
import com.ralderel.model.News;
import com.ralderel.model.Style;

public abstract class NewsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ClickableWebView webView;
    @Bindable
    protected News news;
    @Bindable
    protected Style style;

    protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, RelativeLayout container, ClickableWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.webView = webView;
    }
    public abstract void setNews(@Nullable News news);
    public abstract void setStyle(@Nullable Style style);
}
