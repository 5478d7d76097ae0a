/*
 * Abstract data-binding base for a header layout. A subclass constructor passes in an image view,
 * a constraint layout and two text views, which are kept as public final references. A subclass
 * implements setStyle to receive the Style to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class BaseHeaderStyleBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView imageView;
    public final ConstraintLayout constraintLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    // variables
    protected Style style;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable local fields
     * the binding can track. The four views are stored exactly as given.
     */
    protected BaseHeaderStyleBinding(final Object _bindingComponent, final View root, final int localFieldCount, final  AppCompatImageView imageView, final ConstraintLayout constraintLayout, final TextView titleText, final TextView subtitleText) {
        super(_bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setStyle(final Style style);

}
