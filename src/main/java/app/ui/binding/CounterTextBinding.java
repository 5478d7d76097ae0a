package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract binding for one TextView with a nullable Integer count and a Style. The subclass
 * implements both setters.
 */
public abstract class CounterTextBinding extends ViewDataBinding {
    public final TextView label;
    protected Integer count;
    protected Style style;

    protected CounterTextBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.label = textView;
    }

    public abstract void setCount(Integer num);

    public abstract void setStyle(Style style);
}
