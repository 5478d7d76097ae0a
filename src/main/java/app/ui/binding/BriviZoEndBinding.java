/*
 * Abstract data-binding holder for a layout with a card, an icon, five Lottie animation views,
 * five labels, five guidelines and a barrier, plus two Style variables. Subclasses receive the
 * already-inflated views through the constructor and must implement both style setters, while the
 * getters only return the stored fields. The static inflate overloads create an instance by
 * inflating the layout resource through ViewDataBinding.inflateInternal and casting the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.model.Style;

public abstract class BriviZoEndBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final CardView cardView;
    public final AppCompatImageView icon;
    public final LottieAnimationView lottieA;
    public final LottieAnimationView lottieB;
    public final LottieAnimationView lottieC;
    public final LottieAnimationView lottieD;
    public final LottieAnimationView lottieE;
    public final TextView labelD;
    public final ConstraintLayout root;
    public final AppCompatTextView labelA;
    public final TextView labelE;
    public final AppCompatTextView labelB;
    public final AppCompatTextView labelC;
    public final Guideline guidelineA;
    public final Guideline guidelineB;
    public final Guideline guidelineC;
    public final Guideline guidelineD;
    public final Guideline guidelineE;
    /**
     * Backing fields for the two bindable variables. They are protected so the concrete subclass's
     * setters can assign them, and they start as null.
     */
    protected Style altStyle;
    protected Style style;

    public abstract void setAltStyle(Style altStyle);

    public abstract void setStyle(Style style);

    /**
     * Parameter order differs from the field declaration order. lottieC, lottieD and lottieE
     * arrive as the 15th to 17th parameters, after the icon, and the two plain TextViews come
     * last. Parameters of the same type are interchangeable to the compiler, so callers must pass
     * views in exactly this positional order.
     */
    protected BriviZoEndBinding(Object bindingComponent, View view, int localFieldCount, Barrier barrier, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, ConstraintLayout constraintLayout, CardView cardView, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, AppCompatImageView appCompatImageView, LottieAnimationView lottieAnimationView3, LottieAnimationView lottieAnimationView4, LottieAnimationView lottieAnimationView5, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.barrier = barrier;
        this.lottieA = lottieAnimationView;
        this.lottieB = lottieAnimationView2;
        this.root = constraintLayout;
        this.cardView = cardView;
        this.guidelineA = guideline;
        this.guidelineB = guideline2;
        this.guidelineC = guideline3;
        this.guidelineD = guideline4;
        this.guidelineE = guideline5;
        this.icon = appCompatImageView;
        this.lottieC = lottieAnimationView3;
        this.lottieD = lottieAnimationView4;
        this.lottieE = lottieAnimationView5;
        this.labelA = appCompatTextView;
        this.labelB = appCompatTextView2;
        this.labelC = appCompatTextView3;
        this.labelD = textView;
        this.labelE = textView2;
    }

    public Style getAltStyle() {
        return this.altStyle;
    }

    public Style getStyle() {
        return this.style;
    }

    /**
     * Passes DataBindingUtil's process-wide default component to the two-argument overload below.
     */
    public static BriviZoEndBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and without attaching, so the caller must add getRoot() to a
     * container.
     */
    @Deprecated
    public static BriviZoEndBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (BriviZoEndBinding) ViewDataBinding.inflateInternal(layoutInflater, pl.selvario.mylbpro.R.layout.fragment_collect_game_end, null, false, component);
    }
}
