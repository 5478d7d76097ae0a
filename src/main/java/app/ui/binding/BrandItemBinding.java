/*
 * Holds the views of a brand row layout (a rounded image, a title text and a relative container)
 * as final non-null references. It also has a protected Brand field for the bound item. A subclass
 * constructor assigns these fields once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Brand;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BrandItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView roundedImageView;
    @NonNull
    public final TextView titleText;

    protected Brand mBrand;
    @NonNull
    public final RelativeLayout layoutContainer;

    /**
     * The views arrive as image, container, title, which is not the order the fields are declared
     * in, so subclasses must pass them in this parameter order. The first three arguments go
     * unchanged to ViewDataBinding.
     */
    protected BrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView roundedImageView, RelativeLayout layoutContainer, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedImageView = roundedImageView;
        this.layoutContainer = layoutContainer;
        this.titleText = titleText;
    }
}
