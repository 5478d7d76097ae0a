/*
 * Gives subclasses typed access to a scrolling screen made of header, content, banner and footer
 * ConstraintLayouts, a chip row, a Barrier, four icons and four RecyclerViews. The only bindable
 * input is a Style. The abstract setter lets each subclass register and rebind it, and the getter
 * returns whatever was last stored. The constructor sets up ViewDataBinding first and then stores
 * each view reference unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

public abstract class AbstractSectionsBinding extends ViewDataBinding {

    public final Barrier barrier;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final LinearLayout chipsLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout bannerLayout;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView iconThree;

    public final AppCompatImageView iconFour;

    public final RecyclerView listOne;

    public final RecyclerView listTwo;

    public final RecyclerView listThree;

    public final RecyclerView listFour;

    public final NestedScrollView scrollView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView footnoteText;

    /**
     * Starts null, so getSectionStyle returns null until a subclass stores a style, and callers
     * must handle that case.
     */
    protected Style sectionStyle;

    /**
     * Views arrive in a fixed order and are stored one to one. Swapping two views of the same
     * type, such as listOne and listTwo, would still compile but bind data to the wrong list.
     */
    protected AbstractSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
            LinearLayout chipsLayout, ConstraintLayout footerLayout,
            ConstraintLayout bannerLayout, AppCompatImageView iconOne,
            AppCompatImageView iconTwo, AppCompatImageView iconThree,
            AppCompatImageView iconFour, RecyclerView listOne, RecyclerView listTwo,
            RecyclerView listThree, RecyclerView listFour, NestedScrollView scrollView,
            TextView titleText, TextView subtitleText, TextView valueText, TextView labelText,
            TextView footnoteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.chipsLayout = chipsLayout;
        this.footerLayout = footerLayout;
        this.bannerLayout = bannerLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.listFour = listFour;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footnoteText = footnoteText;
    }

    /**
     * Abstract, so each subclass decides how a new style is registered for change events and when
     * the layout rebinds.
     */
    public abstract void setSectionStyle(Style sectionStyle);

    /**
     * Returns the stored reference as is, which may be null.
     */
    public Style getSectionStyle() {
        return sectionStyle;
    }

}
