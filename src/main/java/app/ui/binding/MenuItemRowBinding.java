/*
 * Typed holder for a menu item row: three image views, a relative container and a text label, plus
 * four bindable values (a Guest, a MenuItem, a selected flag and a Style). The protected
 * constructor stores only the views. This class declares no setters or getters for the bindable
 * fields, so only subclasses and classes in this package reach them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Guest;
import com.ralderel.model.MenuItem;
import com.ralderel.model.Style;

public abstract class MenuItemRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView label;
    @Bindable
    protected Guest guest;
    @Bindable
    protected MenuItem menuItem;
    @Bindable
    protected boolean selected;
    @Bindable
    protected Style style;

    protected MenuItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, RelativeLayout container
        , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.container = container;
        this.label = label;
    }
}
