/*
 * Declares the views of a card with a header, two side columns and a RecyclerView of items, plus
 * two bindable inputs: a VacationFragment held as the view model, and a Style. Subclasses obtain
 * the views and pass them to the constructor, which stores each one in a public final field once
 * ViewDataBinding is set up. Both inputs are set through abstract setters, so each subclass
 * decides how a change is recorded and when the layout rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.VacationFragment;

import com.ralderel.model.Style;

public abstract class AbstractCardListBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final CardView cardView;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final RelativeLayout headerLayout;

    public final RecyclerView itemsList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView statusText;

    public final TextView noteText;

    /**
     * Both inputs start null, and nothing in this class assigns them; the abstract setters below
     * are their only declared entry points.
     */
    protected VacationFragment viewModel;

    protected Style style;

    /**
     * The fourteen view arguments are stored one to one in the order given; several share a type,
     * such as the eight TextViews, so a swapped argument still compiles but binds the wrong view.
     */
    protected AbstractCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView, CardView cardView, LinearLayout leftLayout,
            LinearLayout rightLayout, RelativeLayout headerLayout, RecyclerView itemsList,
            TextView titleText, TextView subtitleText, TextView valueText, TextView labelText,
            TextView dateText, TextView timeText, TextView statusText, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.cardView = cardView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.headerLayout = headerLayout;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.noteText = noteText;
    }

    public abstract void setViewModel(VacationFragment viewModel);

    public abstract void setStyle(Style style);

}
