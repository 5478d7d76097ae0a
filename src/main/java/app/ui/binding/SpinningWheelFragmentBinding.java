/*
 * Binding base for the spinning wheel fragment: it exposes three LottieAnimationViews, a
 * PowerSpinnerView, a title text and four Guidelines, and carries two bound styles, primary and
 * secondary. Callers create it with inflate, which builds fragment_spinning_wheel detached from
 * any parent; a subclass implements both style setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.model.Style;
import com.skydoves.powerspinner.PowerSpinnerView;

import pl.selvario.mylbpro.R;

public abstract class SpinningWheelFragmentBinding extends ViewDataBinding {

    public final LottieAnimationView loadingAnimation;

    /**
     * Guidelines are invisible ConstraintLayout anchors that other views are positioned against.
     */
    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final Guideline topGuideline;

    public final Guideline bottomGuideline;

    public final PowerSpinnerView spinner;

    public final LottieAnimationView successAnimation;

    public final TextView titleText;

    public final LottieAnimationView errorAnimation;

    /**
     * Kept apart from primaryStyle; the two are set independently and neither is assigned in this
     * class.
     */
    protected Style secondaryStyle;

    protected Style primaryStyle;

    /**
     * The three LottieAnimationView parameters share a type, as do the four Guidelines; their
     * order must match the subclass's arguments or the fields point at the wrong views.
     */
    protected SpinningWheelFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView loadingAnimation, Guideline startGuideline, Guideline endGuideline,
            Guideline topGuideline, Guideline bottomGuideline, PowerSpinnerView spinner,
            LottieAnimationView successAnimation, TextView titleText, LottieAnimationView errorAnimation) {
        super(bindingComponent, root, localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.spinner = spinner;
        this.successAnimation = successAnimation;
        this.titleText = titleText;
        this.errorAnimation = errorAnimation;
    }

    /**
     * Delegates with the default binding component registered on DataBindingUtil.
     */
    public static SpinningWheelFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpinningWheelFragmentBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // With a null parent and attachToParent false, the caller adds the returned root to a
        // container itself.
        return (SpinningWheelFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spinning_wheel, null, false, bindingComponent);
    }

    public Style getPrimaryStyle() {
        return this.primaryStyle;
    }

    public abstract void setPrimaryStyle(Style style);

    public Style getSecondaryStyle() {
        return this.secondaryStyle;
    }

    public abstract void setSecondaryStyle(Style style);
}
