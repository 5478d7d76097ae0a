/*
 * Keeps final references to a card, a text view and a relative container from one layout. They are
 * assigned once through the protected constructor, after ViewDataBinding is set up with the
 * component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding7 extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView textView;

    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * The container comes second and the text view third here, which differs from the field order
     * above.
     */
    protected CardItemBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, RelativeLayout containerLayout, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.textView = textView;
    }
}
