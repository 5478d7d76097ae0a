/*
 * Abstract binding for a round avatar image placed between a left and a right layout, with a Style
 * variable whose setter each concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Style;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CircleAvatarBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    // variables
    @Nullable
    protected Style style;

    protected CircleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarImage
        , RelativeLayout leftLayout
        , RelativeLayout rightLayout
    ) {
        // The field count passed up sets how many observables the superclass can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
    /**
     * Null is permitted; implementations decide how the style is observed and applied.
     */
    public abstract void setStyle(@Nullable Style style);

}
