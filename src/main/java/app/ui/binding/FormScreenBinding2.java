/*
 * Abstract data-binding holder for a form screen with a Style variable. Under a ConstraintLayout
 * root it holds two edit fields, a submit button, a progress bar, four icons, seven text views and
 * a divider. A concrete subclass locates the views, passes them to the constructor and implements
 * setStyle to apply the style.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public abstract class FormScreenBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final CustomButton submitButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText firstEditText;
    @NonNull
    public final AppCompatEditText secondEditText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView linkView;
    @NonNull
    public final TextView actionView;
    /**
     * Typed as a plain View, so only View-level properties such as the background are reachable
     * through this field.
     */
    @NonNull
    public final View divider;
    // variables
    @Nullable
    protected Style style;

    /**
     * Arguments are assigned to fields in declaration order. Many share a type: seven TextViews,
     * four icons, two edit texts and two linear layouts. Swapped arguments therefore compile
     * without error and bind the wrong views.
     */
    protected FormScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton submitButton
        , ConstraintLayout rootLayout
        , AppCompatEditText firstEditText
        , AppCompatEditText secondEditText
        , FrameLayout contentFrame
        , AppCompatImageView iconOne
        , AppCompatImageView iconTwo
        , AppCompatImageView iconThree
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , AppCompatImageView iconFour
        , LinearProgressIndicator progressIndicator
        , RelativeLayout actionLayout
        , TextView titleView
        , TextView subtitleView
        , TextView messageView
        , TextView hintView
        , TextView errorView
        , TextView linkView
        , TextView actionView
        , View divider
    ) {
        // _localFieldCount sizes the superclass's table of observable slots available to
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.contentFrame = contentFrame;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.iconFour = iconFour;
        this.progressIndicator = progressIndicator;
        this.actionLayout = actionLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.hintView = hintView;
        this.errorView = errorView;
        this.linkView = linkView;
        this.actionView = actionView;
        this.divider = divider;
    }
    /**
     * Abstract; each subclass decides which views it recolors and how a null style is handled.
     */
    public abstract void setStyle(@Nullable Style style);

}
