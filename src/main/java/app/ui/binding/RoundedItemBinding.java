/*
 * Exposes the rounded image of an item layout and declares setters for an Integer color value and
 * a Style, which concrete bindings must implement. Both values are kept in protected fields for
 * those bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedItemBinding extends ViewDataBinding {

    public final RoundedImageView image;
    protected Integer colorValue;
    protected Style style;

    protected RoundedItemBinding(Object bindingComponent, View root, int localFieldCount,
                                 RoundedImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setColorValue(Integer colorValue);

    public abstract void setStyle(Style style);

}
