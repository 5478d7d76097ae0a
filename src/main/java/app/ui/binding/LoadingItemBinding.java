/*
 * Binding for a loading screen layout. It holds its own views (a container, two icons, a
 * LinearProgressIndicator and a label) next to two nested bindings, AppBlockerBinding2 and
 * MaintenanceBinding. The static bind attaches to a view that is already inflated rather than
 * inflating a new one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralderel.model.Style;

public abstract class LoadingItemBinding extends ViewDataBinding {
    /**
     * This field and maintenance hold binding objects, not views. Their inner views are reached
     * through those nested bindings.
     */
    @NonNull
    public final AppBlockerBinding2 toolbar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final MaintenanceBinding maintenance;
    @NonNull
    public final LinearProgressIndicator progress;
    @NonNull
    public final TextView label;
    @Bindable
    protected Style style;

    protected LoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBlockerBinding2 toolbar, ConstraintLayout container
        , AppCompatImageView leftIcon, AppCompatImageView rightIcon
        , MaintenanceBinding maintenance, LinearProgressIndicator progress, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.maintenance = maintenance;
        this.progress = progress;
        this.label = label;
    }

    public static LoadingItemBinding bind(@NonNull View view) {
        // Uses the default binding component and the loading layout id. The view passed in is
        // expected to be that layout's root, and the result is cast to this type.
        return (LoadingItemBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, pl.selvario.mylbpro.R.layout.activity_getsyncdata_loading);
    }
}
