/*
 * Abstract holder for an invoice row's views (a container with title, subtitle, amount and value
 * text and a divider) plus a bindable Style. Unlike the sibling item holders, it can inflate its
 * own layout. The three-argument inflate passes the default binding component to the four-argument
 * one, which inflates the item_invoice layout through the base class and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ralderel.model.Style;

public abstract class ItemInvoiceBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @NonNull
    public final android.view.View divider;

    @Bindable
    protected Style mStyle;

    protected ItemInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout container,
        androidx.appcompat.widget.AppCompatTextView titleText,
        androidx.appcompat.widget.AppCompatTextView subtitleText,
        androidx.appcompat.widget.AppCompatTextView amountText,
        androidx.appcompat.widget.AppCompatTextView valueText,
        android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.valueText = valueText;
        this.divider = divider;
    }

    /**
     * For callers without a custom component, this forwards whatever default component
     * DataBindingUtil currently holds.
     */
    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the item_invoice layout being bound by a subclass of this class. With
        // attachToRoot false, root only supplies layout parameters and the view is not added to
        // it.
        return ((ItemInvoiceBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, pl.selvario.mylbpro.R.layout.item_invoice, root, attachToRoot, component));
    }

    public abstract void setStyle(@Nullable Style style);
    /**
     * Returns the stored style as is, which is null when none was set.
     */
    @Nullable
    public Style getStyle() {
        return mStyle;
    }
}
