/*
 * Holds final references to the views of a location item: a rounded image, a progress bar, a
 * square layout and a text view. It also has protected slots for a fragment, a nullable Location
 * and a Style, which subclasses fill in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.SquareRelativeLayout;
import com.ralderel.model.Location;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

import app.brands.BrandFragment;

public abstract class LocationItemBinding extends ViewDataBinding {

    //region VIEWS AND FIELDS
    public final RoundedImageView imageView;
    public final ProgressBar progressBar;
    public final SquareRelativeLayout squareLayout;
    public final TextView textView;
    protected BrandFragment brandFragment;
    //endregion

    @Nullable
    protected Location location;
    /**
     * No setter is declared here, so the constructor leaves this style, the location and the
     * fragment null until a subclass or a class in this package assigns them.
     */
    protected Style style;

    //region CONSTRUCTORS
    protected LocationItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RoundedImageView imageView,
            ProgressBar progressBar,
            SquareRelativeLayout squareLayout,
            TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.progressBar = progressBar;
        this.squareLayout = squareLayout;
        this.textView = textView;

    }
    //endregion
}
