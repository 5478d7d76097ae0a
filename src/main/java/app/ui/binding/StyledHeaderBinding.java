/*
 * Abstract binding for a header with an image, a container and title and subtitle texts held as
 * public final fields, plus a Style that concrete subclasses receive through setStyle.
 */
package app.ui.binding;

import android.view.View;

public abstract class StyledHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * No getter is declared here, so subclasses read this field directly.
     */
    protected com.ralderel.model.Style Style;
    public abstract void setStyle(com.ralderel.model.Style style);
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    /**
     * Assigns the four views in argument order after the superclass constructor runs.
     */
    protected StyledHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super( bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
