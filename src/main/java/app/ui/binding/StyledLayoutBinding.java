/*
 * Defines an abstract data-binding base for a styled layout, holding final references to its
 * header, body and footer layouts, two guidelines, six icon images and a title. A subclass finds
 * these views and passes them once through the constructor, together with the number of observable
 * slots it uses. The protected Style field is the shared value that subclasses read when they bind
 * colours.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyledLayoutBinding extends ViewDataBinding { 

    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatImageView deleteImage;
    @NonNull
    public final AppCompatImageView editImage;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppCompatImageView favouriteImage;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final AppCompatImageView shareImage;
    @NonNull
    public final TextView titleText;

    /**
     * Left for subclasses to set and read; nothing here assigns it, so it starts as null.
     */
    protected Style mStyle;

    /**
     * Subclasses must pass views in parameter order, which differs from the field order: the end
     * guideline comes before the start guideline, and both precede the images.
     */
    protected StyledLayoutBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final ConstraintLayout headerLayout, final ConstraintLayout bodyLayout,
        final ConstraintLayout footerLayout, final Guideline endGuideline, final Guideline startGuideline,
        final AppCompatImageView arrowImage, final AppCompatImageView deleteImage,
        final AppCompatImageView editImage, final AppCompatImageView favouriteImage,
        final AppCompatImageView logoImage, final AppCompatImageView shareImage,
        final TextView titleText) {
        // The local field count tells ViewDataBinding how many observable slots to reserve for
        // change tracking in subclasses.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.arrowImage = arrowImage;
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.endGuideline = endGuideline;
        this.favouriteImage = favouriteImage;
        this.logoImage = logoImage;
        this.startGuideline = startGuideline;
        this.shareImage = shareImage;
        this.titleText = titleText;
    }

}
