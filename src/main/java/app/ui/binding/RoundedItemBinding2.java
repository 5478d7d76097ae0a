package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.brands.BrandFragment;

import com.ralderel.model.Location;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds a rounded item's image, root and title, plus style, location and a BrandFragment
 * presenter. Subclasses set the variables.
 */
public abstract class RoundedItemBinding2 extends ViewDataBinding {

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
    @Nullable
    protected BrandFragment mPresenter;

    /**
     * The image, root and title are stored once, in argument order. The variables start null.
     */
    protected RoundedItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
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
