/*
 * Holds the views of the consents screen layout, a container and a title, together with the
 * ConsentsFragment and Style it is bound to, and inflates that layout through the data binding
 * library. The one-argument inflate passes the default binding component to the two-argument form,
 * and the concrete subclass supplies what setFragment and setStyle do.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.fragments.profileFragment.ConsentsFragment;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class ConsentsFragmentBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView titleText;
    protected ConsentsFragment fragment;
    protected Style style;

    protected ConsentsFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setFragment(ConsentsFragment consentsFragment);

    public abstract void setStyle(Style style);

    /**
     * Inflates with no parent and no attaching, so the root comes back detached and the caller
     * must add it to a view hierarchy itself.
     */
    public static ConsentsFragmentBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsentsFragmentBinding2 inflate(LayoutInflater inflater, Object component) {
        return (ConsentsFragmentBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.consents_fragment, null, false, component);
    }
}
