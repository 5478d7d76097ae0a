/*
 * Base binding that holds public final references to the views of a card layout: four Lottie
 * animation views, three ConstraintLayout containers, a CardView, an image view and four text
 * views. It declares no binding logic. The constructor stores each view once after passing the
 * local field count to ViewDataBinding, and a protected Style field is left for subclasses to
 * assign and read.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.model.Style;

public abstract class LottieCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each argument is assigned to the field of the same name, so a subclass must pass the views
     * in this exact parameter order. Swapping two views of the same type would still compile.
     */
    protected LottieCardBinding(Object object, View view, int localFieldCount,
        LottieAnimationView lottieLeft, LottieAnimationView lottieRight, ConstraintLayout containerLeft,
        ConstraintLayout containerRight, CardView cardView, AppCompatImageView imageView, LottieAnimationView lottieCenter,
        ConstraintLayout containerCenter, LottieAnimationView lottieBottom, AppCompatTextView titleText, AppCompatTextView subtitleText,
        AppCompatTextView valueText, AppCompatTextView footerText) {
        super(object, view, localFieldCount);
        this.lottieLeft = lottieLeft;
        this.lottieRight = lottieRight;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.cardView = cardView;
        this.imageView = imageView;
        this.lottieCenter = lottieCenter;
        this.containerCenter = containerCenter;
        this.lottieBottom = lottieBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    public final LottieAnimationView lottieLeft;
    public final LottieAnimationView lottieRight;
    public final ConstraintLayout containerLeft;
    public final ConstraintLayout containerRight;
    public final CardView cardView;
    public final AppCompatImageView imageView;
    public final LottieAnimationView lottieCenter;
    public final ConstraintLayout containerCenter;
    public final LottieAnimationView lottieBottom;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView footerText;
    /**
     * Stays null until a subclass assigns it, since nothing in this class sets it.
     */
    protected Style style;

}
