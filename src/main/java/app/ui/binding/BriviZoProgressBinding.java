/*
 * Declares the views of a layout with three Lottie animations, a floating action button, six
 * Guidelines, a RecyclerView and four text views, plus two bindable Style inputs, progressStyle
 * and collectStyle. Subclasses implement the two setters, and the getters return the stored
 * values, which are null until set. The static inflate methods build the binding from the
 * fragment_collect_game_progress layout with no parent, so the caller must attach the returned
 * root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class BriviZoProgressBinding extends ViewDataBinding {

    public final LottieAnimationView loadingAnimation;

    public final LottieAnimationView idleAnimation;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final FloatingActionButton floatingButton;

    public final Guideline guidelineTop;

    public final Guideline guidelineBottom;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final Guideline guidelineCenter;

    public final Guideline guidelineSide;

    public final RecyclerView itemsList;

    public final LottieAnimationView celebrationAnimation;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView progressText;

    public final AppCompatTextView footerText;

    /**
     * Kept as two independent fields, so setting one leaves the other unchanged; both start null.
     */
    protected Style progressStyle;

    protected Style collectStyle;

    /**
     * Views are stored in the order given after ViewDataBinding is initialised. The three
     * LottieAnimationView and six Guideline parameters share a type, so only their position
     * decides which field each one fills.
     */
    protected BriviZoProgressBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LottieAnimationView loadingAnimation,
            LottieAnimationView idleAnimation, ConstraintLayout contentLayout,
            ConstraintLayout footerLayout, FloatingActionButton floatingButton,
            Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineStart,
            Guideline guidelineEnd, Guideline guidelineCenter, Guideline guidelineSide,
            RecyclerView itemsList, LottieAnimationView celebrationAnimation,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView progressText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.idleAnimation = idleAnimation;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.floatingButton = floatingButton;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineCenter = guidelineCenter;
        this.guidelineSide = guidelineSide;
        this.itemsList = itemsList;
        this.celebrationAnimation = celebrationAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressText = progressText;
        this.footerText = footerText;
    }

    public abstract void setProgressStyle(Style progressStyle);

    public abstract void setCollectStyle(Style collectStyle);

    public Style getProgressStyle() {
        return progressStyle;
    }

    public Style getCollectStyle() {
        return collectStyle;
    }

    /**
     * Uses the default component registered with DataBindingUtil, which is null when none has been
     * set.
     */
    public static BriviZoProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent view, so the root is not attached.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param component The binding component handed to the binding.
     * @return The inflated BriviZoProgressBinding
     */
    @Deprecated
    public static BriviZoProgressBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null parent with attach set to false inflates a detached root. The cast assumes the
        // binding created for this layout is a BriviZoProgressBinding.
        return (BriviZoProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collect_game_progress, null, false, component);
    }
}
