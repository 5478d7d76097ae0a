/*
 * Abstract binding base for a profile card that keeps a card view, an image view, a circular
 * avatar image, a linear-layout container and title, subtitle and body text views as final public
 * references, plus a bindable Style field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {
	@NonNull
	public final CardView cardView;

	@NonNull
	public final AppCompatImageView imageView;

	@NonNull
	public final CircleImageView avatarView;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final TextView bodyView;

	@Bindable
	protected Style style;

	protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
		, CardView cardView, AppCompatImageView imageView, CircleImageView avatarView, LinearLayout container, TextView titleView, TextView subtitleView, TextView bodyView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardView = cardView;
		this.imageView = imageView;
		this.avatarView = avatarView;
		this.container = container;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.bodyView = bodyView;
	}
	/**
	 * Subclasses implement storing and applying the style; with no getter in this class, the
	 * protected field is readable only from subclasses and this package.
	 */
	public abstract void setStyle(@Nullable Style style);

}
