/*
 * Abstract binding holder for a row that pairs a check box with a label. It only keeps the two
 * views for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatCheckBox checkBox;
    @Nullable
    public final TextView labelText;

    /**
     * Both views are stored as given, without null checks.
     */
    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatCheckBox checkBox
            , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.labelText = labelText;
    }
}
