/*
 * Holds the RecyclerView of a single-brand screen and a Style variable whose setter subclasses
 * implement. Static factories inflate the layout without a parent, and the cast in them assumes
 * the inflated binding is a subclass of this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class SingleBrandFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written only through setStyle and may be null.
     */
    protected Style style;

    protected SingleBrandFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Nullable
    @Deprecated
    public static SingleBrandFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false. The cast fails if the layout maps to
        // another binding type.
        return (SingleBrandFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.single_brand_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static SingleBrandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setStyle(@Nullable Style style);
}
