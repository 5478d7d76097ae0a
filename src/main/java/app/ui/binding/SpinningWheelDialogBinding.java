/*
 * Declares the views of the spinning_wheel_dialog layout and two Style slots, default and
 * selected, for a subclass to bind. The static inflate methods create the layout through the data
 * binding library. The subclass supplies the views through the protected constructor and
 * implements both style setters; the getters here read the stored fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class SpinningWheelDialogBinding extends ViewDataBinding {
    /**
     * Seven cards, ten images, six texts, three Lottie animation views and three containers. All
     * are final and assigned once in the constructor.
     */
    @NonNull
    public final CardView cardFive;
    @NonNull
    public final CardView cardFour;
    @NonNull
    public final CardView cardOne;
    @NonNull
    public final CardView cardSeven;
    @NonNull
    public final CardView cardSix;
    @NonNull
    public final CardView cardThree;
    @NonNull
    public final CardView cardTwo;
    @NonNull
    public final LottieAnimationView animationOne;
    @NonNull
    public final LottieAnimationView animationTwo;
    @NonNull
    public final AppCompatImageView imageEight;
    @NonNull
    public final AppCompatImageView imageFive;
    @NonNull
    public final AppCompatImageView imageFour;
    @NonNull
    public final AppCompatImageView imageNine;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageSeven;
    @NonNull
    public final AppCompatImageView imageSix;
    @NonNull
    public final AppCompatImageView imageTen;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final ConstraintLayout dialogContainer;
    @NonNull
    public final ConstraintLayout wheelContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LottieAnimationView spinningWheel;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;
    /**
     * Returned as-is by getDefaultStyle. How it is written is left to the subclass's
     * setDefaultStyle.
     */
    @Nullable
    protected Style defaultStyle;
    @Nullable
    protected Style selectedStyle;
    
    /**
     * Uses DataBindingUtil's default DataBindingComponent, so any default component set there
     * supplies the binding adapters.
     */
    public static SpinningWheelDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * The component is typed as Object and passed straight to inflateInternal. The cast assumes
     * the layout binds to a SpinningWheelDialogBinding subclass.
     */
    @NonNull
    @Deprecated
    public static SpinningWheelDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return (SpinningWheelDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.spinning_wheel_dialog, null, false, component);
    }
    
    /**
     * The parameter order differs from the field order. Subclasses must pass views exactly in this
     * order, with cardSeven last.
     */
    protected SpinningWheelDialogBinding(final Object bindingComponent, final View view, final int localFieldCount, final LottieAnimationView spinningWheel, final ConstraintLayout wheelContainer, final ConstraintLayout dialogContainer, final CardView cardOne, final CardView cardTwo, final CardView cardThree, final CardView cardFour, final CardView cardFive, final CardView cardSix, final AppCompatImageView imageOne, final AppCompatImageView imageTwo, final AppCompatImageView imageThree, final AppCompatImageView imageFour, final AppCompatImageView imageFive, final AppCompatImageView imageSix, final AppCompatImageView imageSeven, final AppCompatImageView imageEight, final AppCompatImageView imageNine, final AppCompatImageView imageTen, final NestedScrollView scrollView, final LottieAnimationView animationOne, final LottieAnimationView animationTwo, final TextView textOne, final TextView textTwo, final TextView textThree, final TextView textFour, final TextView textFive, final TextView textSix, final CardView cardSeven) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        super(bindingComponent, view, localFieldCount);
        this.spinningWheel = spinningWheel;
        this.wheelContainer = wheelContainer;
        this.dialogContainer = dialogContainer;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.imageTen = imageTen;
        this.scrollView = scrollView;
        this.animationOne = animationOne;
        this.animationTwo = animationTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.cardSeven = cardSeven;
    }
    
    @Nullable
    public Style getSelectedStyle() {
        // Null until a subclass setter stores a style, because the constructor leaves both style
        // fields unset.
        return this.selectedStyle;
    }
    
    /**
     * Abstract: the subclass decides how the value is stored and whether a rebind follows.
     */
    public abstract void setSelectedStyle(@Nullable final Style selectedStyle);
    
    @Nullable
    public Style getDefaultStyle() {
        return this.defaultStyle;
    }
    
    /**
     * Abstract, like setSelectedStyle: storage and rebinding are up to the subclass.
     */
    public abstract void setDefaultStyle(@Nullable final Style defaultStyle);
}
