/*
 * Abstract binding holder for a dialog layout with a CustomButton, two ConstraintLayouts, two icon
 * images, four TextViews and a CardView. It also has Style and AddPointsDialog variables that
 * subclasses assign through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.AddPointsDialog;
import com.ralderel.model.Style;

public abstract class VoucherDialogBinding3 extends ViewDataBinding {
    public final CustomButton button;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView backIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView descriptionText;
    public final ConstraintLayout footerLayout;
    public final CardView cardView;
    protected Style style;
    protected AddPointsDialog dialog;

    /**
     * The first ConstraintLayout argument becomes contentLayout and the second footerLayout. The
     * images map to closeIcon then backIcon, and the TextViews to title, subtitle, amount and
     * description, so argument order carries the meaning.
     */
    protected VoucherDialogBinding3(Object bindingComponent, View view, int localFieldCount, CustomButton customButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, CardView cardView) {
        super(bindingComponent, view, localFieldCount);
        this.button = customButton;
        this.contentLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
        this.closeIcon = appCompatImageView;
        this.backIcon = appCompatImageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.amountText = textView3;
        this.descriptionText = textView4;
        this.cardView = cardView;
    }

    public abstract void setDialog(AddPointsDialog addPointsDialog);

    public abstract void setStyle(Style style);
}
