/*
 * Abstract data binding that keeps final references to an avatar, three more image views and an
 * icon, two linear containers, a content layout, name and role texts and a divider. It also keeps
 * protected style and employee variables for subclasses to bind. Nothing here reads or assigns
 * those variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralderel.model.Employee;
import com.ralderel.model.Style;

public abstract class EmployeeBaseBinding extends androidx.databinding.ViewDataBinding {

	public final AppCompatImageView avatar;

	public final ImageView photo;

	public final ImageView badge;

	public final ImageView statusIcon;

	public final ImageView iconView;

	public final LinearLayout leftContainer;

	public final LinearLayout rightContainer;

	public final RelativeLayout contentLayout;

	public final TextView nameText;

	public final TextView roleText;

	public final View divider;

	protected Style style;
	protected Employee employee;

	/**
	 * Receives views that a subclass has already resolved. The local field count tells the base
	 * class how many observable variables the subclass will register.
	 */
	protected EmployeeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avatar, ImageView photo, ImageView badge, ImageView statusIcon, ImageView iconView, LinearLayout leftContainer, LinearLayout rightContainer, RelativeLayout contentLayout, TextView nameText, TextView roleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.photo = photo;
        this.badge = badge;
        this.statusIcon = statusIcon;
        this.iconView = iconView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.roleText = roleText;
        this.divider = divider;
    }

}
