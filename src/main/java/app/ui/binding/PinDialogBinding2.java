/*
 * Holds the views of the PIN dialog layout, namely five custom buttons, three sections, an OTP
 * entry view, and title and subtitle texts, along with the PinDialog and Style it is bound to.
 * inflate builds the pin_dialog layout with no parent, so the root is returned detached and the
 * caller must attach it. setDialog and setStyle are implemented by the concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.PinDialog;
import com.ralderel.model.Style;
import com.mukesh.OtpView;

public abstract class PinDialogBinding2 extends ViewDataBinding {
    public final CustomButton firstButton, secondButton, thirdButton, fourthButton, fifthButton;
    public final ConstraintLayout firstLayout, secondLayout, thirdLayout;
    public final OtpView otpView;
    public final TextView titleText, subtitleText;
    protected Style style;
    protected PinDialog dialog;

    /**
     * The five buttons and the three layouts each share a type, so their position in this list is
     * the only thing tying each field to its view.
     */
    protected PinDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomButton firstButton, CustomButton secondButton, CustomButton thirdButton, CustomButton fourthButton, CustomButton fifthButton, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, OtpView otpView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.otpView = otpView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setDialog(PinDialog pinDialog);

    public abstract void setStyle(Style style);

    /**
     * Reads back the style field as is; this class never assigns it.
     */
    public Style getStyle() {
        return style;
    }

    public static PinDialogBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PinDialogBinding2 inflate(LayoutInflater inflater, Object component) {
        return (PinDialogBinding2) ViewDataBinding.inflateInternal(inflater, pl.selvario.mylbpro.R.layout.pin_dialog, null, false, component);
    }
}
