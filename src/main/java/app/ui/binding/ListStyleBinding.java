/*
 * Base for a RecyclerView layout that also carries a Style; getStyle returns whatever the
 * subclass's setStyle left in the protected field, or null before any style is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

public abstract class ListStyleBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected Style style;

    protected ListStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Abstract so each concrete binding decides how the style is observed and when it rebinds.
     */
    public abstract void setStyle(@Nullable Style style);

    @Nullable
    public Style getStyle() {
        return style;
    }
}
