/*
 * Abstract binding base for a constraint-layout screen with three custom buttons, two image icons,
 * a title text and a guideline. The constructor passes the binding component, the root and the
 * observed-field count to ViewDataBinding. It keeps every view as a final public reference, so
 * callers reach the views directly. A Style can be bound: subclasses implement setStyle, and
 * getStyle reads back the stored field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public abstract class ActionButtonsBinding extends ViewDataBinding {

	@NonNull
	public final CustomButton buttonFirst;

	@NonNull
	public final CustomButton buttonSecond;

	@NonNull
	public final CustomButton buttonThird;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final Guideline guideline;

	@NonNull
	public final AppCompatImageView iconOne;

	@NonNull
	public final AppCompatImageView iconTwo;

	@NonNull
	public final TextView titleView;

	/**
	 * Null until a style is stored; getStyle returns this same reference without copying it.
	 */
	@Bindable
	protected Style style;

	protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, CustomButton buttonFirst, CustomButton buttonSecond, CustomButton buttonThird, ConstraintLayout rootLayout, Guideline guideline, AppCompatImageView iconOne, AppCompatImageView iconTwo, TextView titleView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonFirst = buttonFirst;
		this.buttonSecond = buttonSecond;
		this.buttonThird = buttonThird;
		this.rootLayout = rootLayout;
		this.guideline = guideline;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.titleView = titleView;
	}
	public abstract void setStyle(@Nullable Style style);
	@Nullable
	public Style getStyle() {
		return style;
	}

}
