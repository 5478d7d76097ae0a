/*
 * Abstract binding for a LinearLayout row holding a single label. It has no variables, so nothing
 * here reacts to data changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LinearRowBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final TextView labelText;

    protected LinearRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rowLayout
        , TextView labelText
    ) {
        // Passes the observable-slot count up unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.labelText = labelText;
    }

}
