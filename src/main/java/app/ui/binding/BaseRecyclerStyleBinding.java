/*
 * Abstract data-binding base for a layout made of a linear layout and a recycler view. The
 * subclass constructor passes both views in, and the subclass's setStyle receives the Style to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

public abstract class BaseRecyclerStyleBinding extends ViewDataBinding {

    // views
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    // variables
    protected Style style;

    protected BaseRecyclerStyleBinding(final Object _bindingComponent, final View root, final int localFieldCount, final LinearLayout linearLayout, final RecyclerView recyclerView) {
        super(_bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setStyle(final Style style);

}
