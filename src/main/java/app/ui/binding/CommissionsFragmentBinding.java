/*
 * Data-binding holder for the fragment_commissions layout. It keeps a card, two guidelines, a list
 * and a title view, plus a Style slot that subclasses fill through setStyle. The static inflate
 * pair routes creation through the default binding component to the library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class CommissionsFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.constraintlayout.widget.Guideline startGuideline;

    protected Style mStyle;

    /**
     * The five views are stored once in this positional order and cannot be reassigned; only the
     * local field count goes on to ViewDataBinding.
     */
    protected CommissionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setStyle(Style Style);

    /**
     * Returns mStyle, which stays null unless a subclass assigns it.
     */
    public Style getStyle() {
        return mStyle;
    }

    public static CommissionsFragmentBinding inflate(LayoutInflater inflater) {
        // Same as the two-argument form with the default component; the result is detached, so the
        // caller adds getRoot() to its container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommissionsFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (CommissionsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commissions, null, false, component);
    }
}
