/*
 * Declares the views of a news list screen (icon, container, list, HTML content, title and
 * divider) together with a bindable Style that subclasses apply through setStyle. The static
 * inflate methods inflate the fragment_news_default_list layout without a parent and return its
 * binding, typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class NewsDefaultListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final HtmlTextView content;
    @NonNull
    public final TextView title;
    @NonNull
    public final View divider;
    @Bindable
    protected Style style;

    protected NewsDefaultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, RelativeLayout container, RecyclerView list, HtmlTextView content,
        TextView title, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.list = list;
        this.content = content;
        this.title = title;
        this.divider = divider;
    }

    public abstract void setStyle(Style style);

    @NonNull
    public static NewsDefaultListBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload supplies the library's default DataBindingComponent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewsDefaultListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the caller must add the returned binding's
        // root to a hierarchy itself. The cast assumes this layout maps to a binding of this type.
        return (NewsDefaultListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, pl.selvario.mylbpro.R.layout.fragment_news_default_list, null, false, component);
    }

}
