/*
 * Holds a text view and a divider view from one layout, plus a protected Style field. Subclasses
 * must implement setStyle, the single declared way to hand that Style to the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyledDividerBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @NonNull
    public final View divider;

    protected Style mStyle;

    protected StyledDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.divider = divider;
    }
    public abstract void setStyle(@Nullable Style style);
}
