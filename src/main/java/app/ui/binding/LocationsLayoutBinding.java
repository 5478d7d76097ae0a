package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base of LocationsBinding: the root, the handle row with its line and the locations
 * list, in the order LocationsBinding passes them.
 */
public abstract class LocationsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clLine;

    @NonNull
    public final RecyclerView rvLocations;

    @NonNull
    public final View vLine;

    protected LocationsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout clLine, RecyclerView rvLocations,
            View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.clLine = clLine;
        this.rvLocations = rvLocations;
        this.vLine = vLine;
    }
}
