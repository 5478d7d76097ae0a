/*
 * Holds typed views of the leads profile screen: a back button, a search input, four constraint
 * sections, two guidelines, images, a recycler list, a spinner from the powerspinner library,
 * eight labels and a divider, together with the bound Style. inflate builds the whole layout
 * through the data binding library with the default component and no parent. The concrete subclass
 * implements setStyle, and getStyle reads the protected field back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;
import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class LeadsProfileBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final ConstraintLayout firstLayout, secondLayout, thirdLayout, fourthLayout;
    public final AppCompatEditText searchInput;
    public final Guideline startGuideline, endGuideline;
    public final AppCompatImageView imageOne, imageTwo, imageThree, imageFour;
    public final LinearLayout container;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final PowerSpinnerView spinner;
    public final AppCompatTextView labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight;
    public final View divider;
    protected Style style;

    /**
     * All twenty-four views arrive by position; neighbouring parameters of one type, such as the
     * four ConstraintLayouts or the eight labels, compile in any order, so this order alone maps
     * each field to its view and must match what the subclass passes.
     */
    protected LeadsProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton backButton, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, AppCompatEditText searchInput, Guideline startGuideline, Guideline endGuideline, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatImageView imageThree, AppCompatImageView imageFour, LinearLayout container, NestedScrollView scrollView, RecyclerView recyclerView, PowerSpinnerView spinner, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix, AppCompatTextView labelSeven, AppCompatTextView labelEight, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.searchInput = searchInput;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.container = container;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.divider = divider;
    }

    public abstract void setStyle(Style style);

    /**
     * Returns the style field unchanged; nothing in this class assigns it, so it stays null until
     * a subclass does.
     */
    public Style getStyle() {
        return style;
    }

    public static LeadsProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is handed on so binding adapters can be supplied per inflation, while the
     * one-argument overload passes the default component. The null parent and false attach flag
     * leave the root detached, so no parent layout params are applied and the caller attaches the
     * root view itself.
     */
    @Deprecated
    public static LeadsProfileBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, pl.selvario.mylbpro.R.layout.fragment_leads_profile, null, false, component);
    }
}
