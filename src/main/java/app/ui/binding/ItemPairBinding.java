/*
 * Abstract binding for a row with icons on both sides and a title and a value text in a
 * RelativeLayout. It carries a Style variable set through the abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralderel.model.Style;

public abstract class ItemPairBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView iconLeft;
    @NonNull
    public final AppCompatImageView iconRight;
    @NonNull
    public final RelativeLayout rowLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    // variables
    @Nullable
    protected Style style;

    /**
     * iconLeft and iconRight share a type, as do the two texts, so subclasses must pass them in
     * parameter order.
     */
    protected ItemPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconLeft
        , AppCompatImageView iconRight
        , RelativeLayout rowLayout
        , TextView titleText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
    /**
     * Each subclass defines how the style, which may be null, is applied.
     */
    public abstract void setStyle(@Nullable Style style);

}
