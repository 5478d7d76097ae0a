/*
 * Abstract binding holder with a NestedScrollView, a RecyclerView and a TextView named emptyText.
 * It has no bindable variables and only stores the three view references passed to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final NestedScrollView scrollView;

    protected RecyclerScrollBinding(Object bindingComponent, View view, int localFieldCount, NestedScrollView nestedScrollView, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.emptyText = textView;
    }
}
