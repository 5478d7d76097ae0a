/*
 * Exposes the views of a location list item: a rounded image, a progress bar, a relative-layout
 * container and a text label. It also declares bindable location, style and BrandFragment fields
 * that an implementing subclass fills and binds. No setters or inflate helpers are declared here,
 * so instances come from the subclass's own construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Location;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

import app.brands.BrandFragment;

public abstract class LocationItemBinding3 extends ViewDataBinding {

    @Bindable
    protected Location location;
    @Bindable
    protected Style style;
    @Bindable
    protected BrandFragment fragment;

    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView text;
    /**
     * Each view reference is stored as given and is final, so it cannot be rebound after
     * construction.
     */
    protected LocationItemBinding3(Object bindingComponent, View root, int localFieldCount
        , RoundedImageView image
        , ProgressBar progress
        , RelativeLayout container
        , TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.progress = progress;
        this.container = container;
        this.text = text;
    }
}
