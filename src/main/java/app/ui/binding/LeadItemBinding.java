/*
 * Abstract data binding for the lead item layout, holding its root ConstraintLayout, five text
 * views and a style variable. The static inflate methods create the concrete binding, which must
 * implement setStyle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class LeadItemBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;

	public final AppCompatTextView titleText;

	public final AppCompatTextView subtitleText;

	public final AppCompatTextView priceText;

	public final AppCompatTextView infoText;

	public final AppCompatTextView actionText;

	protected Style style;

	protected LeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView infoText, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.infoText = infoText;
        this.actionText = actionText;
    }

	public abstract void setStyle(Style style);

	/**
	 * Uses the given parent for layout parameters and attaches to it only when attachToRoot is
	 * true. The default binding component is used.
	 */
	public static LeadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LeadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return (LeadItemBinding) ViewDataBinding.inflateInternal(inflater, pl.selvario.mylbpro.R.layout.item_lead, root, attachToRoot, component);
	}

}
