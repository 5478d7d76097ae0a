/*
 * Holds an image, a container layout and a title view for subclasses, and passes the binding
 * component, root and observed field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BaseContentBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;
    public final RelativeLayout containerLayout;
    public final TextView titleView;

    /**
     * The views are stored as given, and the count tells ViewDataBinding how many observables it
     * tracks.
     */
    protected BaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RelativeLayout containerLayout
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }
}
