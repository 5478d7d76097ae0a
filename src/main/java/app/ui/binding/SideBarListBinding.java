/*
 * Holds the views of a side-bar list layout, plus a style variable whose setter a subclass
 * provides. Among the views are two lists, an HTML text view, a scroll view, a circle view, a side
 * bar and a title. The constructor only stores what it is given and looks up no views itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.compontent.SideBar;
import com.ralderel.fragments.employeeListFragment.CircleView;
import com.ralderel.model.Style;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class SideBarListBinding extends ViewDataBinding {
    public final CircleView circleView;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final HtmlTextView htmlText;
    public final View divider;
    protected Style style;
    public final NestedScrollView scrollView;
    public final RelativeLayout rootLayout;
    /**
     * A binding object rather than a view, so the search bar's own views are reached through it.
     */
    public final SearchBarBinding contentPanel;
    public final SideBar sideBar;
    public final TextView titleText;

    protected SideBarListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleView circleView, AppCompatImageView imageView, NestedScrollView scrollView, RelativeLayout rootLayout
            , RecyclerView recyclerView, RecyclerView secondRecyclerView, SearchBarBinding contentPanel, SideBar sideBar
            , HtmlTextView htmlText, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleView = circleView;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.contentPanel = contentPanel;
        this.sideBar = sideBar;
        this.htmlText = htmlText;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Abstract, so applying a new style to these views falls to the subclass.
     */
    public abstract void setStyle(Style style);

}
