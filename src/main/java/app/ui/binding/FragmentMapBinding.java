/*
 * Holds the views of the map fragment layout: a coordinator root, the map's fragment container and
 * a list. It also holds a style variable whose setter a subclass supplies, and inflate creates the
 * layout detached from any parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class FragmentMapBinding extends ViewDataBinding {
    protected Style style;
    public final CoordinatorLayout rootLayout;
    public final FragmentContainerView mapContainer;
    public final RecyclerView list;

    protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CoordinatorLayout rootLayout, FragmentContainerView mapContainer, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.mapContainer = mapContainer;
        this.list = list;
    }

    public abstract void setStyle(Style style);

    public static FragmentMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMapBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflated with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return (FragmentMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map, null, false, _bindingComponent);
    }

}
