/*
 * Abstract data-binding holder for a card layout. It keeps final references to the card, its left
 * and right icons and its content container, all set once at construction, and leaves the binding
 * logic to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    @Nullable
    public final CardView cardView;
    @Nullable
    public final AppCompatImageView leftIcon;
    @Nullable
    public final AppCompatImageView rightIcon;
    @Nullable
    public final LinearLayout contentLayout;

    /**
     * The count sizes the base class's table of observed fields. The four views are stored exactly
     * as given, with no null checks.
     */
    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , AppCompatImageView leftIcon
            , AppCompatImageView rightIcon
            , LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
    }
}
