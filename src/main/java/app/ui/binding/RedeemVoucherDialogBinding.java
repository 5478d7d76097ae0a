/*
 * Holds the views of the voucher redemption dialog: a custom action button, two cards, guidelines,
 * three images, a Lottie animation, a scroll view, title and subtitle texts and four labels, plus
 * a nested ProfileHeaderBinding for the header section. The bound Style lives in a protected field
 * that the concrete subclass handles through setStyle and getStyle reads back. inflate builds the
 * redeem_voucher_dialog layout through the data binding library with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public abstract class RedeemVoucherDialogBinding extends ViewDataBinding {
    public final CustomButton button;
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final Guideline startGuideline, endGuideline;
    /**
     * The header views are grouped in their own binding rather than flattened here, so they are
     * reached through this field, for example header.pointsContentText.
     */
    public final ProfileHeaderBinding header;
    public final AppCompatImageView imageOne, imageTwo, imageThree;
    public final LottieAnimationView animationView;
    public final NestedScrollView scrollView;
    public final TextView titleText, subtitleText, firstLabel, secondLabel, thirdLabel, fourthLabel;
    /**
     * cardView and footerCard are both CardView, so swapping their constructor arguments still
     * compiles but exchanges the two cards.
     */
    public final CardView footerCard;
    protected Style style;

    protected RedeemVoucherDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomButton button, ConstraintLayout rootLayout, CardView cardView, Guideline startGuideline, Guideline endGuideline, ProfileHeaderBinding header, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatImageView imageThree, LottieAnimationView animationView, NestedScrollView scrollView, TextView titleText, TextView subtitleText, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, CardView footerCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.header = header;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.footerCard = footerCard;
    }

    public abstract void setStyle(Style style);

    public Style getStyle() {
        return style;
    }

    public static RedeemVoucherDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RedeemVoucherDialogBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attaching, so the returned root is detached and its
        // layout params are not resolved against a parent; the caller has to attach it. The
        // one-argument overload supplies the default binding component.
        return ViewDataBinding.inflateInternal(inflater, pl.selvario.mylbpro.R.layout.redeem_voucher_dialog, null, false, component);
    }
}
