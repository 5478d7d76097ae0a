/*
 * Declares the base binding for the scan-status dialog layout. It holds six non-null view
 * references that are fixed at construction, plus two variables, the dialog and a Style, which
 * subclasses set through abstract setters. Static factories inflate the layout through
 * inflateInternal, which picks the concrete binding for the layout. The cast in those factories
 * assumes that binding is a subclass of this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.BriviZoScanStatusDialog;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class BriviZoScanStatusDialogBinding extends ViewDataBinding {

    @NonNull
    public final CustomButton actionButton;

    /**
     * Written only through setDialog and may be null.
     */
    protected BriviZoScanStatusDialog dialog;

    protected Style style;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final LottieAnimationView scanAnimation;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final CardView statusCard;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields.
     * The views arrive from the subclass after it has mapped the layout.
     */
    protected BriviZoScanStatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomButton actionButton, AppCompatImageView statusIcon, NestedScrollView contentScroll, LottieAnimationView scanAnimation, TextView statusText, CardView statusCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.statusIcon = statusIcon;
        this.contentScroll = contentScroll;
        this.scanAnimation = scanAnimation;
        this.statusText = statusText;
        this.statusCard = statusCard;
    }

    public abstract void setDialog(@Nullable BriviZoScanStatusDialog dialog);

    public abstract void setStyle(@Nullable Style style);

    @NonNull
    public static BriviZoScanStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component from DataBindingUtil, which may be null when
        // none has been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static BriviZoScanStatusDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // container and the caller must add it somewhere itself. The cast throws
        // ClassCastException if the layout maps to another binding type.
        return (BriviZoScanStatusDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.collect_game_scan_status_dialog, null, false, bindingComponent);
    }
}
