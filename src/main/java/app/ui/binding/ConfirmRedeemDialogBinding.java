/*
 * Holds typed references to the views of the confirm-redeem voucher dialog layout and a bindable
 * style, and inflates that layout. The views are two buttons, two text inputs, a title and a
 * message. Instances come from inflate, which returns the implementing subclass registered for the
 * layout, and that subclass decides how setStyle applies the style.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class ConfirmRedeemDialogBinding extends ViewDataBinding {

    @Bindable
    protected Style style;

    @NonNull
    public final CustomButton confirmButton;
    @NonNull
    public final CustomButton cancelButton;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    protected ConfirmRedeemDialogBinding(Object bindingComponent, View root, int localFieldCount
        , CustomButton confirmButton
        , CustomButton cancelButton
        , EditText firstInput
        , EditText secondInput
        , TextView titleText
        , TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.titleText = titleText;
        this.messageText = messageText;
    }
    /**
     * Abstract: the implementing class stores and applies the style. No getter is declared here,
     * so the stored style is reachable only through the protected field.
     */
    public abstract void setStyle(@Nullable Style style);

    @NonNull
    public static ConfirmRedeemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component registered as default with DataBindingUtil, which is null when none
        // was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConfirmRedeemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the root view is not added to
        // any hierarchy and the caller must place it, for example as dialog content.
        return (ConfirmRedeemDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.confirm_redeem_voucher_dialog, null, false, bindingComponent);
    }


}
