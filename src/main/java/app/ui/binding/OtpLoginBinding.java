/*
 * Abstract binding holder for a one-time-code login screen. It holds an animation view, confirm
 * and resend buttons, a logo, two layouts, a code entry view, four text views and a divider. A
 * subclass implements setStyle to apply a Style, and getStyle returns the stored mStyle. No
 * inflate helpers are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;
import com.mukesh.OtpView;

public abstract class OtpLoginBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final CustomButton confirmButton;
    @NonNull
    public final CustomButton resendButton;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final OtpView otpView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final View divider;
    // variables
    @Nullable
    protected Style mStyle;

    /**
     * Stores the twelve views as given. Several share a type, so the argument order decides which
     * view each field holds.
     */
    protected OtpLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView animationView
            , CustomButton confirmButton
            , CustomButton resendButton
            , AppCompatImageView logoImage
            , LinearLayout layout
            , LinearLayout layout1
            , OtpView otpView
            , TextView textView1
            , TextView textView2
            , TextView textView3
            , TextView textView4
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.logoImage = logoImage;
        this.layout = layout;
        this.layout1 = layout1;
        this.otpView = otpView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.divider = divider;
    }

    /**
     * Returns null until a subclass stores a style.
     */
    @Nullable
    public Style getStyle() {
        return mStyle;
    }

    public abstract void setStyle(@Nullable Style Style);
}
