/*
 * Abstract binding holder that only stores a list row's view references: an icon, a LinearLayout,
 * two RelativeLayouts and three TextViews, plus a protected Style field. It declares no setters or
 * inflate helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class ListItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RelativeLayout headerLayout;
    public final TextView subtitleText;
    public final TextView valueText;
    public final RelativeLayout footerLayout;
    public final TextView titleText;
    public final LinearLayout listLayout;
    protected Style style;

    /**
     * Views are taken positionally. The three TextViews are assigned in order to title, subtitle
     * and value, so swapping same-typed arguments would silently mislabel them.
     */
    protected ListItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.icon = imageView;
        this.listLayout = linearLayout;
        this.headerLayout = relativeLayout;
        this.footerLayout = relativeLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
    }
}
