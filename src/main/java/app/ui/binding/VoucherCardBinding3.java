/*
 * Exposes the views of a voucher card: a ConstraintLayout container, a CardView, an image, an
 * inner LinearLayout, a text view and a divider. It also declares bindable voucher and style
 * fields. The implementing subclass stores each through its own setter and maps the pair onto
 * those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

public abstract class VoucherCardBinding3 extends ViewDataBinding {

    @Bindable
    protected Voucher voucher;
    @Bindable
    protected Style style;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final CardView card;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView text;
    @NonNull
    public final View divider;
    protected VoucherCardBinding3(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , CardView card
        , androidx.appcompat.widget.AppCompatImageView image
        , LinearLayout layout
        , TextView text
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.card = card;
        this.image = image;
        this.layout = layout;
        this.text = text;
        this.divider = divider;
    }
    /**
     * Abstract: how the voucher is shown, and what happens on null, is decided by the implementing
     * class.
     */
    public abstract void setVoucher(@Nullable Voucher voucher);
    /**
     * Independent of setVoucher, so either value may be set first or alone.
     */
    public abstract void setStyle(@Nullable Style style);

}
