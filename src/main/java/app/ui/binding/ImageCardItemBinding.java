/*
 * Gives typed access to the container, icon and rounded image of one item layout. It declares the
 * style setter that a concrete binding must implement for a Style to reach those views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ImageCardItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final AppCompatImageView icon;
    public final RoundedImageView image;
    protected Style style;

    protected ImageCardItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   ConstraintLayout container,
                                   AppCompatImageView icon,
                                   RoundedImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.image = image;
    }

    /**
     * Abstract, so each concrete binding decides how the style is stored and applied to the three
     * views.
     */
    public abstract void setStyle(Style style);

}
