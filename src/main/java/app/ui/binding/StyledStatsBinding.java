/*
 * Exposes a statistics row layout and its five text labels, plus a bindable style for an
 * implementing subclass to apply.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyledStatsBinding extends ViewDataBinding {

    @Bindable
    protected Style style;

    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    /**
     * Views are stored in parameter order; labelOne to labelFive map one-to-one onto the five
     * TextView arguments.
     */
    protected StyledStatsBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout layout
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView labelFive
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
