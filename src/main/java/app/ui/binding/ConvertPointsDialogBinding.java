/*
 * Declares the typed view fields and data variables for the points-conversion dialog layout,
 * leaving the setters for style, dialog and guest to a concrete subclass. The inflate methods
 * create the layout through ViewDataBinding.inflateInternal without a parent and cast the result
 * to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.PointsExchangeDialog;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class ConvertPointsDialogBinding extends ViewDataBinding {
    public final CustomButton convertButton;
    public final EditText pointsInput;
    public final TextView balanceText;
    /**
     * These protected variables start out null until something assigns them.
     */
    protected Guest guest;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final CardView cardView;
    protected Style style;
    protected PointsExchangeDialog dialog;

    protected ConvertPointsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomButton convertButton, EditText pointsInput, TextView balanceText, ImageView leftIcon
            , ImageView rightIcon, TextView titleText, CardView cardView) {
        // The local field count tells ViewDataBinding how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.convertButton = convertButton;
        this.pointsInput = pointsInput;
        this.balanceText = balanceText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.cardView = cardView;
    }

    public abstract void setStyle(Style style);

    public abstract void setDialog(PointsExchangeDialog dialog);

    public abstract void setGuest(Guest guest);

    public static ConvertPointsDialogBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConvertPointsDialogBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToRoot false gives a detached view tree. The cast assumes the
        // binding made for this layout extends this class.
        return (ConvertPointsDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.convert_points_dialog, null, false, _bindingComponent);
    }

}
