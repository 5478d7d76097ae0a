/*
 * Declares the view references and two Style variables of the fragment_collect_game_start layout,
 * and leaves the style setters to a subclass. inflate() fetches the default binding component and
 * passes it to inflateWithComponent(), which inflates the layout detached from any parent and
 * casts the result. The constructor only stores the views it is given and looks none up, so a
 * subclass must supply them in the parameter order shown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.model.Style;

public abstract class BriviZoStartBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView buttonAnimation;

    @NonNull
    public final LottieAnimationView startedAnimation;

    @NonNull
    public final LottieAnimationView notStartedAnimation;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineMiddle;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LottieAnimationView progressAnimation;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final WebView webView;

    /**
     * Holds whatever a subclass stores through setSecondaryStyle(); nothing in this class assigns
     * it, so it starts null.
     */
    protected Style secondaryStyle;

    /**
     * Same rule for primaryStyle and setPrimaryStyle().
     */
    protected Style primaryStyle;

    /**
     * localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field slots with
     * it; the twelve views follow in declaration order and are stored as given.
     */
    protected BriviZoStartBinding(@NonNull final Object bindingComponent,
                                      @NonNull final View root,
                                      final int localFieldCount,
                                      @NonNull final LottieAnimationView buttonAnimation,
                                      @NonNull final LottieAnimationView startedAnimation,
                                      @NonNull final LottieAnimationView notStartedAnimation,
                                      @NonNull final Guideline guidelineTop,
                                      @NonNull final Guideline guidelineMiddle,
                                      @NonNull final Guideline guidelineStart,
                                      @NonNull final Guideline guidelineEnd,
                                      @NonNull final ProgressBar progressBar,
                                      @NonNull final LottieAnimationView progressAnimation,
                                      @NonNull final AppCompatTextView titleText,
                                      @NonNull final AppCompatTextView subtitleText,
                                      @NonNull final WebView webView) {
        super(bindingComponent,
                root,
                localFieldCount);
        this.buttonAnimation = buttonAnimation;
        this.startedAnimation = startedAnimation;
        this.notStartedAnimation = notStartedAnimation;
        this.guidelineTop = guidelineTop;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.progressBar = progressBar;
        this.progressAnimation = progressAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    /**
     * Returns null until a subclass has stored a style.
     */
    @Nullable
    public Style getSecondaryStyle() {
        return this.secondaryStyle;
    }

    @Nullable
    public Style getPrimaryStyle() {
        return this.primaryStyle;
    }

    /**
     * Implemented by the concrete binding; this class keeps only the field and its getter.
     */
    public abstract void setSecondaryStyle(@Nullable final Style secondaryStyle);

    public abstract void setPrimaryStyle(@Nullable final Style primaryStyle);

    @NonNull
    public static BriviZoStartBinding inflate(@NonNull final LayoutInflater inflater) {
        // getDefaultComponent() returns the component set through DataBindingUtil, or null if none
        // was set.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a null parent with attachToParent false leaves the root unattached, so the caller
     * must add getRoot() to a view hierarchy itself.
     */
    @Deprecated
    @NonNull
    public static BriviZoStartBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
                                                              @Nullable final Object bindingComponent) {
        // The cast assumes fragment_collect_game_start is bound to a BriviZoStartBinding
        // subclass; any other binding type throws ClassCastException here.
        return (BriviZoStartBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                pl.selvario.mylbpro.R.layout.fragment_collect_game_start,
                null,
                false,
                bindingComponent);
    }
}
