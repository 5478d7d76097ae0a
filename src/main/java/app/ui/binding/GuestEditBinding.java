/*
 * Abstract binding holder for a guest-editing form. It holds save and cancel buttons, text fields
 * for name, e-mail, phone, address, note, city and postal code, a country spinner, a title and
 * three labels. It carries three bindable variables, a selected RedeemPointsDialog, a Style and a
 * Guest. Each is set through an abstract setter that a subclass implements, and no getters are
 * declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.RedeemPointsDialog;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;

public abstract class GuestEditBinding extends ViewDataBinding {

    @NonNull
    public final CustomButton saveButton;
    @NonNull
    public final CustomButton cancelButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final EditText zipInput;
    @NonNull
    public final Spinner countrySpinner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView labelText3;
    // variables
    @Nullable
    protected RedeemPointsDialog mSelectedItem;
    @Nullable
    protected Style mStyle;
    @Nullable
    protected Guest mGuest;

    /**
     * Stores the fourteen views as given, in parameter order. The three variables stay null until
     * something assigns them.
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
     * Each setter accepts null, as its annotation shows. How the value reaches the views is left
     * to the subclass.
     */
    public abstract void setSelectedItem(@Nullable RedeemPointsDialog SelectedItem);

    public abstract void setGuest(@Nullable Guest Guest);

    public abstract void setStyle(@Nullable Style Style);
}
