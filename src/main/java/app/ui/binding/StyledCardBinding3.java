/*
 * Holds final references to the views of a styled card layout. These are the root and content
 * ConstraintLayouts, two CardViews, top and bottom images, and the title and subtitle texts. The
 * only non-view field is a Style, which subclasses receive through the abstract setStyle; the
 * constructor leaves it null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyledCardBinding3 extends ViewDataBinding {

    //region VIEWS AND FIELDS
    public final CardView cardLeft;
    public final CardView cardRight;
    public final AppCompatImageView imageBottom;
    public final AppCompatImageView imageTop;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Not assigned here, so it stays null until setStyle in a subclass stores a value.
     */
    protected Style style;
    //endregion

    //region CONSTRUCTORS
    protected StyledCardBinding3(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            CardView cardLeft,
            CardView cardRight,
            AppCompatImageView imageTop,
            AppCompatImageView imageBottom,
            ConstraintLayout layoutContent,
            TextView titleText,
            TextView subtitleText
    ) {
        // The base class takes the component, root and local field count before any view field is
        // set.
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.layoutContent = layoutContent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    //endregion

    //region METHODS
    public abstract void setStyle(@Nullable Style style);
    //endregion
}
