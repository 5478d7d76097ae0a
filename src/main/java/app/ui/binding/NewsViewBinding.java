/*
 * Holds the views of the news_view layout: a LinearLayout root with a RecyclerView for the news
 * list. inflate creates the layout and passes its root to bind. bind looks up rvNews and throws a
 * NullPointerException naming the missing id if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import pl.selvario.mylbpro.R;

public final class NewsViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView newsList;
    
    private NewsViewBinding(@NonNull final LinearLayout rootView, @NonNull final RecyclerView newsList) {
        this.rootView = rootView;
        this.newsList = newsList;
    }
    
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static NewsViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent and attaches to nothing.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static NewsViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Always inflated with attachToRoot false, and attached by hand below, so bind gets the
        // layout root rather than the parent. When b is true, viewGroup must be non-null or
        // addView throws.
        final View inflate = layoutInflater.inflate(R.layout.news_view, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static NewsViewBinding bind(@NonNull final View view) {
        final int rv_news = R.id.rvNews;
        final RecyclerView recyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, rv_news);
        if (recyclerView != null) {
            // The cast assumes the view passed in is the LinearLayout root of news_view.
            return new NewsViewBinding((LinearLayout)view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(rv_news)));
    }
}
