/*
 * Base for bindings whose layout exposes a single RecyclerView; a subclass looks the view up and
 * hands it to the constructor, which stores it beside the standard binding state.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
