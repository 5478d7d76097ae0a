/*
 * Abstract binding base for a comment row that keeps an image view, left and right linear-layout
 * boxes and title, subtitle and body text views as final public references. It also declares
 * bindable Comment and Style fields, but this class defines no setters or getters for them, so
 * only subclasses or this package can assign or read them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Comment;
import com.ralderel.model.Style;

public abstract class CommentBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final LinearLayout leftBox;

	@NonNull
	public final LinearLayout rightBox;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final TextView bodyView;

	@Bindable
	protected Comment comment;

	@Bindable
	protected Style style;

	protected CommentBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView imageView, LinearLayout leftBox, LinearLayout rightBox, TextView titleView, TextView subtitleView, TextView bodyView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.leftBox = leftBox;
		this.rightBox = rightBox;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.bodyView = bodyView;
	}

}
