/*
 * Abstract binding for a map-location list item. It holds a container, two images, title and
 * subtitle texts and a divider as public final fields, plus a Style that concrete subclasses store
 * through setStyle. The static inflate methods inflate the item layout and return it cast to this
 * type, so callers get typed view access in one call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
* Abstract base class for the layout res/layout/item_map_location.xml
*/
public abstract class MapLocationItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Returned by getStyle; it stays null until something assigns it.
     */
    protected com.ralderel.model.Style Style;
    public abstract void setStyle(com.ralderel.model.Style style);
    public com.ralderel.model.Style getStyle() {
        return Style;
    }
    /**
     * Supplies the default binding component from DataBindingUtil so callers need not pass one.
     */
    public static MapLocationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MapLocationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the inflated layout yields a binding of this class; any other
        // binding type throws ClassCastException here.
        return (MapLocationItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, pl.selvario.mylbpro.R.layout.item_map_location, root, attachToRoot, bindingComponent);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatImageView imageFirst;
    public final androidx.appcompat.widget.AppCompatImageView imageSecond;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.view.View divider;

    protected MapLocationItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView imageFirst
        , androidx.appcompat.widget.AppCompatImageView imageSecond
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.view.View divider
    ) {
        super( bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
