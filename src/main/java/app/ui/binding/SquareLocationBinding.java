/*
 * Exposes the views of a square location tile: a rounded image, a progress bar, a
 * SquareRelativeLayout container and a text label. It also declares bindable location and style
 * fields for an implementing subclass to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.SquareRelativeLayout;
import com.ralderel.model.Location;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SquareLocationBinding extends ViewDataBinding {

    @Bindable
    protected Location location;
    @Bindable
    protected Style style;

    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final SquareRelativeLayout container;
    @NonNull
    public final TextView text;
    /**
     * All four view fields are final and assigned only here, in the same order as the parameters.
     */
    protected SquareLocationBinding(Object bindingComponent, View root, int localFieldCount
        , RoundedImageView image
        , ProgressBar progress
        , SquareRelativeLayout container
        , TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.progress = progress;
        this.container = container;
        this.text = text;
    }
}
