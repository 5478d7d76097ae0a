/*
 * Abstract view holder for a layout with an image inside a relative layout. A subclass passes both
 * views up through the protected constructor after the base binding is set up, and callers reach
 * them as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final RelativeLayout layout;

    protected BaseImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatImageView imageView, RelativeLayout layout) {
        // The base constructor runs first, so both fields are assigned only after the binding
        // machinery exists.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
    }
}
