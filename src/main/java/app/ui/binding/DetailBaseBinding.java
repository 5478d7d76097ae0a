/*
 * Abstract data binding that holds final references to an image, a container, header and footer
 * layouts and four text views. It also holds a protected style field for subclasses to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralderel.model.Style;

public abstract class DetailBaseBinding extends androidx.databinding.ViewDataBinding {

	public final ImageView image;

	public final LinearLayout container;

	public final RelativeLayout headerLayout;

	public final RelativeLayout footerLayout;

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView valueText;

	public final TextView actionText;

	protected Style style;

	/**
	 * Stores the views handed in by a concrete subclass once the superclass has recorded the root
	 * view and the number of observed local fields.
	 */
	protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, LinearLayout container, RelativeLayout headerLayout, RelativeLayout footerLayout, TextView titleText, TextView subtitleText, TextView valueText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

}
