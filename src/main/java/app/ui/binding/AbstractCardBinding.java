/*
 * Holds typed references to the views of a card layout so subclasses can bind to them without
 * looking views up. It has no binding logic: the constructor passes the binding component, root
 * and observable-field count to ViewDataBinding and keeps each view in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class AbstractCardBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ImageView iconView;

    public final ImageView logoView;

    public final TextView subtitleView;

    public final TextView valueView;

    public final TextView captionView;

    public final CardView cardView;

    /**
     * Starts null and is neither assigned nor read in this class.
     */
    protected Style style;

    protected AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, ImageView iconView, ImageView logoView, TextView subtitleView,
            TextView valueView, TextView captionView, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.logoView = logoView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.cardView = cardView;
    }

}
