/*
 * Binding for a checkbox row: a checkbox inside a relative container, plus a bindable Style that a
 * subclass applies through its setStyle. The three-argument inflate supplies the default binding
 * component. The four-argument form inflates the checkbox item layout under the optional parent
 * and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class CheckboxItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final RelativeLayout container;
    /**
     * getStyle returns this field as stored, with no null check, so callers of getStyle must allow
     * a null result.
     */
    @Bindable
    protected Style style;

    protected CheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkBox, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
    }
    public abstract void setStyle(@Nullable Style style);
    @Nullable
    public Style getStyle() {
        return style;
    }
    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, the inflater ignores attachToRoot. If root is given and attachToRoot is
        // true, the inflated row is added to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CheckboxItemBinding) inflateInternal(inflater, pl.selvario.mylbpro.R.layout.item_checkbox, root, attachToRoot, bindingComponent);
    }
}
