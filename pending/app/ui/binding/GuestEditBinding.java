package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.RedeemPointsDialog;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;

/**
 * Base binding for editing a guest. It holds the form inputs, country spinner, save and cancel
 * buttons and labels.
 */
public abstract class GuestEditBinding extends ViewDataBinding {

    @Nullable
    public final CustomButton saveButton;
    @Nullable
    public final CustomButton cancelButton;
    @Nullable
    public final EditText nameInput;
    @Nullable
    public final EditText emailInput;
    @Nullable
    public final EditText phoneInput;
    @Nullable
    public final EditText addressInput;
    @Nullable
    public final EditText noteInput;
    @Nullable
    public final EditText cityInput;
    @Nullable
    public final EditText zipInput;
    @Nullable
    public final Spinner countrySpinner;
    @Nullable
    public final TextView titleText;
    @Nullable
    public final TextView labelText1;
    @Nullable
    public final TextView labelText2;
    @Nullable
    public final TextView labelText3;
    // variables
    @Nullable
    protected RedeemPointsDialog mSelectedItem;
    @Nullable
    protected Style mStyle;
    @Nullable
    protected Guest mGuest;

    /**
     * The fourteen views are stored once from arguments in the same position. Subclasses must keep
     * this order.
     */
    protected GuestEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomButton saveButton
            , CustomButton cancelButton
            , EditText nameInput
            , EditText emailInput
            , EditText phoneInput
            , EditText addressInput
            , EditText noteInput
            , EditText cityInput
            , EditText zipInput
            , Spinner countrySpinner
            , TextView titleText
            , TextView labelText1
            , TextView labelText2
            , TextView labelText3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.noteInput = noteInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.countrySpinner = countrySpinner;
        this.titleText = titleText;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
    }

    /**
     * Subclasses store the selected item and may bind it. Null is accepted.
     */
    public abstract void setSelectedItem(@Nullable RedeemPointsDialog SelectedItem);

    public abstract void setGuest(@Nullable Guest Guest);

    public abstract void setStyle(@Nullable Style Style);
}
