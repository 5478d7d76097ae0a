/*
 * Declares the view references and bound variables of a phone entry form layout as an abstract
 * data binding. A concrete subclass passes views it has already mapped to the constructor, which
 * stores them once, and implements the setters for style and countryCode.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;
import com.skydoves.powerspinner.PowerSpinnerView;

import app.base.ClaimPointsFragment;

public abstract class PhoneEntryFormBinding extends ViewDataBinding {

  public final CustomButton submitButton;

  public final EditText numberInput;

  public final EditText nameInput;

  public final EditText countryInput;

  public final ImageView nameIcon;

  public final ImageView phoneIcon;

  public final ImageView countryIcon;

  public final ImageView clearIcon;

  public final LinearLayout formLayout;

  public final PowerSpinnerView countrySpinner;

  public final TextView titleText;

  public final TextView hintText;

  public final View divider;

  /**
   * Bound variables that only subclass setters write; no getter exposes them here.
   */
  protected Style style;

  protected ClaimPointsFragment countryCode;

  protected PhoneEntryFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton submitButton, EditText numberInput, EditText nameInput, EditText countryInput,
      ImageView nameIcon, ImageView phoneIcon, ImageView countryIcon, ImageView clearIcon,
      LinearLayout formLayout, PowerSpinnerView countrySpinner, TextView titleText,
      TextView hintText, View divider) {
    // _localFieldCount tells ViewDataBinding how many observable slots a subclass may register for
    // change tracking through onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.numberInput = numberInput;
    this.nameInput = nameInput;
    this.countryInput = countryInput;
    this.nameIcon = nameIcon;
    this.phoneIcon = phoneIcon;
    this.countryIcon = countryIcon;
    this.clearIcon = clearIcon;
    this.formLayout = formLayout;
    this.countrySpinner = countrySpinner;
    this.titleText = titleText;
    this.hintText = hintText;
    this.divider = divider;
  }

  /**
   * Abstract, so each concrete binding decides whether a new Style triggers a rebind; this class
   * only holds the protected field.
   */
  public abstract void setStyle(Style style);

  public abstract void setCountryCode(ClaimPointsFragment countryCode);
}
