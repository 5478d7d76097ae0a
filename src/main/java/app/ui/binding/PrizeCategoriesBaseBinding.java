/*
 * Holds the categories RecyclerView for a subclass binding. The subclass looks the view up and
 * passes it in through the protected constructor. The base class itself binds no values.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base of PrizeCategoriesBinding (layout prize_categories_view): the categories list.
 */
public abstract class PrizeCategoriesBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvPrizeCategories;

    protected PrizeCategoriesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvPrizeCategories) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final, so the list view is fixed for the binding's life.
        this.rvPrizeCategories = rvPrizeCategories;
    }
}
