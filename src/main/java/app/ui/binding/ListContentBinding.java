/*
 * Exposes the views of a list layout, a top and a bottom ConstraintLayout, a RecyclerView and a
 * divider, as final fields so callers reach them without looking them up by id.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {

    //region VIEWS AND FIELDS
    public final View divider;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutTop;
    public final RecyclerView recyclerView;
    //endregion

    //region CONSTRUCTORS
    protected ListContentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout layoutTop,
            ConstraintLayout layoutBottom,
            RecyclerView recyclerView,
            View divider
    ) {
        // The data binding base must receive the component, root and local field count first; the
        // view fields are then assigned once and never change.
        super(bindingComponent, root, localFieldCount);

        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }
    //endregion
}
