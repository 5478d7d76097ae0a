/*
 * Binds a voucher item layout. Final fields reference the CardView root, an icon, a content
 * ConstraintLayout and three text views. Subclasses implement setStyle and setVoucher to receive a
 * Style and a nullable Voucher, and both fields start as null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

public abstract class VoucherItemBinding9 extends ViewDataBinding {

    //region VIEWS AND FIELDS
    public final CardView cardRoot;
    public final AppCompatImageView imageIcon;
    public final ConstraintLayout layoutContent;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;
    /**
     * Marked nullable because setVoucher accepts null, so code reading this field must check it
     * before use.
     */
    @Nullable
    protected Voucher voucher;
    /**
     * Left null by the constructor, like voucher; setStyle is the declared way to supply it.
     */
    protected Style style;
    //endregion

    //region CONSTRUCTORS
    protected VoucherItemBinding9(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CardView cardRoot,
            AppCompatImageView imageIcon,
            ConstraintLayout layoutContent,
            TextView textOne,
            TextView textTwo,
            TextView textThree
    ) {
        super(bindingComponent, root, localFieldCount);

        this.cardRoot = cardRoot;
        this.imageIcon = imageIcon;
        this.layoutContent = layoutContent;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
    //endregion

    //region METHODS
    public abstract void setStyle(@Nullable Style style);
    //endregion

    public abstract void setVoucher(@Nullable Voucher voucher);
}
