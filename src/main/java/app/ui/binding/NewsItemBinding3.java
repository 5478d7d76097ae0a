/*
 * Stores an icon, container, list, HTML content view and title for subclasses, and declares a
 * bindable Style that subclasses apply in setStyle. It has the same shape as the news list binding
 * without the divider, and it has no inflate helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class NewsItemBinding3 extends androidx.databinding.ViewDataBinding {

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
    @Bindable
    protected Style style;

    /**
     * All fields are final, so the set of views is fixed for the binding's lifetime once the base
     * class has been set up.
     */
    protected NewsItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, RelativeLayout container, RecyclerView list, HtmlTextView content,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.list = list;
        this.content = content;
        this.title = title;
    }

    public abstract void setStyle(Style style);

}
