/*
 * Declares the views of a style item layout as final public fields: a circular text view, an
 * avatar image, a content container, a square layout and a text view. It also holds a protected
 * Style for subclasses to fill. Subclasses locate the views and pass them in through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CircularTextView;
import com.ralderel.compontent.SquareRelativeLayout;
import com.ralderel.model.Style;

public abstract class ItemStyleBinding extends ViewDataBinding {

    public final CircularTextView circularText;
    public final ImageView avatarImage;
    public final LinearLayout contentLayout;
    public final SquareRelativeLayout squareLayout;
    public final TextView textView;

    protected Style style;

    protected ItemStyleBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CircularTextView circularText,
            ImageView avatarImage,
            LinearLayout contentLayout,
            SquareRelativeLayout squareLayout,
            TextView textView
    ) {
        // The local field count is passed on so that ViewDataBinding reserves that many slots for
        // observed objects.
        super(bindingComponent, root, localFieldCount);
        this.circularText = circularText;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.squareLayout = squareLayout;
        this.textView = textView;
    }
}
