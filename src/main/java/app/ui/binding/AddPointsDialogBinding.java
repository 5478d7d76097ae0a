/*
 * Abstract data binding for the manual points dialog layout. It holds final references to the
 * dialog's views and to a style variable. Its static inflate methods build the concrete binding
 * from the layout resource, and subclasses provide setStyle and the code that applies the style.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class AddPointsDialogBinding extends androidx.databinding.ViewDataBinding {

	public final AppCompatImageButton closeButton;

	public final EditText pointsInput;

	public final Guideline startGuideline;

	public final Guideline endGuideline;

	/**
	 * Nested binding, kept so callers can reach its views through this object.
	 */
	public final ProfileHeaderBinding headerBinding;

	public final AppCompatImageView iconView;

	public final CardView cardView;

	/**
	 * Read back by getStyle. Nothing in this class assigns it, so it stays null unless a subclass
	 * does.
	 */
	protected Style style;

	protected AddPointsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton closeButton, EditText pointsInput, Guideline startGuideline, Guideline endGuideline, ProfileHeaderBinding headerBinding, AppCompatImageView iconView, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.pointsInput = pointsInput;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.headerBinding = headerBinding;
        this.iconView = iconView;
        this.cardView = cardView;
    }

	public abstract void setStyle(Style style);

	/**
	 * Inflates with no parent and without attaching, using the default binding component. The
	 * caller must add the returned root view itself.
	 */
	public static AddPointsDialogBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AddPointsDialogBinding inflate(LayoutInflater inflater, Object component) {
		return (AddPointsDialogBinding) ViewDataBinding.inflateInternal(inflater, pl.selvario.mylbpro.R.layout.add_points_manually_dialog, null, false, component);
	}

	public Style getStyle() {
		return style;
	}

}
