/*
 * Holds the views of one option row: a check box, a radio button, a label, a divider and their
 * container. Concrete bindings must implement setStyle, through which a Style reaches the row, and
 * the protected field is there for them to keep it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyleOptionBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout container;
    public final AppCompatRadioButton radioButton;
    public final TextView label;
    public final View divider;
    protected Style style;

    protected StyleOptionBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatCheckBox checkBox,
                                 ConstraintLayout container,
                                 AppCompatRadioButton radioButton,
                                 TextView label,
                                 View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.radioButton = radioButton;
        this.label = label;
        this.divider = divider;
    }

    /**
     * Abstract, so the concrete binding decides how the style is stored and applied to the row's
     * views.
     */
    public abstract void setStyle(Style style);

}
