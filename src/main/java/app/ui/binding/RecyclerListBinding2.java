/*
 * Exposes the single RecyclerView of a list layout as a final field, passing the component, root
 * and local field count straight to the data binding base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    //region VIEWS AND FIELDS
    public final RecyclerView recyclerView;
    //endregion

    //region CONSTRUCTORS
    protected RecyclerListBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
    }
    //endregion
}
