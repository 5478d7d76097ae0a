/*
 * Abstract binding base that keeps one image view and one container layout as public final fields,
 * set once by subclasses through this constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {

    public final AppCompatImageView image;
    public final ConstraintLayout container;

    protected ItemBindingBase(Object bindingComponent, View root_, int localFieldCount
        , AppCompatImageView image
        , ConstraintLayout container
        ) {
        // bindingComponent, the root and the count of observed field slots go unchanged to
        // ViewDataBinding.
        super(bindingComponent, root_, localFieldCount);
        this.image = image;
        this.container = container;
    }
}
