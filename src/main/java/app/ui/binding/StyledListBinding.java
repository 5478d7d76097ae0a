/*
 * Holds a list and a title for subclasses and declares a bindable Style, which subclasses apply
 * through setStyle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

public abstract class StyledListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    /**
     * Protected, so subclasses can read the current style during their own binding pass.
     */
    @Bindable
    protected Style style;

    protected StyledListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
    }

    public abstract void setStyle(Style style);

}
