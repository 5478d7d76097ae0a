/*
 * Abstract binding base for an opened-order row that holds a constraint-layout root and a text
 * view plus a bindable Style. Its static inflate methods inflate the item layout and return the
 * binding instance the data-binding library creates for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class OpenedOrderItemBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatTextView textView;

	@Bindable
	protected Style style;

	protected OpenedOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout rootLayout, AppCompatTextView textView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.textView = textView;
	}
	public abstract void setStyle(@Nullable Style style);
	@Nullable
	public Style getStyle() {
		return style;
	}
	@NonNull
	public static OpenedOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default DataBindingComponent set for the app, which is null if none was set.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static OpenedOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// attachToRoot behaves as in LayoutInflater: when it is false, root only supplies layout
		// parameters and the caller adds the view itself.
		return androidx.databinding.ViewDataBinding.<OpenedOrderItemBinding>inflateInternal(inflater, pl.selvario.mylbpro.R.layout.item_opened_order, root, attachToRoot, component);
	}

}
