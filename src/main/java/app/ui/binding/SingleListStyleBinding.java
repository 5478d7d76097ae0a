/*
 * Base binding for a layout with one RecyclerView and a protected Style field; unlike
 * ListStyleBinding it declares no setter or getter, so the style is reachable only from subclasses
 * and this package.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

public abstract class SingleListStyleBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected Style style;

    protected SingleListStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
