/*
 * Holds typed references to the card, image and title views of one card layout, so callers reach
 * them without lookups. A subclass constructor supplies the views after the base class gets the
 * binding component, root and observable-field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class CardItemBinding5 extends ViewDataBinding {

    public final CardView card;
    public final ImageView image;
    public final TextView title;
    protected Style style;

    protected CardItemBinding5(Object bindingComponent, View root, int localFieldCount,
                               CardView card,
                               ImageView image,
                               TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.image = image;
        this.title = title;
    }

}
