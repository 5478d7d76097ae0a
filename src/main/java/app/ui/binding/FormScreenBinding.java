/*
 * Binding base for a scrollable form screen that keeps 22 view references as public final fields,
 * including two text inputs, a submit CustomButton, ten TextViews, three icons, a CardView and a
 * divider, along with a Style. A concrete subclass finds these views in the inflated layout,
 * passes them to the constructor and implements setStyle; the fields are fixed once constructed,
 * so callers can keep them for the binding's lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public abstract class FormScreenBinding extends ViewDataBinding {

    public final CustomButton submitButton;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final AppCompatEditText nameInput;

    public final AppCompatEditText secondInput;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final AppCompatImageView closeIcon;

    public final LinearLayout container;

    public final ScrollView scrollView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView hintText;

    public final TextView priceText;

    public final TextView amountText;

    public final TextView totalText;

    public final TextView noteText;

    public final TextView statusText;

    public final View divider;

    public final CardView cardView;

    /**
     * Never assigned in this class; setting it is left to subclasses.
     */
    protected Style style;

    /**
     * The ten TextView parameters sit side by side in a fixed order; swapping two compiles but
     * points titleText, priceText and the like at the wrong views, so this order must stay in step
     * with the subclass's arguments.
     */
    protected FormScreenBinding(Object bindingComponent, View root, int localFieldCount,
            CustomButton submitButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
            AppCompatEditText nameInput, AppCompatEditText secondInput, ImageView leftIcon, ImageView rightIcon,
            AppCompatImageView closeIcon, LinearLayout container, ScrollView scrollView, TextView titleText,
            TextView subtitleText, TextView valueText, TextView labelText, TextView hintText,
            TextView priceText, TextView amountText, TextView totalText, TextView noteText,
            TextView statusText, View divider, CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.nameInput = nameInput;
        this.secondInput = secondInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.container = container;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.divider = divider;
        this.cardView = cardView;
    }

    /**
     * Abstract, so each concrete binding decides how the style reaches these views.
     */
    public abstract void setStyle(Style style);
}
