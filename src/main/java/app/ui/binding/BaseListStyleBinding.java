/*
 * Abstract data-binding base for a list layout with five views: a divider, a linear layout, two
 * recycler views and a header text view. Each view is assigned once from the subclass constructor
 * and exposed as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

public abstract class BaseListStyleBinding extends ViewDataBinding {

    // views
    public final View divider;
    public final LinearLayout linearLayout;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final AppCompatTextView headerText;
    // variables
    protected Style style;

    /**
     * The views after localFieldCount are ones the subclass already found in the inflated layout.
     * They are stored as passed, so a null argument stays null in its field.
     */
    protected BaseListStyleBinding(final Object _bindingComponent, final View root, final int localFieldCount, final  View divider, final LinearLayout linearLayout, final RecyclerView firstRecyclerView, final RecyclerView secondRecyclerView, final AppCompatTextView headerText) {
        super(_bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.linearLayout = linearLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.headerText = headerText;
    }

}
