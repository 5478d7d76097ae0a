/*
 * Holds an image, a container and four text views of a tier summary layout as final fields, with
 * no bound variables, style or inflate helper, so it only carries the references passed in through
 * its protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TierSummaryBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout container;
    public final TextView firstText, secondText, thirdText, fourthText;

    protected TierSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout container, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
