/*
 * Holds a container and five text views of a summary layout, plus a protected Style field. It
 * declares no setStyle or getStyle, so that field is reachable only from subclasses or from code
 * in this package.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class SummaryBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView firstText, secondText, thirdText, fourthText, fifthText;
    protected Style style;

    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
