/*
 * Holds the views of one tier row, namely an icon, title, subtitle and value texts, and a divider,
 * plus the bound Style, and inflates the tier_item layout. Unlike the parentless inflate methods
 * of the other bindings, its inflate takes a parent and an attach flag, so a row can be created
 * for a list or container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class TierItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final TextView titleText, subtitleText, valueText;
    public final View divider;
    protected Style style;

    protected TierItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView iconView, TextView titleText, TextView subtitleText, TextView valueText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
    }

    public abstract void setStyle(Style style);

    public Style getStyle() {
        return style;
    }

    /**
     * With attachToRoot false, the layout params are still taken from root but the row is not
     * added to it; with true it is added to root at once. The default binding component is filled
     * in for the caller.
     */
    public static TierItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TierItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, pl.selvario.mylbpro.R.layout.tier_item, root, attachToRoot, component);
    }
}
