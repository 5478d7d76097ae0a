/*
 * Abstract binding holder for a card item that shows an icon and a title. It keeps final
 * references to the card, image and text views for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding6 extends ViewDataBinding {

    @Nullable
    public final CardView cardView;
    @Nullable
    public final ImageView iconImage;
    @Nullable
    public final TextView titleText;

    /**
     * Stores the three views exactly as passed, so a null view stays null.
     */
    protected CardItemBinding6(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , ImageView iconImage
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
