/*
 * Data-binding holder for fragment_project_details. It holds an icon and a linear container and
 * declares a Style slot that subclasses implement. Instances come from inflate through the
 * library's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class ProjectDetailsFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.widget.LinearLayout containerLayout;

    protected Style mStyle;

    /**
     * Both views are stored once and cannot be reassigned; the local field count goes unchanged to
     * ViewDataBinding.
     */
    protected ProjectDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.LinearLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
    }

    public abstract void setStyle(Style Style);

    public Style getStyle() {
        // Returns mStyle, which is null until a subclass assigns it.
        return mStyle;
    }

    public static ProjectDetailsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProjectDetailsFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached from any parent, so the caller must add getRoot() to its hierarchy.
        return (ProjectDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_project_details, null, false, component);
    }
}
