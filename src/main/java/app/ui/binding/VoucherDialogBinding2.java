/*
 * Abstract binding for a voucher PIN dialog layout. It holds the submit button, three constraint
 * layouts, PIN input, close and back icons, OTP view, spinner, five text views and card as final
 * fields. It also carries three @Bindable values, a style, a voucher and a VoucherPinDialog, each
 * set through an abstract setter that a subclass implements. The constructor forwards the
 * component, root and local field count to ViewDataBinding before storing the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.VoucherPinDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;
import com.mukesh.OtpView;
import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class VoucherDialogBinding2 extends ViewDataBinding {

    @NonNull
    public final CustomButton submitButton;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ConstraintLayout otpLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatEditText pinInput;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final OtpView otpView;

    @NonNull
    public final PowerSpinnerView spinner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final CardView cardContainer;

    /**
     * Protected so the subclass setters can store these values and its binding code can read them.
     * style and voucher can be read back through the getters below, and dialog has no getter in
     * this class.
     */
    @Bindable
    protected Style style;

    @Bindable
    protected Voucher voucher;

    @Bindable
    protected VoucherPinDialog dialog;

    protected VoucherDialogBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CustomButton submitButton,
            ConstraintLayout mainLayout,
            ConstraintLayout otpLayout,
            ConstraintLayout footerLayout,
            AppCompatEditText pinInput,
            AppCompatImageView closeIcon,
            AppCompatImageView backIcon,
            OtpView otpView,
            PowerSpinnerView spinner,
            TextView titleText,
            TextView subtitleText,
            TextView amountText,
            TextView dateText,
            TextView statusText,
            CardView cardContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.mainLayout = mainLayout;
        this.otpLayout = otpLayout;
        this.footerLayout = footerLayout;
        this.pinInput = pinInput;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.otpView = otpView;
        this.spinner = spinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.cardContainer = cardContainer;
    }

    /**
     * Each setter is implemented by the subclass, which decides how the new value is stored and
     * rebound; null is accepted.
     */
    public abstract void setStyle(@Nullable Style style);

    public abstract void setVoucher(@Nullable Voucher voucher);

    public abstract void setDialog(@Nullable VoucherPinDialog dialog);

    /**
     * Returns the current style field, which is null until it is assigned.
     */
    @Nullable
    public Style getStyle() {
        return style;
    }

    /**
     * Returns the current voucher field, which stays null until it is assigned.
     */
    @Nullable
    public Voucher getVoucher() {
        return voucher;
    }
}
