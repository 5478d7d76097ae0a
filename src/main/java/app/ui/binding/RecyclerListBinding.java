/*
 * Typed holder for a layout whose one referenced view is a RecyclerView, stored by the protected
 * constructor for a subclass to pass in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
