/*
 * Abstract binding for a row with an icon, a title text and a value text split across left and
 * right layouts. It also carries a Style variable whose setter subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Style;

public abstract class ImageRowBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    // variables
    @Nullable
    protected Style style;

    protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , TextView titleText
        , TextView valueText
    ) {
        // The views arrive already located. The constructor only stores them in final fields, so
        // they cannot be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
    /**
     * Null is allowed; each implementation chooses how it is handled.
     */
    public abstract void setStyle(@Nullable Style style);

}
