/*
 * Stores seven view references for a list screen that a concrete binding passes in, together with
 * a protected Style field. The class has neither inflate helpers nor a style setter, so the style
 * field can be reached only from subclasses or code in this package.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralderel.model.Style;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class ListFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final HtmlTextView htmlText;

    @NonNull
    public final TextView text;

    @NonNull
    public final View divider;

    /**
     * Nothing here assigns it, so it stays null until a subclass or package code sets it.
     */
    protected Style style;

    protected ListFragmentBinding(@NonNull final Object bindingComponent,
                                  @NonNull final View root,
                                  final int localFieldCount,
                                  @NonNull final ImageView image,
                                  @NonNull final RelativeLayout container,
                                  @NonNull final RecyclerView recyclerView,
                                  @NonNull final SwipeRefreshLayout swipeRefresh,
                                  @NonNull final HtmlTextView htmlText,
                                  @NonNull final TextView text,
                                  @NonNull final View divider) {
        // The views are stored in parameter order, so a subclass must pass image, container,
        // recycler, swipe refresh, HTML text, text and divider in that sequence.
        super(bindingComponent,
                root,
                localFieldCount);
        this.image = image;
        this.container = container;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.htmlText = htmlText;
        this.text = text;
        this.divider = divider;
    }
}
