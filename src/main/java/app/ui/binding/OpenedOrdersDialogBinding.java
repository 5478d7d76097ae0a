/*
 * Inflates the opened orders dialog layout into a binding that exposes an action button, a
 * RecyclerView and a title text. The one-argument inflate passes the default data binding
 * component to the two-argument one, which inflates R.layout.opened_orders_dialog with no parent
 * and without attaching it. The Style is supplied through the abstract setStyle and read back
 * through getStyle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class OpenedOrdersDialogBinding extends ViewDataBinding {

    //region VIEWS AND FIELDS
    public final CustomButton buttonAction;
    public final RecyclerView recyclerView;
    public final TextView textTitle;
    protected Style style;
    //endregion

    //region CONSTRUCTORS
    protected OpenedOrdersDialogBinding(
            Object bindingComponent, View root, int localFieldCount, CustomButton buttonAction,
            RecyclerView recyclerView, TextView textTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonAction = buttonAction;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }
    //endregion

    //region METHODS
    public static OpenedOrdersDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component may be null when none was registered, and the two-argument
        // overload accepts a nullable component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OpenedOrdersDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the caller must add the returned binding's
        // root view to its dialog or container itself.
        return ((OpenedOrdersDialogBinding) inflateInternal(
                inflater, R.layout.opened_orders_dialog, null, false,
                component
        ));
    }

    public abstract void setStyle(@Nullable Style style);

    /**
     * Returns whatever a subclass stored, or null if no Style has been stored yet.
     */
    public Style getStyle() {
        return style;
    }
    //endregion
}
