/*
 * Abstract data binding holding a root RelativeLayout and a message text view. It also has a
 * protected style field that this class never assigns. A subclass passes the views to the
 * constructor, which stores them after the superclass setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralderel.model.Style;

public abstract class StyledTextBinding extends androidx.databinding.ViewDataBinding {

	public final RelativeLayout rootLayout;

	public final TextView messageText;

	protected Style style;

	protected StyledTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

}
