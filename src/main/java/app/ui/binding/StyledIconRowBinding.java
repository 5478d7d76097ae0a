/*
 * Keeps a row's left and right icons, its constraint container and its label as final non-null
 * references, plus a protected Style. The constructor forwards the component, root and local field
 * count to ViewDataBinding before storing the four views. setStyle is abstract, so each concrete
 * subclass decides how a supplied Style is stored and applied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyledIconRowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconLeft;
    @NonNull
    public final AppCompatImageView iconRight;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView label;

    protected Style mStyle;

    protected StyledIconRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconLeft, AppCompatImageView iconRight, ConstraintLayout container
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.container = container;
        this.label = label;
    }
    public abstract void setStyle(@Nullable Style style);
}
