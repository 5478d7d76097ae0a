/*
 * Abstract holder for a simple row: a linear container with one label, plus a bindable Style that
 * a subclass sets through setStyle.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ralderel.model.Style;

public abstract class ItemRowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView labelText;

    @Bindable
    protected Style mStyle;

    protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout container,
        android.widget.TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelText = labelText;
    }
    /**
     * Accepts null; applying the style to the label is left to the subclass.
     */
    public abstract void setStyle(@Nullable Style style);
}
