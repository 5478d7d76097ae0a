/*
 * Abstract binding holder for a leads list screen. It holds two guidelines, a container, vertical
 * and horizontal scroll views, a RecyclerView for the leads and four text views. The static
 * inflate methods create it from fragment_leads_list with no parent. A subclass applies a Style
 * through setStyle, which getStyle reads back from mStyle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class LeadsListBinding extends ViewDataBinding {

    @Nullable
    public final Guideline guidelineStart;
    @Nullable
    public final Guideline guidelineEnd;
    @Nullable
    public final LinearLayout container;
    @Nullable
    public final NestedScrollView scrollView;
    @Nullable
    public final HorizontalScrollView horizontalScroll;
    @Nullable
    public final RecyclerView leadsRecycler;
    @Nullable
    public final AppCompatTextView textView1;
    @Nullable
    public final AppCompatTextView textView2;
    @Nullable
    public final AppCompatTextView textView3;
    @Nullable
    public final AppCompatTextView textView4;
    // variables
    @Nullable
    protected Style mStyle;

    /**
     * Keeps the ten views in parameter order. Neighbours of the same type, such as the guidelines
     * or the text views, must not be swapped.
     */
    protected LeadsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guidelineStart
            , Guideline guidelineEnd
            , LinearLayout container
            , NestedScrollView scrollView
            , HorizontalScrollView horizontalScroll
            , RecyclerView leadsRecycler
            , AppCompatTextView textView1
            , AppCompatTextView textView2
            , AppCompatTextView textView3
            , AppCompatTextView textView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.container = container;
        this.scrollView = scrollView;
        this.horizontalScroll = horizontalScroll;
        this.leadsRecycler = leadsRecycler;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
    /**
     * Delegates with DataBindingUtil's default component, which is null unless one has been set.
     */
    @NonNull
    public static LeadsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LeadsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated without a parent and is not attached, so the caller must add it to
        // a container. The cast requires the layout to produce a LeadsListBinding.
        return (LeadsListBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_leads_list, null, false, component);
    }

    /**
     * Returns null until a subclass stores a style.
     */
    @Nullable
    public Style getStyle() {
        return mStyle;
    }

    public abstract void setStyle(@Nullable Style Style);
}
