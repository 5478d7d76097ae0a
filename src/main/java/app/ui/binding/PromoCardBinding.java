/*
 * Typed holder for a promo card: left and right icons, four text views (title, subtitle, detail
 * and footer) and the enclosing CardView, plus a bindable Style. The protected constructor stores
 * the views a subclass passes in. No setter or getter is declared for the style, so it is
 * reachable only from subclasses and this package.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class PromoCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @Bindable
    protected Style style;

    protected PromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView leftIcon, androidx.appcompat.widget.AppCompatImageView rightIcon, TextView titleText, TextView subtitleText,
                               TextView detailText, TextView footerText, androidx.cardview.widget.CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.card = card;
    }
}
