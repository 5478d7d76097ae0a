/*
 * Abstract binding base holding an image view, a linear-layout content box, a relative-layout
 * container, three text views and a plain divider view as final public references, with a bindable
 * Style field that this class neither sets nor returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyledListBinding2 extends ViewDataBinding {
	@NonNull
	public final ImageView imageView;

	@NonNull
	public final LinearLayout contentBox;

	@NonNull
	public final RelativeLayout container;

	@NonNull
	public final TextView textOne;

	@NonNull
	public final TextView textTwo;

	@NonNull
	public final TextView textThree;

	@NonNull
	public final View divider;

	/**
	 * Protected and without an accessor here, so only subclasses or this package can assign or
	 * read it; it stays null until they do.
	 */
	@Bindable
	protected Style style;

	protected StyledListBinding2(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView imageView, LinearLayout contentBox, RelativeLayout container, TextView textOne, TextView textTwo, TextView textThree, View divider
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.contentBox = contentBox;
		this.container = container;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.divider = divider;
	}

}
