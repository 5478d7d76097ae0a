/*
 * Abstract holder for an item with an icon, a title and a subtitle, plus a bindable Style that a
 * subclass stores through setStyle.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ralderel.model.Style;

public abstract class StyledItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @Bindable
    protected Style mStyle;

    protected StyledItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView icon,
        androidx.appcompat.widget.AppCompatTextView titleText,
        androidx.appcompat.widget.AppCompatTextView subtitleText) {
        // Hands the component, root and observed-field count to the base class and keeps the three
        // views as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Accepts null; how the style reaches the views is left to the subclass.
     */
    public abstract void setStyle(@Nullable Style style);
}
