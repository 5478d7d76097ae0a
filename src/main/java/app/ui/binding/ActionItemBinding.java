/*
 * Typed holder for the views of an action row: a leading icon, a trailing icon, a text label, a
 * linear row and a relative container. A subclass passes in views it has already found, and the
 * constructor stores them in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout row;
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatImageView trailingIcon;

    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon, RelativeLayout container
        , LinearLayout row, TextView label, AppCompatImageView trailingIcon) {
        // The base constructor must run before the fields are assigned. The local field count it
        // receives sets how many observable objects the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.row = row;
        this.label = label;
        this.trailingIcon = trailingIcon;
    }
}
