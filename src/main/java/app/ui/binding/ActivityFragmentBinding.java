/*
 * Data-binding holder for the fragment_activity layout. It keeps final references to eight views
 * that a concrete subclass passes in, and exposes a Style slot through an abstract setter. Callers
 * create it through inflate, which picks the default binding component and lets the library build
 * the concrete subclass for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class ActivityFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView iconView;
    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView subtitleView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView valueView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView dateView;

    protected Style mStyle;

    /**
     * Views arrive in constructor order, not field order. Each is stored once and cannot be
     * reassigned, and _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected ActivityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView iconView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView dateView
        , android.widget.TextView valueView
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.valueView = valueView;
        this.divider = divider;
    }

    public abstract void setStyle(Style Style);

    /**
     * Returns mStyle, which nothing in this class assigns, so it stays null until a subclass
     * stores a value.
     */
    public Style getStyle() {
        return mStyle;
    }

    public static ActivityFragmentBinding inflate(LayoutInflater inflater) {
        // Convenience entry that supplies DataBindingUtil's default component to the two-argument
        // form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToParent false, so the caller must add getRoot()
        // to a container itself; the cast fails if the layout's binding is not this type.
        return (ActivityFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activity, null, false, component);
    }
}
