/*
 * Binding base for a contact list layout holding fifteen public view references, among them a
 * submit CustomButton, four icons, a RecyclerView, four texts and four divider views, plus a
 * Style. A concrete subclass locates the views in the inflated layout, passes them to the
 * constructor and implements setStyle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public abstract class ContactListBinding extends ViewDataBinding {

    public final CustomButton submitButton;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final AppCompatImageView fourthIcon;

    public final RecyclerView itemList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView footerText;

    public final View dividerTop;

    public final View dividerMiddle;

    public final View dividerBottom;

    public final View dividerEnd;

    /**
     * Protected and never assigned in this class; subclasses are the ones that write it.
     */
    protected Style style;

    /**
     * Parameters arrive in a fixed order that the subclass must follow; several share a type, so
     * swapping two icons or two TextViews still compiles but binds each field to the wrong view.
     */
    protected ContactListBinding(Object bindingComponent, View root, int localFieldCount,
            CustomButton submitButton, ConstraintLayout contentLayout, AppCompatImageView firstIcon,
            AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon,
            RecyclerView itemList, TextView titleText, TextView subtitleText, TextView valueText,
            TextView footerText, View dividerTop, View dividerMiddle, View dividerBottom,
            View dividerEnd) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
    }

    /**
     * Abstract, so each concrete binding decides how the style's values reach the views.
     */
    public abstract void setStyle(Style style);
}
