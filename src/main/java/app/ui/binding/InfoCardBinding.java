/*
 * Typed holder for an info card: an icon, top and bottom rows, title, subtitle and value texts, a
 * divider view, and a bindable Style. A subclass supplies the views through the constructor and
 * implements setStyle, which decides how the style reaches those views. getStyle returns the
 * stored field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class InfoCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.LinearLayout topRow;
    @NonNull
    public final android.widget.LinearLayout bottomRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View divider;
    /**
     * getStyle returns this field unchecked, so callers must handle null.
     */
    @Bindable
    protected Style style;

    protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.LinearLayout topRow
        , android.widget.LinearLayout bottomRow
        , TextView titleText, TextView subtitleText, TextView valueText, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
    }
    public abstract void setStyle(@Nullable Style style);
    @Nullable
    public Style getStyle() {
        return style;
    }
}
