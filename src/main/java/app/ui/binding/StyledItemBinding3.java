package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Holds the image, label and divider of an item layout styled by a Style.
 */
public abstract class StyledItemBinding3 extends ViewDataBinding {

    @Bindable
    protected Style style;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;
    protected StyledItemBinding3(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image
        , TextView label
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.label = label;
        this.divider = divider;
    }
    /**
     * Implementations store the Style and schedule a rebind. A null Style is accepted.
     */
    public abstract void setStyle(@Nullable Style style);

}
