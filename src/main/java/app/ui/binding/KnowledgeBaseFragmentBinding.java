/*
 * Inflates the knowledge-base screen and exposes its NestedScrollView and the LinearLayout it
 * contains, plus a bindable style with a getter and an abstract setter. Callers obtain an instance
 * through inflate and add rows to the container, which scrolls with the scroll view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class KnowledgeBaseFragmentBinding extends ViewDataBinding {

    @Bindable
    protected Style style;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Fields are final and set once here, so the view references never change for the life of the
     * binding.
     */
    protected KnowledgeBaseFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , NestedScrollView scrollView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.scrollView = scrollView;
    }
    public abstract void setStyle(@Nullable Style style);
    /**
     * Returns whatever was last stored, or null before any style was set.
     */
    @Nullable
    public Style getStyle() {
        return style;
    }

    @NonNull
    public static KnowledgeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static KnowledgeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent and without attaching, so layout params from a parent are not
        // applied until the caller adds the root.
        return (KnowledgeBaseFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_knowledge_base, null, false, bindingComponent);
    }


}
