/*
 * Data-binding holder for the fragment_invoices layout, exposing fourteen views: an action button,
 * a card, two guidelines, two lists, seven text views and a divider. A concrete subclass passes
 * every view to the constructor and implements setStyle, while getStyle reads back the protected
 * mStyle. Creation goes through inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class InvoicesFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView statusView;
    public final androidx.appcompat.widget.AppCompatTextView dueView;
    public final com.ralderel.compontent.CustomButton actionButton;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView amountView;
    public final android.view.View divider;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final androidx.appcompat.widget.AppCompatTextView dateView;
    public final androidx.appcompat.widget.AppCompatTextView totalView;
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.recyclerview.widget.RecyclerView linesRecyclerView;

    protected Style mStyle;

    /**
     * Parameters follow a different order from the field declarations, so a subclass must pass
     * views positionally in this order. Swapping two AppCompatTextView or RecyclerView arguments
     * still compiles but binds the wrong views.
     */
    protected InvoicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralderel.compontent.CustomButton actionButton
        , androidx.cardview.widget.CardView cardView
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView linesRecyclerView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView amountView
        , androidx.appcompat.widget.AppCompatTextView dueView
        , androidx.appcompat.widget.AppCompatTextView statusView
        , androidx.appcompat.widget.AppCompatTextView dateView
        , androidx.appcompat.widget.AppCompatTextView totalView
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.recyclerView = recyclerView;
        this.linesRecyclerView = linesRecyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dueView = dueView;
        this.statusView = statusView;
        this.dateView = dateView;
        this.totalView = totalView;
        this.divider = divider;
    }

    public abstract void setStyle(Style Style);

    /**
     * Returns mStyle, which is null until a subclass assigns it; this class only declares it.
     */
    public Style getStyle() {
        return mStyle;
    }

    /**
     * Convenience entry that supplies DataBindingUtil's default component, the usual way to create
     * this binding.
     */
    public static InvoicesFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InvoicesFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates fragment_invoices without a parent and without attaching, then casts to this
        // type. Callers must add getRoot() to a container themselves.
        return (InvoicesFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invoices, null, false, component);
    }
}
