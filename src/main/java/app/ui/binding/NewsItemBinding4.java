/*
 * Binds a news item layout. The constructor keeps final references to the root ConstraintLayout,
 * four images at the left, right, top and bottom, two side RelativeLayouts, and the title and
 * subtitle texts. Subclasses implement setStyle and setNews, both of which accept null, to supply
 * the data the item shows. The constructor sets neither news nor style, so both start as null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.News;
import com.ralderel.model.Style;

public abstract class NewsItemBinding4 extends ViewDataBinding {

    //region VIEWS AND FIELDS
    public final AppCompatImageView imageBottom;
    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;
    public final AppCompatImageView imageTop;
    public final RelativeLayout layoutLeft;
    public final RelativeLayout layoutRight;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    /**
     * Left null by the constructor; setNews is the declared way to supply the News item.
     */
    protected News news;
    /**
     * Also starts null; reads made before setStyle runs see no Style.
     */
    protected Style style;
    //endregion

    //region CONSTRUCTORS
    protected NewsItemBinding4(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            AppCompatImageView imageLeft,
            AppCompatImageView imageRight,
            AppCompatImageView imageTop,
            AppCompatImageView imageBottom,
            RelativeLayout layoutLeft,
            RelativeLayout layoutRight,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    //endregion

    //region METHODS
    public abstract void setStyle(@Nullable Style style);

    /**
     * Callers may pass null, so an implementation must handle a missing News item.
     */
    public abstract void setNews(@Nullable News news);
    //endregion
}
