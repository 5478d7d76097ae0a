/*
 * Abstract binding holder exposing one TextView label and two variables, a boxed Integer count and
 * a Style; the concrete subclass supplies both setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class CounterTextBinding extends ViewDataBinding {
    public final TextView label;
    protected Integer count;
    protected Style style;

    protected CounterTextBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.label = textView;
    }

    public abstract void setCount(Integer num);

    public abstract void setStyle(Style style);
}
