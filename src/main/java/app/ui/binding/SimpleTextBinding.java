/*
 * Abstract data binding holding a root RelativeLayout and one message text view, and declaring no
 * variables. A subclass passes the views to the constructor, which stores them after the
 * superclass setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

	public final RelativeLayout rootLayout;

	public final TextView messageText;

	protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

}
