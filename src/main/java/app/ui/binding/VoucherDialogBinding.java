/*
 * Declares the views and bound variables of the voucher dialog layout as an abstract data binding,
 * and inflates that layout. inflate takes the default binding component and delegates to
 * inflateWithComponent, which inflates R.layout.voucher_dialog without a parent and casts the
 * result to this type. A concrete subclass supplies the setters for style, voucher and
 * dialogHandler. Style and voucher can be read back through getters; dialogHandler cannot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.VoucherDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

import pl.selvario.mylbpro.R;

public abstract class VoucherDialogBinding extends ViewDataBinding {

  public final CustomButton continueButton;

  public final ConstraintLayout contentLayout;

  public final CardView formCard;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final AppCompatImageView loginImage;

  public final AppCompatImageView phoneImage;

  public final LottieAnimationView progressAnimation;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView bodyText;

  public final TextView messageText;

  public final TextView actionText;

  public final CardView prizeCard;

  /**
   * Bound variables that the subclass setters write. dialogHandler has no getter, so only
   * subclasses and this package can read it.
   */
  protected Style style;

  protected Voucher voucher;

  protected VoucherDialog dialogHandler;

  protected VoucherDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton continueButton, ConstraintLayout contentLayout, CardView formCard,
      Guideline startGuideline, Guideline endGuideline, AppCompatImageView loginImage,
      AppCompatImageView phoneImage, LottieAnimationView progressAnimation, TextView titleText,
      TextView subtitleText, TextView bodyText, TextView messageText, TextView actionText,
      CardView prizeCard) {
    // _localFieldCount tells ViewDataBinding how many observable slots a subclass may register for
    // change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.contentLayout = contentLayout;
    this.formCard = formCard;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.loginImage = loginImage;
    this.phoneImage = phoneImage;
    this.progressAnimation = progressAnimation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.prizeCard = prizeCard;
  }

  public abstract void setStyle(Style style);

  /**
   * A plain read of the protected field; it triggers no binding pass and returns whatever the
   * subclass last stored.
   */
  public Style getStyle() {
    return style;
  }

  public abstract void setVoucher(Voucher voucher);

  public Voucher getVoucher() {
    return voucher;
  }

  public abstract void setDialogHandler(VoucherDialog dialogHandler);

  public static VoucherDialogBinding inflate(LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil, so callers do not have to pass one.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoucherDialogBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated tree detached, so the caller must
    // add it, for example as dialog content. The cast succeeds only when the layout's generated
    // binding class extends this type.
    return (VoucherDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.voucher_dialog, null, false, bindingComponent);
  }
}
