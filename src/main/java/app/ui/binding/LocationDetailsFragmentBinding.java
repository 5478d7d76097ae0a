/*
 * Binding base for the location details fragment, exposing 20 views (four row layouts, ten icons,
 * two LinearLayouts, two RecyclerViews, an address text and a constraint Barrier) plus a Style.
 * Callers create it through inflate, which builds fragment_location_details detached from any
 * parent and casts the result to this type; a subclass implements setStyle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class LocationDetailsFragmentBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier takes the position of the farthest edge among the views it
     * references, so views constrained to it shift when those views grow.
     */
    public final Barrier dataBarrier;

    public final ConstraintLayout firstRow;

    public final ConstraintLayout secondRow;

    public final ConstraintLayout thirdRow;

    public final ConstraintLayout fourthRow;

    public final AppCompatImageView pinIcon;

    public final AppCompatImageView phoneIcon;

    public final AppCompatImageView mailIcon;

    public final AppCompatImageView webIcon;

    public final AppCompatImageView shareIcon;

    public final AppCompatImageView editIcon;

    public final AppCompatImageView deleteIcon;

    public final AppCompatImageView callIcon;

    public final AppCompatImageView mapIcon;

    public final AppCompatImageView favoriteIcon;

    public final LinearLayout detailsList;

    public final LinearLayout extrasLayout;

    public final RecyclerView photoList;

    public final RecyclerView tagList;

    public final AppCompatTextView addressText;

    protected Style style;

    /**
     * Ten AppCompatImageView parameters follow one another; their order must match the subclass's
     * arguments, since a swap compiles but binds each icon field to the wrong view.
     */
    protected LocationDetailsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            Barrier dataBarrier, ConstraintLayout firstRow, ConstraintLayout secondRow,
            ConstraintLayout thirdRow, ConstraintLayout fourthRow, AppCompatImageView pinIcon,
            AppCompatImageView phoneIcon, AppCompatImageView mailIcon, AppCompatImageView webIcon,
            AppCompatImageView shareIcon, AppCompatImageView editIcon, AppCompatImageView deleteIcon,
            AppCompatImageView callIcon, AppCompatImageView mapIcon, AppCompatImageView favoriteIcon,
            LinearLayout detailsList, LinearLayout extrasLayout, RecyclerView photoList, RecyclerView tagList,
            AppCompatTextView addressText) {
        super(bindingComponent, root, localFieldCount);
        this.dataBarrier = dataBarrier;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.pinIcon = pinIcon;
        this.phoneIcon = phoneIcon;
        this.mailIcon = mailIcon;
        this.webIcon = webIcon;
        this.shareIcon = shareIcon;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.callIcon = callIcon;
        this.mapIcon = mapIcon;
        this.favoriteIcon = favoriteIcon;
        this.detailsList = detailsList;
        this.extrasLayout = extrasLayout;
        this.photoList = photoList;
        this.tagList = tagList;
        this.addressText = addressText;
    }

    /**
     * Uses the default binding component registered on DataBindingUtil.
     */
    public static LocationDetailsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocationDetailsFragmentBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // The cast holds because the layout's binding class extends this one; with no parent
        // given, the caller attaches the returned root to a container itself.
        return (LocationDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_details, null, false, bindingComponent);
    }

    /**
     * Returns the field as stored; this class never assigns it.
     */
    public Style getStyle() {
        return this.style;
    }

    /**
     * Abstract, so the concrete binding decides how the style reaches the views.
     */
    public abstract void setStyle(Style style);
}
