package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

/**
 * Holds a single RecyclerView styled by a Style.
 */
public abstract class StyledRecyclerBinding extends ViewDataBinding {

    @Bindable
    protected Style style;

    @NonNull
    public final RecyclerView recyclerView;
    protected StyledRecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Accepts null. Implementations store the value and schedule a rebind.
     */
    public abstract void setStyle(@Nullable Style style);

}
