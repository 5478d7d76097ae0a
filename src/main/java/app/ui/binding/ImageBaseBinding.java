/*
 * Base binding that exposes an image view and its ConstraintLayout container as public final
 * fields. The constructor sets each of them once, after handing the local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ImageBaseBinding extends androidx.databinding.ViewDataBinding {
    protected ImageBaseBinding(Object object, View view, int localFieldCount,
        AppCompatImageView imageView, ConstraintLayout container) {
        super(object, view, localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }

    public final AppCompatImageView imageView;
    public final ConstraintLayout container;

}
