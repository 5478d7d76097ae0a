/*
 * Wraps a layout whose only referenced view is a RecyclerView. The view is kept as a final
 * non-null field, set after ViewDataBinding receives the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
