package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

/**
 * Holds an image and a list that are styled by a bindable Style. No setter is declared here.
 */
public abstract class StyledListBinding3 extends ViewDataBinding {

    @Bindable
    protected Style style;

    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView list;
    protected StyledListBinding3(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , RecyclerView list
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.list = list;
    }
}
