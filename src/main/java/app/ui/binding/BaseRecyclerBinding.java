/*
 * Abstract data-binding base that exposes two image views, a constraint layout and a recycler view
 * as public final fields. Each field is assigned once in the constructor, after the binding
 * component, root view and local field count are handed to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView ivPrimary;

    public final AppCompatImageView ivSecondary;

    public final ConstraintLayout rootLayout;

    public final RecyclerView rvItems;

    /**
     * Subclasses pass in the views they resolved from the inflated layout, and nothing here checks
     * them for null.
     */
    protected BaseRecyclerBinding(Object bindingComponent, View root, int localFieldCount
                                    , ImageView ivPrimary, AppCompatImageView ivSecondary, ConstraintLayout rootLayout, RecyclerView rvItems) {
        super(bindingComponent, root, localFieldCount
                );

        this.ivPrimary = ivPrimary;

        this.ivSecondary = ivSecondary;

        this.rootLayout = rootLayout;

        this.rvItems = rvItems;
    }
}
