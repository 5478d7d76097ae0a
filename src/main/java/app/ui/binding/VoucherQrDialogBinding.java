/*
 * Abstract binding for the voucher QR dialog layout: cards, images, a Lottie animation, six text
 * views, a divider, a QR card and a web view, exposed as public final fields. It carries three
 * variables, a Style, a Voucher and the VoucherQRDialog, whose setters a concrete subclass
 * implements. The static inflate methods create the layout with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.dialogs.VoucherQRDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

import pl.selvario.mylbpro.R;

public abstract class VoucherQrDialogBinding extends ViewDataBinding {
    /**
     * Returned by getStyle; nothing in this class assigns it.
     */
    protected Style style;
    public final ConstraintLayout rootLayout;
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final AppCompatImageView imageFirst;
    public final AppCompatImageView imageSecond;
    public final AppCompatImageView imageThird;
    public final LottieAnimationView animation;
    public final NestedScrollView scrollView;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final View divider;
    public final CardView qrCard;
    public final WebView webView;
    /**
     * The voucher and the dialog have no getters here; they are only set through the abstract
     * setters.
     */
    protected Voucher voucher;
    protected VoucherQRDialog dialog;

    protected VoucherQrDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout rootLayout, CardView cardFirst, CardView cardSecond,
                                     CardView cardThird, AppCompatImageView imageFirst, AppCompatImageView imageSecond,
                                     AppCompatImageView imageThird, LottieAnimationView animation,
                                     NestedScrollView scrollView, TextView textFirst, TextView textSecond,
                                     TextView textThird, TextView textFourth, TextView textFifth,
                                     TextView textSixth, View divider, CardView qrCard, WebView webView) {
        // Views are stored in constructor parameter order, so a subclass has to pass them in
        // exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.animation = animation;
        this.scrollView = scrollView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.divider = divider;
        this.qrCard = qrCard;
        this.webView = webView;
    }

    public static VoucherQrDialogBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, the same choice the list item binding makes.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VoucherQrDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates voucher_qr_dialog with no parent and attachToRoot false, so the returned root
        // is unattached and the caller decides where it goes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.voucher_qr_dialog, null, false, bindingComponent)
            ;
    }

    public abstract void setStyle(Style style);

    public Style getStyle() {
        return style;
    }

    public abstract void setVoucher(Voucher voucher);

    public abstract void setDialog(VoucherQRDialog dialog);
}
