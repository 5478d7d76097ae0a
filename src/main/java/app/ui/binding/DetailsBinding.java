/*
 * Holds typed references to the views of a scrolling details layout, namely three constraint
 * sections, two images, a container, and title and subtitle texts, plus the bound Style. It has no
 * inflate method and its constructor is protected, so an instance only exists through a concrete
 * subclass, which also decides what setStyle does with the style.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class DetailsBinding extends ViewDataBinding {
    public final ConstraintLayout firstLayout, secondLayout, thirdLayout;
    public final AppCompatImageView imageOne, imageTwo;
    public final LinearLayout container;
    public final NestedScrollView scrollView;
    public final TextView titleText, subtitleText;
    protected Style style;

    /**
     * Every view is passed in by position and kept final, so the binding can never be pointed at
     * different views after construction; the three ConstraintLayouts share a type, so only their
     * order here ties each field to its view.
     */
    protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, AppCompatImageView imageOne, AppCompatImageView imageTwo, LinearLayout container, NestedScrollView scrollView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.container = container;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setStyle(Style style);
}
