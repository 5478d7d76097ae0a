/*
 * Abstract binding for a row of three texts (label, value and caption) in a RelativeLayout. A
 * nullable Style is applied by the subclass's setStyle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Style;

public abstract class LabelsRowBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout rowLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView captionText;
    // variables
    @Nullable
    protected Style style;

    /**
     * The three TextViews share a type, so argument order alone decides which field each view
     * lands in.
     */
    protected LabelsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rowLayout
        , TextView labelText
        , TextView valueText
        , TextView captionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
    }
    public abstract void setStyle(@Nullable Style style);

}
