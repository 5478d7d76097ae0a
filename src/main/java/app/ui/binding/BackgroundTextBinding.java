/*
 * Abstract binding base that keeps only an image view, a relative-layout container and a text
 * view, passing the binding component, root and observed-field count to ViewDataBinding; it
 * declares no bindable variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BackgroundTextBinding extends ViewDataBinding {
	@NonNull
	public final ImageView imageView;

	@NonNull
	public final RelativeLayout container;

	@NonNull
	public final TextView textView;

	protected BackgroundTextBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView imageView, RelativeLayout container, TextView textView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.container = container;
		this.textView = textView;
	}

}
