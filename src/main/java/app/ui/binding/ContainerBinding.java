/*
 * Holds references to a constraint root, a fragment container and a title text that a concrete
 * binding passes in. It declares no variables, setters or inflate helpers, so it does nothing
 * beyond storing what its constructor receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final TextView titleText;

    protected ContainerBinding(@NonNull final Object bindingComponent,
                               @NonNull final View root,
                               final int localFieldCount,
                               @NonNull final ConstraintLayout rootLayout,
                               @NonNull final FragmentContainerView fragmentContainer,
                               @NonNull final TextView titleText) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent,
                root,
                localFieldCount);
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
    }
}
