/*
 * Declares the binding surface for the spinning-wheel screen. It holds two nullable Style
 * variables, one general and one for game colors, plus final references to the layout's views,
 * which the constructor fills once. Callers get an instance through the static inflate or bind
 * factories. These route through the default binding component to ViewDataBinding, which resolves
 * the concrete binding for fragment_spinning_wheel. The concrete subclass supplies the setters
 * that record changes and schedule rebinding.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class  FragmentSpinningWheelBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.ralderel.model.Style mStyle;
    /**
     * Kept apart from mStyle; the concrete binding reads it for the title and spinner text colors.
     */
    @Bindable
    protected com.ralderel.model.Style mGameStyle;

    public abstract void setStyle(@Nullable com.ralderel.model.Style Style)  ;
    public com.ralderel.model.Style getStyle() { return mStyle; }

    public abstract void setGameStyle(@Nullable com.ralderel.model.Style GameStyle)  ;
    public com.ralderel.model.Style getGameStyle() { return mGameStyle; }

    // views
    public final com.airbnb.lottie.LottieAnimationView bgAnimation;
    /**
     * The guidelines are exposed for layout code, but no binding expression sets them.
     */
    public final androidx.constraintlayout.widget.Guideline glBottom;
    public final androidx.constraintlayout.widget.Guideline glEnd;
    public final androidx.constraintlayout.widget.Guideline glStart;
    public final androidx.constraintlayout.widget.Guideline glTop;
    public final com.skydoves.powerspinner.PowerSpinnerView spinnerCategory;
    public final com.airbnb.lottie.LottieAnimationView textAnimation;
    public final android.widget.TextView tvTitle;
    public final com.airbnb.lottie.LottieAnimationView wheelAnimation;
    /**
     * _localFieldCount tells the base class how many observable objects the subclass may register;
     * each view argument is stored once and never reassigned.
     */
    protected FragmentSpinningWheelBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView bgAnimation
        , androidx.constraintlayout.widget.Guideline glBottom
        , androidx.constraintlayout.widget.Guideline glEnd
        , androidx.constraintlayout.widget.Guideline glStart
        , androidx.constraintlayout.widget.Guideline glTop
        , com.skydoves.powerspinner.PowerSpinnerView spinnerCategory
        , com.airbnb.lottie.LottieAnimationView textAnimation
        , android.widget.TextView tvTitle
        , com.airbnb.lottie.LottieAnimationView wheelAnimation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgAnimation = bgAnimation;
        this.glBottom = glBottom;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.glTop = glTop;
        this.spinnerCategory = spinnerCategory;
        this.textAnimation = textAnimation;
        this.tvTitle = tvTitle;
        this.wheelAnimation = wheelAnimation;
    }

    /**
     * Uses the default component, so any adapters that component provides apply to this binding.
     */
    @NonNull
    public static FragmentSpinningWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSpinningWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object _bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return inflate(inflater, null, false, _bindingComponent);
    }
    
    @NonNull
    public static FragmentSpinningWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSpinningWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object _bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. The cast holds because this
        // layout id resolves to this binding type.
        return (FragmentSpinningWheelBinding) ViewDataBinding.inflateInternal(inflater, com.ralderel.R.layout.fragment_spinning_wheel, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentSpinningWheelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpinningWheelBinding bind(@NonNull View view, @Nullable java.lang.Object _bindingComponent) {
        // Binds an already inflated view instead of inflating a new one; the view must come from
        // fragment_spinning_wheel for the cast to hold.
        return (FragmentSpinningWheelBinding) bind(_bindingComponent, view, com.ralderel.R.layout.fragment_spinning_wheel);
    }
}
