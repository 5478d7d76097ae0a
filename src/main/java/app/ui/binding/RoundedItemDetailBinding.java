package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Location;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds a rounded item detail's image, root and title, with style and location variables but no
 * presenter.
 */
public abstract class RoundedItemDetailBinding extends ViewDataBinding {

    @Nullable
    public final RoundedImageView roundedImage;
    @Nullable
    public final RelativeLayout rootLayout;
    @Nullable
    public final TextView titleText;
    // variables
    @Nullable
    protected Style mStyle;
    @Nullable
    protected Location mLocation;

    /**
     * The views are stored once in argument order. Style and location stay null until a subclass
     * sets them.
     */
    protected RoundedItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView roundedImage
            , RelativeLayout rootLayout
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedImage = roundedImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
