/*
 * Binding base for the buttons fragment layout, exposing its RecyclerView and a Style that a
 * subclass applies through setStyle. Callers create it with inflate, which builds the
 * fragment_buttons layout without attaching it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class ButtonsFragmentBinding extends ViewDataBinding {

    public final RecyclerView buttonList;

    protected Style style;

    protected ButtonsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView buttonList) {
        super(bindingComponent, root, localFieldCount);
        this.buttonList = buttonList;
    }

    /**
     * Delegates with the default binding component registered on DataBindingUtil.
     */
    public static ButtonsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonsFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the caller must add the returned root view
        // to its container itself.
        return (ButtonsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_buttons, null, false, bindingComponent);
    }

    /**
     * Returns the field as stored; this class never assigns it.
     */
    public Style getStyle() {
        return this.style;
    }

    public abstract void setStyle(Style style);
}
