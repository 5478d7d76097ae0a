/*
 * Keeps only the RecyclerView of a list layout as a final field, with no bound variables or
 * inflate helper, so any adapter setup happens outside this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
