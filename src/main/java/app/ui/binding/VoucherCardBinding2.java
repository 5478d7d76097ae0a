/*
 * Gives typed access to a voucher card's views: the card itself, three RelativeLayout rows, three
 * images and three text views. A concrete binding's constructor passes them in after the base
 * class receives the binding component, root and observable-field count. A protected Voucher field
 * holds the bound voucher, and no setter is declared here, so whichever class fills it does so
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Voucher;

public abstract class VoucherCardBinding2 extends ViewDataBinding {

    public final CardView card;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final RelativeLayout thirdRow;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    protected Voucher voucher;

    /**
     * The view arguments arrive already cast from the layout and are only stored here, so their
     * order must match the order the subclass passes them in.
     */
    protected VoucherCardBinding2(Object bindingComponent, View root, int localFieldCount,
                                  CardView card,
                                  ImageView firstImage,
                                  ImageView secondImage,
                                  ImageView thirdImage,
                                  RelativeLayout firstRow,
                                  RelativeLayout secondRow,
                                  RelativeLayout thirdRow,
                                  TextView firstText,
                                  TextView secondText,
                                  TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
