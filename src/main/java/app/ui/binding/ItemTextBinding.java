/*
 * Holds a container LinearLayout and two TextViews as final fields, fixed when a subclass calls
 * the protected constructor, which passes the local field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final LinearLayout container;

    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
