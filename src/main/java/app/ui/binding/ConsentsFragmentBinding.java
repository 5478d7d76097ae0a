/*
 * Inflates the consents screen layout and exposes a bindable style through a getter and an
 * abstract setter. The layout's views are not exposed as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class ConsentsFragmentBinding extends ViewDataBinding {

    @Bindable
    protected Style style;

    protected ConsentsFragmentBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setStyle(@Nullable Style style);
    /**
     * Returns the protected field, which stays null until setStyle stores a value.
     */
    @Nullable
    public Style getStyle() {
        return style;
    }

    @NonNull
    public static ConsentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is inflated detached, with no parent, so the caller must attach it, for example
        // by returning it from a fragment's view creation.
        return (ConsentsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consents, null, false, bindingComponent);
    }


}
