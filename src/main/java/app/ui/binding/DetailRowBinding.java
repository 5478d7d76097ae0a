/*
 * Declares the view references shared by a row layout's bindings: an icon, a LinearLayout
 * container and seven text views, plus a style value marked @Bindable. The class is abstract, and
 * a subclass supplies the views through the constructor. The constructor forwards the component,
 * root and local field count to ViewDataBinding and then stores each view in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class DetailRowBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView detailText;

    /**
     * Protected so subclasses can assign and read it in their own binding code.
     */
    @Bindable
    protected Style style;

     protected DetailRowBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView iconView,
            LinearLayout container,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            TextView labelText,
            TextView dateText,
            TextView statusText,
            TextView detailText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.detailText = detailText;
    }
}
