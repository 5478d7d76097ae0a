/*
 * Abstract binding holder for a profile item. It holds a circular text view, a ConstraintLayout
 * root, a card, avatar and rounded images, a content layout and a name label. It carries a Style
 * and a Location, each set through an abstract setter, and only the style has a getter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CircularTextView;
import com.ralderel.model.Location;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileItemBinding extends ViewDataBinding {

    @Nullable
    public final CircularTextView circularTextView;
    @Nullable
    public final ConstraintLayout rootLayout;
    @Nullable
    public final CardView cardView;
    @Nullable
    public final AppCompatImageView avatarImage;
    @Nullable
    public final RoundedImageView roundedImage;
    @Nullable
    public final RelativeLayout contentLayout;
    @Nullable
    public final TextView nameText;
    // variables
    @Nullable
    protected Style mStyle;
    @Nullable
    protected Location mLocation;

    /**
     * Assigns the seven views in parameter order without checks, so any field may be null.
     */
    protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircularTextView circularTextView
            , ConstraintLayout rootLayout
            , CardView cardView
            , AppCompatImageView avatarImage
            , RoundedImageView roundedImage
            , RelativeLayout contentLayout
            , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularTextView = circularTextView;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.roundedImage = roundedImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }

    /**
     * Returns null until a subclass stores a style.
     */
    @Nullable
    public Style getStyle() {
        return mStyle;
    }

    /**
     * Both setters accept null. How each value reaches the views is left to the subclass.
     */
    public abstract void setStyle(@Nullable Style Style);
    public abstract void setLocation(@Nullable Location Location);
}
