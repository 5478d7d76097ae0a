/*
 * Abstract data-binding holder for a card row's views (a card container, an icon and four text
 * fields) plus a Style variable. Subclasses supply the located views and the observable-field
 * count through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ralderel.model.Style;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView captionText;
    // variables
    @Nullable
    protected Style style;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ImageView iconImage
        , TextView titleText
        , TextView subtitleText
        , TextView detailText
        , TextView captionText
    ) {
        // _localFieldCount sizes the superclass's table of observable slots used by
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
    }

}
