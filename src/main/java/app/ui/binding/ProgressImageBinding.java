/*
 * Abstract binding holder for an image layout that combines a plain image, a RoundedImageView, a
 * ProgressBar, two RelativeLayouts and a caption TextView, plus a protected Style field. It only
 * stores the view references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProgressImageBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final TextView caption;
    public final RelativeLayout contentLayout;
    public final ProgressBar progressBar;
    public final RoundedImageView roundedImage;
    protected Style style;
    public final RelativeLayout overlayLayout;

    /**
     * Parameter order does not follow field order: the first RelativeLayout becomes contentLayout
     * and the second overlayLayout, so callers must keep that positional mapping.
     */
    protected ProgressImageBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView, RoundedImageView roundedImageView, ProgressBar progressBar, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.image = appCompatImageView;
        this.roundedImage = roundedImageView;
        this.progressBar = progressBar;
        this.contentLayout = relativeLayout;
        this.overlayLayout = relativeLayout2;
        this.caption = textView;
    }
}
