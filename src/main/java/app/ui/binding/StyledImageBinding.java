/*
 * Abstract binding holding a container and one image view as public final fields, with a Style
 * field that concrete subclasses fill through setStyle.
 */
package app.ui.binding;

import android.view.View;

public abstract class StyledImageBinding extends androidx.databinding.ViewDataBinding {
    protected com.ralderel.model.Style Style;
    public abstract void setStyle(com.ralderel.model.Style style);
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    /**
     * Views are stored in argument order, with the container first.
     */
    protected StyledImageBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView imageView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageView = imageView;
    }
}
