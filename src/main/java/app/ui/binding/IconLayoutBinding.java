/*
 * Abstract binding that only exposes an icon image and its ConstraintLayout root; it declares no
 * variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class IconLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;

    protected IconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconImage
        , ConstraintLayout rootLayout
    ) {
        // The superclass keeps the root view and the count of observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }

}
