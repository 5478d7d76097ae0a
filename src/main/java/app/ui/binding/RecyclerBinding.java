/*
 * Holds the single RecyclerView of a layout whose concrete binding passes it in; the component and
 * localFieldCount go to ViewDataBinding unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerBinding(@NonNull final Object bindingComponent,
                              @NonNull final View root,
                              final int localFieldCount,
                              @NonNull final RecyclerView recyclerView) {
        super(bindingComponent,
                root,
                localFieldCount);
        this.recyclerView = recyclerView;
    }
}
