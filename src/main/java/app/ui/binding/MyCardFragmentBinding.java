/*
 * Declares the view references and the style slot for a card screen layout and inflates that
 * layout into a binding of this type. Subclasses pass every view in through the constructor, which
 * stores them in public final fields, and implement setStyle; getStyle reads mStyle back. Both
 * inflate methods end in inflateInternal, the one-argument form supplying the default binding
 * component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.model.Style;

/**
 * Abstract: a subclass supplies setStyle and the binding work, while callers hold this type.
 */
public abstract class MyCardFragmentBinding extends androidx.databinding.ViewDataBinding {
    protected MyCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView
        , ConstraintLayout contentLayout
        , ConstraintLayout bodyLayout
        , ConstraintLayout headerLayout
        , CardView firstCardView
        , CardView secondCardView
        , CardView thirdCardView
        , CardView fourthCardView
        , CardView fifthCardView
        , Guideline topGuideline
        , Guideline middleGuideline
        , Guideline bottomGuideline
        , Guideline endGuideline
        , AppCompatImageView firstIcon
        , AppCompatImageView secondIcon
        , AppCompatImageView thirdIcon
        , AppCompatImageView fourthIcon
        , AppCompatImageView fifthIcon
        , NestedScrollView scrollView
        , TextView firstTitle
        , TextView secondTitle
        , TextView thirdTitle
        , TextView fourthTitle
        , TextView fifthTitle
        , TextView sixthTitle
        , TextView seventhTitle
        , View dividerView
        , CardView footerCardView
    ) {
        // The local field count goes to the base binding, which sizes its observer slots from it;
        // the views are then stored as given, without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.firstCardView = firstCardView;
        this.secondCardView = secondCardView;
        this.thirdCardView = thirdCardView;
        this.fourthCardView = fourthCardView;
        this.fifthCardView = fifthCardView;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.scrollView = scrollView;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.fourthTitle = fourthTitle;
        this.fifthTitle = fifthTitle;
        this.sixthTitle = sixthTitle;
        this.seventhTitle = seventhTitle;
        this.dividerView = dividerView;
        this.footerCardView = footerCardView;
    }
    /**
     * Public and final: set once in the constructor and read by callers directly after inflation.
     */
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout headerLayout;
    public final CardView firstCardView;
    public final CardView secondCardView;
    public final CardView thirdCardView;
    public final CardView fourthCardView;
    public final CardView fifthCardView;
    public final Guideline topGuideline;
    public final Guideline middleGuideline;
    public final Guideline bottomGuideline;
    public final Guideline endGuideline;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatImageView fourthIcon;
    public final AppCompatImageView fifthIcon;
    public final NestedScrollView scrollView;
    public final TextView firstTitle;
    public final TextView secondTitle;
    public final TextView thirdTitle;
    public final TextView fourthTitle;
    public final TextView fifthTitle;
    public final TextView sixthTitle;
    public final TextView seventhTitle;
    public final View dividerView;
    public final CardView footerCardView;
    /**
     * Null unless a subclass stores a style; getStyle returns it as is.
     */
    protected Style mStyle;

    /**
     * Left to the subclass, which decides how a new style reaches the views.
     */
    public abstract void setStyle(@Nullable Style Style);
    @Nullable
    public Style getStyle() {
        return mStyle;
    }

    @NonNull
    public static MyCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component from DataBindingUtil, which is null
        // unless one has been set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself; the cast holds only if the layout's binding is of this type.
        return (MyCardFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, pl.selvario.mylbpro.R.layout.my_card_fragment, null, false, bindingComponent);
    }
}
