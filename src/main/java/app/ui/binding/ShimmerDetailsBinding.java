/*
 * Declares the views of a details layout: several images, a close button, a FlexboxLayout of tags,
 * a RecyclerView, two side panels, a ShimmerFrameLayout and nineteen text views, together with a
 * protected Style. It contains no binding logic and declares no setters. The constructor stores
 * each view reference after ViewDataBinding is initialised, and the fields never change
 * afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.ralderel.model.Style;

public abstract class ShimmerDetailsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * From the flexbox library; this layout wraps its children onto new lines as space runs out.
     */
    public final FlexboxLayout tagsLayout;

    public final ImageView avatarImage;

    /**
     * An AppCompatImageView, unlike the other images, which are plain ImageViews.
     */
    public final AppCompatImageView closeButton;

    public final ImageView headerImage;

    public final ImageView bottomImage;

    public final LinearLayout headerLayout;

    public final LinearLayout footerLayout;

    public final RecyclerView listView;

    public final RelativeLayout leftPanel;

    public final RelativeLayout rightPanel;

    /**
     * From the shimmer library, whose frame layout can animate a shimmer effect over its children.
     */
    public final ShimmerFrameLayout loadingLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final TextView noteText;

    public final TextView priceText;

    public final TextView amountText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView statusText;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView detailText;

    public final TextView extraText;

    public final TextView hintText;

    public final TextView linkText;

    public final TextView actionText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    public final TextView footnoteText;

    /**
     * Starts null and is neither set nor read in this class.
     */
    protected Style style;

    /**
     * Thirty-one view arguments arrive in a fixed order and are stored one to one. Many share the
     * TextView type, so a swapped argument compiles and quietly binds the wrong view.
     */
    protected ShimmerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, FlexboxLayout tagsLayout, ImageView avatarImage,
            AppCompatImageView closeButton, ImageView headerImage, ImageView bottomImage,
            LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView listView,
            RelativeLayout leftPanel, RelativeLayout rightPanel, ShimmerFrameLayout loadingLayout,
            TextView titleText, TextView subtitleText, TextView descriptionText,
            TextView noteText, TextView priceText, TextView amountText, TextView dateText,
            TextView timeText, TextView statusText, TextView labelText, TextView valueText,
            TextView detailText, TextView extraText, TextView hintText, TextView linkText,
            TextView actionText, TextView secondaryText, TextView tertiaryText,
            TextView footnoteText) {
        // The base class is initialised first, as Java requires, before the final view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tagsLayout = tagsLayout;
        this.avatarImage = avatarImage;
        this.closeButton = closeButton;
        this.headerImage = headerImage;
        this.bottomImage = bottomImage;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.loadingLayout = loadingLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.hintText = hintText;
        this.linkText = linkText;
        this.actionText = actionText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footnoteText = footnoteText;
    }

}
