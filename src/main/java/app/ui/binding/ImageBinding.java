/*
 * Exposes the single ImageView of an image layout to an implementing subclass, with no bindable
 * data of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    protected ImageBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
