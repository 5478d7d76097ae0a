/*
 * Abstract binding for a voucher item. It exposes three images, left and right panels, top and
 * bottom bands and four text views as public final fields, plus a protected Voucher field for
 * subclasses. The concrete subclass passes in every view, and each is set once in the constructor,
 * so none changes for the life of the binding.
 */
package app.ui.binding;

import android.view.View;

public abstract class VoucherItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected, so only this package and subclasses can read or assign it.
     */
    protected com.ralderel.model.Voucher Voucher;
    public final android.widget.ImageView imageOne;
    public final android.widget.ImageView imageTwo;
    public final android.widget.ImageView imageThree;
    public final android.widget.LinearLayout leftPanel;
    public final android.widget.LinearLayout rightPanel;
    public final android.widget.RelativeLayout topBand;
    public final android.widget.RelativeLayout bottomBand;
    public final android.widget.TextView textOne;
    public final android.widget.TextView textTwo;
    public final android.widget.TextView textThree;
    public final android.widget.TextView textFour;

    /**
     * The eleven views must arrive in declared order; same-typed arguments such as the three
     * images or four texts can be swapped without any compile error.
     */
    protected VoucherItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageOne
        , android.widget.ImageView imageTwo
        , android.widget.ImageView imageThree
        , android.widget.LinearLayout leftPanel
        , android.widget.LinearLayout rightPanel
        , android.widget.RelativeLayout topBand
        , android.widget.RelativeLayout bottomBand
        , android.widget.TextView textOne
        , android.widget.TextView textTwo
        , android.widget.TextView textThree
        , android.widget.TextView textFour
    ) {
        super( bindingComponent, root, localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topBand = topBand;
        this.bottomBand = bottomBand;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}
