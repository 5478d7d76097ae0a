/*
 * Holds one text view from a layout and a protected Style field. Unlike the other Style-holding
 * bases here, it declares no setStyle, so any way to set the Style comes from subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyledTextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected Style mStyle;

    protected StyledTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
