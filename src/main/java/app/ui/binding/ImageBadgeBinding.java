/*
 * Holds typed references to an image view and its root ConstraintLayout. It declares no bindable
 * inputs; the constructor only initialises ViewDataBinding and stores the two views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBadgeBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final ConstraintLayout rootLayout;

    protected ImageBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

}
