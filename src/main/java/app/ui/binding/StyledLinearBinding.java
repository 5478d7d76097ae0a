/*
 * Abstract binding base holding a linear-layout container and a text view plus a bindable Style;
 * subclasses implement setStyle, and this class has no getter for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyledLinearBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout container;

	@NonNull
	public final TextView textView;

	@Bindable
	protected Style style;

	protected StyledLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
		, LinearLayout container, TextView textView
		) {
		// The field count is the number of observable fields that a subclass registers.
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.textView = textView;
	}
	public abstract void setStyle(@Nullable Style style);

}
