/*
 * Holds eleven view references from a voucher layout: three images, two linear panels, two
 * relative bars and four text views. It also has a protected Voucher field for the bound item. The
 * constructor first passes the component, root and local field count to ViewDataBinding, then
 * stores each view once in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Voucher;

public abstract class VoucherItemBinding13 extends ViewDataBinding {

    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;

    protected Voucher mVoucher;

    /**
     * The views arrive in exactly the field order. Several parameters share a type, so swapping
     * two of the same type still compiles but would store the wrong view in each field.
     */
    protected VoucherItemBinding13(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageOne, ImageView imageTwo, ImageView imageThree
        , LinearLayout leftPanel, LinearLayout rightPanel, RelativeLayout topBar
        , RelativeLayout bottomBar, TextView titleText, TextView subtitleText
        , TextView amountText, TextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
    }
}
