/*
 * Abstract binding for a list item layout: a root constraint layout, an image and a Style
 * variable. Static inflate methods create the concrete binding for that layout, and subclasses
 * implement setStyle to apply the style.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class BriviZoListItemBinding extends ViewDataBinding {
    /**
     * Returned by getStyle; nothing in this class assigns it, so it stays null until a subclass's
     * setStyle stores a value.
     */
    protected Style style;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;

    protected BriviZoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout rootLayout, AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    public static BriviZoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so most callers never need the deprecated
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BriviZoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal is generic and its result is returned as this type, so the binding built
        // for collect_game_list_item has to be a subclass of this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.collect_game_list_item, root, attachToRoot, bindingComponent)
            ;
    }

    public abstract void setStyle(Style style);

    public Style getStyle() {
        return style;
    }
}
