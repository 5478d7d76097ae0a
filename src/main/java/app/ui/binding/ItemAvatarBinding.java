/*
 * Abstract holder for a list item's views (a card root with an icon, a circular avatar, title and
 * subtitle text and a divider) plus the Style that binding expressions read. A subclass supplies
 * setStyle, and the view references are set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ralderel.model.Style;

/**
 * Item with avatar and/or icon
 */
public abstract class ItemAvatarBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * CircleImageView is a library image view that draws its picture clipped to a circle.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.view.View dividerView;

    @Bindable
    protected Style mStyle;

    protected ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cardRoot,
        androidx.appcompat.widget.AppCompatImageView iconView,
        de.hdodenhof.circleimageview.CircleImageView avatarView,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        android.widget.TextView titleText,
        android.widget.TextView subtitleText,
        android.view.View dividerView) {
        // Passes the component, root and observed-field count to the base class, then stores each
        // view as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    /**
     * Accepts null; the subclass decides how a new style reaches the views.
     */
    public abstract void setStyle(@Nullable Style style);
}
