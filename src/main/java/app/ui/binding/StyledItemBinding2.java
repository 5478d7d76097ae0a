/*
 * Holds final references to the views of a styled item layout: an image, a LinearLayout container,
 * a RelativeLayout for details, and three text views for label, value and extra text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyledItemBinding2 extends ViewDataBinding {

    //region VIEWS AND FIELDS
    public final ImageView imageView;
    public final LinearLayout layoutContainer;
    public final RelativeLayout layoutDetails;
    public final TextView textExtra;
    public final TextView textLabel;
    public final TextView textValue;
    /**
     * No setter is declared for this field, so it stays null unless a subclass or another class in
     * this package assigns it.
     */
    protected Style style;
    //endregion

    //region CONSTRUCTORS
    protected StyledItemBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView imageView,
            LinearLayout layoutContainer,
            RelativeLayout layoutDetails,
            TextView textLabel,
            TextView textValue,
            TextView textExtra
    ) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.layoutContainer = layoutContainer;
        this.layoutDetails = layoutDetails;
        this.textLabel = textLabel;
        this.textValue = textValue;
        this.textExtra = textExtra;
    }
    //endregion
}
